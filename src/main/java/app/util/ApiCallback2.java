package app.util;

/**
 * ApiCallback whose onSuccess may be left out: such callers override onResult to see every answer,
 * and onRequestStart to act when the request is sent.
 */
public class ApiCallback2<T> extends ApiCallback<T> {

    @Override
    public void onSuccess(T t) {
    }
}
