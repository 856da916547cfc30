package bitmap;

/**
 * The page listener the cache factory hands out when a request brings none of its own.
 */
public class LruBitmapPool extends BitmapPool {
}
