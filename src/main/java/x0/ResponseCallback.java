package x0;

import android.util.Log;

import rx.Observer;

/**
 * Receives the result of one request. onResult gets the value (by default handed to onSuccess),
 * onError the failure; onRequestStart runs on the main thread before the request is sent.
 */
public abstract class ResponseCallback<T> implements Observer<T> {

    public void onRequestStart() {
    }

    public void onResult(T t) {
        onSuccess(t);
    }

    public void onSuccess(T t) {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("ResponseCallback", "request failed", e);
    }

    @Override
    public final void onNext(T t) {
        onResult(t);
    }

    @Override
    public void onCompleted() {
    }
}
