/*
 * Checked exception holding a CompressErrorCode; its message is the code's name, e.g. PHOTOS_NULL.
 */
package error;

/**
 * A compression failure and its reason.
 */
public class CompressError extends Exception {

    public final CompressErrorCode code;

    public CompressError(CompressErrorCode code) {
        super(code.name());
        this.code = code;
    }

    public CompressErrorCode getCode() {
        return code;
    }
}
