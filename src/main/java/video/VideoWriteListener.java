/*
 * Callbacks reporting a video write's outcome: a URI on success, an error message on failure.
 */
package video;

import android.net.Uri;

public interface VideoWriteListener {
    void onVideoWriteSuccess(Uri uri);
    void onVideoWriteError(String errorMessage);
}
