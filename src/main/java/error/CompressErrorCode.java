package error;

/**
 * Why a compression did not give a picture.
 */
public enum CompressErrorCode {
    /** No picture at the given path. */
    PHOTOS_NULL,
    /** The picture could not be decoded or written. */
    COMPRESS_FAILED
}
