package app.cache;

import java.io.File;
import java.io.IOException;

import util.FileUtils;

/**
 * Files kept in one folder under their cache keys.
 */
public class FileStore {

    public final File directory;

    public FileStore(File directory) {
        this.directory = directory;
    }

    /**
     * The file kept under key; it need not exist.
     */
    public File get(String key) {
        return new File(directory, key);
    }

    /**
     * Moves a file into this store under its own name and returns the moved file. A file already in
     * the store is returned as it is; one that cannot be moved is copied.
     */
    public File renameFile(File file) {
        File target = new File(directory, file.getName());
        if (target.getAbsolutePath().equals(file.getAbsolutePath())) {
            return file;
        }
        if (target.exists()) {
            target.delete();
        }
        if (!file.renameTo(target)) {
            try {
                FileUtils.copyFile(file, target);
                file.delete();
            } catch (IOException e) {
                return file;
            }
        }
        return target;
    }
}
