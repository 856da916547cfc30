package listener;

import app.model.DataSource;
import app.model.PageSize;

/**
 * Told when a PDF page has been drawn into its view, with the page's size and where the page came
 * from. Called on the loader's worker thread.
 */
public interface RenderListener {

    void onResourceReady(PageSize size, DataSource dataSource);
}
