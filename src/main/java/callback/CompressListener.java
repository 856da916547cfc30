package callback;

import java.util.List;

import photo.PhotoItem;

import error.CompressError;

/**
 * Told how an ImageCompressor run goes. onComplete gets every photo once all are done; it and the
 * error calls may come on a worker thread.
 */
public interface CompressListener {

    default void onStart() {
    }

    void onComplete(List<PhotoItem> photos);

    default void onError(CompressError error) {
    }

    /**
     * file is the photo that could not be compressed.
     */
    default void onError(CompressError error, String file) {
    }
}
