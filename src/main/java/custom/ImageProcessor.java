package custom;

/**
 * Processes the images of drag views; the drawer takes one from its builder and keeps it in its config.
 */
public interface ImageProcessor {
}
