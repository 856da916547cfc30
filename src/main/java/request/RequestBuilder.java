package request;

import android.util.Log;

import loading.LoadingView;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import x0.ResponseCallback;

/**
 * Fluent builder around one service call: the call runs on an io thread and its result reaches
 * the callback on the main thread. A loading view, when given, is shown while the call runs. Every
 * end of the chain (build, execute, start, subscribe(), create) sends the request at once and
 * returns it, so the screen can keep it and cancel it.
 */
public class RequestBuilder<T> {

    public final Observable<T> call;
    public LoadingView loadingView;
    public ResponseCallback<? super T> callback;

    public RequestBuilder(Observable<T> call) {
        this.call = call;
    }

    /**
     * The entry points, reached through the nested names the screens use.
     */
    public static class Entry {

        public static <T> RequestBuilder<T> from(Observable<T> call) {
            return new RequestBuilder<>(call);
        }

        public static <T> RequestBuilder<T> request(Observable<T> call) {
            return from(call);
        }

        public static <T> RequestBuilder<T> create(Observable<T> call) {
            return from(call);
        }

        public static <T> RequestBuilder<T> of(Observable<T> call) {
            return from(call);
        }

        public static <T> RequestBuilder<T> api(Observable<T> call) {
            return from(call);
        }

        public static <T> RequestBuilder<T> observe(Observable<T> call) {
            return from(call);
        }
    }

    public static final class ApiRequestBuilder extends Entry {
        private ApiRequestBuilder() {
        }
    }

    public static final class Builder extends Entry {
        private Builder() {
        }
    }

    public static final class Companion extends Entry {
        private Companion() {
        }
    }

    public static final class Factory extends Entry {
        private Factory() {
        }
    }

    /**
     * Shows loading on this view while the request runs; null shows none.
     */
    public RequestBuilder<T> loading(LoadingView loadingView) {
        this.loadingView = loadingView;
        return this;
    }

    public RequestBuilder<T> bind(LoadingView loadingView) {
        return loading(loadingView);
    }

    public RequestBuilder<T> bindTo(LoadingView loadingView) {
        return loading(loadingView);
    }

    public RequestBuilder<T> bindLifecycle(LoadingView loadingView) {
        return loading(loadingView);
    }

    public RequestBuilder<T> lifecycle(LoadingView loadingView) {
        return loading(loadingView);
    }

    public RequestBuilder<T> withLoading(LoadingView loadingView) {
        return loading(loadingView);
    }

    public RequestBuilder<T> loadingView(LoadingView loadingView) {
        return loading(loadingView);
    }

    public RequestBuilder<T> tag(LoadingView loadingView) {
        return loading(loadingView);
    }

    public RequestBuilder<T> attach(LoadingView loadingView) {
        return loading(loadingView);
    }

    public RequestBuilder<T> setOwner(LoadingView loadingView) {
        return loading(loadingView);
    }

    public RequestBuilder<T> callback(ResponseCallback<? super T> callback) {
        this.callback = callback;
        return this;
    }

    public RequestBuilder<T> withCallback(ResponseCallback<? super T> callback) {
        return callback(callback);
    }

    public RequestBuilder<T> setCallback(ResponseCallback<? super T> callback) {
        return callback(callback);
    }

    public RequestBuilder<T> subscribe(ResponseCallback<? super T> callback) {
        return callback(callback);
    }

    /**
     * Sends the request. The callback's onRequestStart and the loading view's showLoading run here,
     * on the calling thread; the result, then hideLoading, come on the main thread.
     */
    public Request build() {
        final ResponseCallback<? super T> callback = this.callback;
        final LoadingView loadingView = this.loadingView;
        final CancellableRequest[] request = new CancellableRequest[1];
        Subscriber<T> subscriber = new Subscriber<T>() {
            @Override
            public void onStart() {
                if (callback != null) {
                    callback.onRequestStart();
                }
                if (loadingView != null && !loadingView.isLoadingShowing()) {
                    loadingView.showLoading();
                }
            }

            @Override
            public void onNext(T t) {
                if (callback != null) {
                    callback.onNext(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                if (callback != null) {
                    callback.onError(e);
                } else {
                    Log.e("RequestBuilder", "request failed", e);
                }
                request[0].finish();
            }

            @Override
            public void onCompleted() {
                if (loadingView != null) {
                    loadingView.hideLoading();
                }
                if (callback != null) {
                    callback.onCompleted();
                }
                request[0].finish();
            }
        };
        request[0] = new CancellableRequest(subscriber);
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
        return request[0];
    }

    public Request execute() {
        return build();
    }

    public Request start() {
        return build();
    }

    public Request subscribe() {
        return build();
    }

    public Request create() {
        return build();
    }
}
