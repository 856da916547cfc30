package custom;

/**
 * Decodes the content of a drag view; the drawer takes one from its builder and keeps it in its config.
 */
public interface Decoder {
}
