package photo;

/**
 * One picture handed to the compressor: its original path and, once done, the path of the result
 * (the original path when it needed no compressing).
 */
public class PhotoItem {

    private String path;
    private String compressPath;
    private boolean compressed;

    public static PhotoItem fromPath(String path) {
        PhotoItem item = new PhotoItem();
        item.path = path;
        return item;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
