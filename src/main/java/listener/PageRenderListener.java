package listener;

import app.model.DataSource;
import app.model.PageSize;

/**
 * RenderListener whose callback may be left out: the default does nothing.
 */
public interface PageRenderListener extends RenderListener {

    @Override
    default void onResourceReady(PageSize size, DataSource dataSource) {
    }
}
