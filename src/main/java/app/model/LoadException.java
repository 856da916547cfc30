/*
 * Defines load error categories and a constructor taking a category with its cause.
 */
package app.model;

public class LoadException {

    public enum ErrorType {
        IO_ERROR,

        CONVERT_ERROR,

        NETWORK_DENIED,

        OUT_OF_MEMORY,

        UNKNOWN
    }

    public LoadException(ErrorType errorType, Throwable throwable) {

    }
}
