package diskcache;

import java.io.File;

/**
 * Uses the folder as given, creating it when missing.
 */
public class DefaultDiskCacheFactory implements DiskCacheFactory {

    @Override
    public File create(File directory) {
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }
}
