package callback;

/**
 * Decides which paths are compressed.
 */
public interface PhotoFilter {
    boolean apply(String path);
}
