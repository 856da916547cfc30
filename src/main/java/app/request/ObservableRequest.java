/*
 * Runs two RxJava 1 Observables together and turns each pair of their items into one result for a
 * ResponseCallback, while driving a LoadingView. build checks its inputs, subscribes a Subscriber
 * to Observable.zip of both sources, and wraps the subscription in a CancellableRequest. Each
 * source item first passes its own optional side-effect action, then the combiner pairs the nth
 * items of both. After the stream completes or fails, onFinish hides the loading view, shows the
 * tag and message, and runs the optional final action. Builder collects the parts, and
 * Builder.start builds and subscribes in one call.
 */
package app.request;

import android.text.TextUtils;
import android.util.Log;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

import x0.ResponseCallback;
import loading.LoadingView;
import request.CancellableRequest;
import request.Request;

public class ObservableRequest<A1, A2, T> {

    public final Observable<A1> sourceA;
    public final Observable<A2> sourceB;
    public final Action1<A1> onNextA;
    public final Action1<A2> onNextB;
    public final Func2<A1, A2, T> combiner;
    public final Action0 finallyAction;
    public final LoadingView loadingView;
    public final ResponseCallback<T> callback;
    public final String tag;
    /**
     * Not final because build replaces a null or empty message with a default loading text before
     * subscribing.
     */
    public String message;

    public ObservableRequest(Builder<A1, A2, T> builder) {
        this.sourceA = Builder.getSourceA(builder);
        this.sourceB = Builder.getSourceB(builder);
        this.finallyAction = Builder.getFinallyAction(builder);
        this.onNextA = Builder.getOnNextA(builder);
        this.onNextB = Builder.getOnNextB(builder);
        this.combiner = Builder.getCombiner(builder);
        this.loadingView = Builder.getLoadingView(builder);
        this.tag = Builder.getTag(builder);
        this.message = Builder.getMessage(builder);
        this.callback = Builder.getCallback(builder);
    }

    private void dispatchA(A1 a) {
        if (onNextA != null) {
            onNextA.call(a);
        }
    }

    private void dispatchB(A2 a2) {
        if (onNextB != null) {
            onNextB.call(a2);
        }
    }

    /**
     * Without a combiner every pair yields null, and callback.onResult then receives null for each
     * pair.
     */
    private T combine(A1 a, A2 a2) {
        if (combiner != null) {
            return combiner.call(a, a2);
        }
        return null;
    }

    /**
     * Runs after the stream ends, whether by completion or error, in this order: hide the loading
     * view, show tag, show message, then the final action. tag may still be null here. tag,
     * message and finallyAction have no Builder setter, so they are set through the Builder's
     * public fields.
     */
    private void onFinish() {
        if (loadingView != null) {
            loadingView.hideLoading();
        }

        if (loadingView != null) {
            loadingView.showToast(tag);
        }

        if (loadingView != null) {
            loadingView.showMessage(message);
        }

        if (finallyAction != null) {
            finallyAction.call();
        }
    }

    /**
     * Returns null, after logging, when either source or the callback is missing; callers must
     * check for null before using the Request.
     */
    public final Request build() {
        if (sourceA == null || sourceB == null) {
            Log.e("初始化observable错误", "observable == null");
            return null;
        }

        if (callback == null) {
            Log.e("初始化callback错误", "请实现：callback(new HttpCallback())方法");
            return null;
        }

        if (TextUtils.isEmpty(message)) {
            message = "加载中，请稍候……";
        }

        Subscriber<T> observer = new Subscriber<T>() {
            @Override
            public void onStart() {
                // At subscribe time showLoading() is called only while isLoadingShowing() returns
                // false. onError below calls showLoading() unconditionally.
                if (loadingView != null && !loadingView.isLoadingShowing()) {
                    loadingView.showLoading();
                }
            }

            @Override
            public void onNext(T t) {
                callback.onResult(t);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (loadingView != null) {
                    loadingView.showLoading();
                }

                callback.onError(e);
            }
        };

        // zip pairs the nth item of each source. Once either source completes, no further pairs
        // are formed, so surplus items of the longer source are never combined, and an error from
        // either source reaches onError. For each source the subscribeOn nearest it wins, so the
        // source subscribes on the io scheduler. observeOn then moves its items to the main thread
        // before dispatchA or dispatchB, so combine runs there as well.
        return new CancellableRequest(Observable.zip(
                sourceA.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::dispatchA)
                , sourceB.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(AndroidSchedulers.mainThread())
                        .doOnNext(this::dispatchB)
                , this::combine
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doAfterTerminate(this::onFinish)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(observer));
    }

    /**
     * Takes a raw ObservableRequest and only forwards to build, so it can return null the same
     * way.
     */
    public static Request start(ObservableRequest instance) {
        return instance.build();
    }

    public static final class Builder<A1, A2, T> {

        public final Observable<A1> sourceA;
        public final Observable<A2> sourceB;
        /**
         * type is never used for conversion; Builder.start only checks it for null.
         */
        public final Class<T> type;
        public Action0 finallyAction;
        public ResponseCallback<T> callback;
        public Action1<A1> onNextA;
        public Action1<A2> onNextB;
        public Func2<A1, A2, T> combiner;
        public LoadingView loadingView;
        public String tag;
        public String message;

        public Builder(Observable<A1> observableA, Observable<A2> observableB, Class<T> type) {
            this.sourceA = observableA;
            this.sourceB = observableB;
            this.type = type;
        }

        public static Observable getSourceA(Builder<?, ?, ?> builder) {
            return builder.sourceA;
        }

        public static Observable getSourceB(Builder<?, ?, ?> builder) {
            return builder.sourceB;
        }

        public static Action0 getFinallyAction(Builder<?, ?, ?> builder) {
            return builder.finallyAction;
        }

        public static Action1 getOnNextA(Builder<?, ?, ?> builder) {
            return builder.onNextA;
        }

        public static Action1 getOnNextB(Builder<?, ?, ?> builder) {
            return builder.onNextB;
        }

        public static Func2 getCombiner(Builder<?, ?, ?> builder) {
            return builder.combiner;
        }

        public static LoadingView getLoadingView(Builder<?, ?, ?> builder) {
            return builder.loadingView;
        }

        public static String getTag(Builder<?, ?, ?> builder) {
            return builder.tag;
        }

        public static String getMessage(Builder<?, ?, ?> builder) {
            return builder.message;
        }

        public static ResponseCallback getCallback(Builder<?, ?, ?> builder) {
            return builder.callback;
        }

        public static <A1, A2, T> Builder<A1, A2, T> of(
                Observable<A1> observable1,
                Observable<A2> observable2,
                Class<T> type) {
            return new Builder<>(observable1, observable2, type);
        }

        public Builder<A1, A2, T> setCombiner(Func2<A1, A2, T> combiner) {
            this.combiner = combiner;
            return this;
        }

        public Builder<A1, A2, T> setOnNextA(Action1<A1> onNextA) {
            this.onNextA = onNextA;
            return this;
        }

        public Builder<A1, A2, T> setOnNextB(Action1<A2> onNextB) {
            this.onNextB = onNextB;
            return this;
        }

        public Builder<A1, A2, T> setLoadingView(LoadingView loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public Builder<A1, A2, T> setCallback(ResponseCallback<T> callback) {
            this.callback = callback;
            return this;
        }

        public final ObservableRequest<A1, A2, T> build() {
            return new ObservableRequest<>(this);
        }

        public Request start() {
            // A null type stops here before build, so neither the null checks in build nor the
            // subscription happen.
            if (type == null) {
                return null;
            }

            return ObservableRequest.start(build());
        }
    }
}
