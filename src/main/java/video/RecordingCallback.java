/*
 * Callbacks a caller implements to hear of a job's start, progress, messages, final file path,
 * errors, end, and a URI transfer whose copied URI may be null.
 */
package video;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface RecordingCallback {
    void onPathReady(@NonNull String finalFilePath);

    void onTransferred(@NonNull Uri originalFileUri, @Nullable Uri copiedFileUri);

    void onException(@NonNull Throwable throwable);

    void onMessage(@NonNull String message);

    void onProgress(int progress);

    void onStarted();

    void onFinished();
}
