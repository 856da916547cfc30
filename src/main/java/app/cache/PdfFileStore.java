package app.cache;

import java.io.File;

import diskcache.DiskCacheFactory;

/**
 * The disk cache of downloaded PDF files; its folder is made by the factory.
 */
public class PdfFileStore extends FileStore {

    public PdfFileStore(File directory, DiskCacheFactory factory) {
        super(factory.create(directory));
    }
}
