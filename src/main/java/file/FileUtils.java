package file;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File helpers: existence, names, sizes and deletion by path.
 */
public class FileUtils {

    /**
     * True when a file or folder exists at path; false for an empty path.
     */
    public static boolean isExist(String path) {
        if (path == null || path.isEmpty()) return false;
        return new File(path).exists();
    }

    /**
     * The last segment of the path, e.g. "dir/Avatar1.jpg" gives "Avatar1.jpg".
     */
    public static String getFileName(String path) {
        if (path == null) return "";
        int index = path.lastIndexOf(File.separatorChar);
        return index < 0 ? path : path.substring(index + 1);
    }

    /**
     * Size in bytes of a file, or of everything below a folder; 0 when it does not exist.
     */
    public static long getFileSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    /**
     * A byte count for display: "0B", "512B", "1.5KB", "2.25MB", "1GB".
     */
    public static String formatSize(long size) {
        DecimalFormat format = new DecimalFormat("#.##");
        if (size <= 0) return "0B";
        if (size < 1024) return size + "B";
        if (size < 1024 * 1024) return format.format(size / 1024.0) + "KB";
        if (size < 1024L * 1024 * 1024) return format.format(size / (1024.0 * 1024)) + "MB";
        return format.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /**
     * Deletes the file, or the folder with everything below it; true when nothing is left.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.isEmpty()) return false;
        return delete(new File(path));
    }

    static boolean delete(File file) {
        if (!file.exists()) return true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delete(child);
                }
            }
        }
        return file.delete();
    }
}
