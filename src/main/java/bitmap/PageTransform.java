package bitmap;

/**
 * Options of a PDF page request; the screens pass it with nothing changed, so the page is shown as
 * rendered.
 */
public abstract class PageTransform {
}
