package app.listener;

/**
 * Told when a PDF document has been opened, with its number of pages; called on the thread that
 * opened it.
 */
public interface PdfListener {

    void onDocumentLoaded(int pageCount);
}
