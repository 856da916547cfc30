package app.loader;

import java.io.File;

import app.image.BitmapLoader;
import app.model.PdfViewState;
import consumer.FileConsumer;

/**
 * Ties a PDF loader to the page renderer: the request and the cache key it works on are handed to
 * the renderer, and a downloaded file comes back to the loader through onFileLoaded.
 */
public abstract class PdfLoaderBase implements FileConsumer {

    public BitmapLoader loader;

    public void bindLoader(BitmapLoader loader) {
        this.loader = loader;
    }

    public void bindRequest(PdfViewState request) {
        loader.setRequest(request);
    }

    public void setCacheKey(String key) {
        loader.setTag(key);
    }

    @Override
    public void accept(File file) {
        onFileLoaded(file);
    }

    public abstract void onFileLoaded(File file);
}
