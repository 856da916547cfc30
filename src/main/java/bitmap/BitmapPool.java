package bitmap;

import app.model.DataSource;
import app.model.LoadException;
import app.model.PageSize;

/**
 * Hears how the loading of a PDF page ended: drawn, with its size and where it came from, or failed,
 * with the source it was loaded from. Both do nothing here; a request overrides what it needs.
 */
public class BitmapPool {

    public void onLoadComplete(PageSize page, DataSource dataSource) {
    }

    public void onLoadFailed(String source, LoadException e) {
    }
}
