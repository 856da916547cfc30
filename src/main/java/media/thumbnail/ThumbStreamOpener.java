/*
 * Turns a media URI into a thumbnail stream. UriQuery supplies a data path, FileFactory turns it
 * into a File, and the file is opened through the content resolver only when it exists and is not
 * empty. The class also reads an image's orientation with Glide's header parsers and the given
 * array pool. The shorter constructor uses the shared DEFAULT_FACTORY.
 */
package media.thumbnail;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * 缩略图流打开器。
 *
 * <p>
 * 通过查询 URI 得到缩略图文件路径，文件存在且非空时打开其输入流；
 * 也可读取 URI 对应图片的方向。
 */
public class ThumbStreamOpener {
    public static final FileFactory DEFAULT_FACTORY = new FileFactory();

    public final List<ImageHeaderParser> parsers;
    public final FileFactory factory;
    public final ContentResolver resolver;
    public final UriQuery uriQuery;
    public final pool.ArrayPool arrayPool;

    public ThumbStreamOpener(List<ImageHeaderParser> parsers, UriQuery uriQuery, pool.ArrayPool arrayPool,
            ContentResolver resolver) {
        this(parsers, DEFAULT_FACTORY, uriQuery, arrayPool, resolver);
    }

    public ThumbStreamOpener(List<ImageHeaderParser> parsers, FileFactory factory, UriQuery uriQuery,
            pool.ArrayPool arrayPool, ContentResolver resolver) {
        this.factory = factory;
        this.uriQuery = uriQuery;
        this.arrayPool = arrayPool;
        this.resolver = resolver;
        this.parsers = parsers;
    }

    /**
     * 读取 URI 的图片方向，失败时返回 -1。
     */
    public int getOrientation(Uri uri) {
        InputStream is = null;
        try {
            is = resolver.openInputStream(uri);
            // NullPointerException is caught together with IOException, so either failure yields
            // -1. The stream is closed in finally on every path.
            return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(parsers, is, arrayPool);
        } catch (IOException | NullPointerException e) {
            // A log line is written only when DEBUG logging is enabled for this tag.
            if (Log.isLoggable("ThumbStreamOpener", Log.DEBUG)) {
                Log.d("ThumbStreamOpener", "Failed to open uri: " + uri, e);
            }
            return -1;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    // Ignored.
                }
            }
        }
    }

    @Nullable
    public final String queryDataPath(@NonNull Uri uri) {
        Cursor cursor = null;
        try {
            cursor = uriQuery.query(uri);
            // Only the first column of the first row is read. A null or empty cursor gives null,
            // and finally closes the cursor even on the early return.
            if ((cursor != null) && cursor.moveToFirst())
                return cursor.getString(0);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public final boolean isFileValid(File file) {
        // Both a missing file and a zero-length file count as invalid.
        return factory.exists(file) && 0 < factory.length(file);
    }

    /**
     * 根据给定 URI 解析对应的缩略图输入流。
     *
     * @param uri 媒体 URI。
     * @return 缩略图输入流，找不到可用缩略图时返回 null。
     * @throws FileNotFoundException 打开缩略图文件时发生 NPE 时抛出。
     */
    public InputStream openThumb(Uri uri) throws FileNotFoundException {
        String dataPath = queryDataPath(uri);
        // A null or empty path returns null before the file system is touched.
        if (TextUtils.isEmpty(dataPath)) {
            return null;
        }
        File file = factory.fromPath(dataPath);
        if (!isFileValid(file)) {
            return null;
        }
        // The stream is opened from the file's own file URI, not from the queried media URI.
        Uri fileUri = Uri.fromFile(file);
        try {
            return resolver.openInputStream(fileUri);
        } catch (NullPointerException e) {
            // The NullPointerException is rethrown as the declared FileNotFoundException, with the
            // original kept as its cause and both URIs in the message.
            throw (FileNotFoundException) new FileNotFoundException(
                    "NPE opening uri: " + uri + " -> " + fileUri).initCause(e);
        }
    }
}
