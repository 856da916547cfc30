package custom;

/**
 * Hears of page changes of the drawer; kept in the drawer's config.
 */
public interface PageCallback {
}
