package diskcache;

import java.io.File;

/**
 * Prepares the folder of a disk cache and returns it.
 */
public interface DiskCacheFactory {

    File create(File directory);
}
