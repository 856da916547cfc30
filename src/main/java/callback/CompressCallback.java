package callback;

import error.CompressError;

/**
 * Result of compressing one file: the path of the written file, or the error with the source file.
 */
public interface CompressCallback {

    void onSuccess(String path);

    void onError(CompressError error, String file);
}
