package app.request;

import android.text.TextUtils;
import android.util.Log;

import e9.c_2;
import e9.i_2;

import g9.a_2;
import g9.b_2;
import g9.e_2;

import callback.ResponseCallback;
import loading.LoadingView;

/**
 * Runs two sources together, merges their values with the combiner and sends the result to
 * callback, driving loadingView before and after.
 */
public class ObservableRequest<A1, A2, T> {

    public final e9.b_2<A1> sourceA;
    public final e9.b_2<A2> sourceB;
    public final b_2<A1> onNextA;
    public final b_2<A2> onNextB;
    public final e_2<A1, A2, T> combiner;
    public final a_2 finallyAction;
    public final LoadingView loadingView;
    public final ResponseCallback<T> callback;
    public final String tag;
    /**
     * Not final: build() replaces an empty message with a default text.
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
            onNextA.a(a);
        }
    }

    private void dispatchB(A2 a2) {
        if (onNextB != null) {
            onNextB.a(a2);
        }
    }

    /**
     * Without a combiner this returns null instead of a merged value.
     */
    private T combine(A1 a, A2 a2) {
        if (combiner != null) {
            return combiner.b(a, a2);
        }
        return null;
    }

    /**
     * The three loadingView calls run in order before finallyAction. Each step is skipped when its
     * target is null.
     */
    private void onFinish() {
        if (loadingView != null) {
            loadingView.a();
        }

        if (loadingView != null) {
            loadingView.c(tag);
        }

        if (loadingView != null) {
            loadingView.d(message);
        }

        if (finallyAction != null) {
            finallyAction.call();
        }
    }

    /**
     * Returns null without subscribing when either source or the callback is missing, so callers
     * must check the result.
     */
    public final i_2 build() {
        if (sourceA == null || sourceB == null) {
            Log.e("初始化observable错误", "observable == null");
            return null;
        }

        if (callback == null) {
            Log.e("初始化callback错误", "请实现：callback(new HttpCallback())方法");
            return null;
        }

        // Set before the observer exists, so onFinish always hands d() a non-empty message.
        if (TextUtils.isEmpty(message)) {
            message = "加载中，请稍候……";
        }

        c_2<T> observer = new c_2<T>() {
            @Override
            public void a() {
                // At subscribe time f() is called only while e() returns false. onError below
                // calls f() unconditionally.
                if (loadingView != null && !loadingView.e()) {
                    loadingView.f();
                }
            }

            @Override
            public void d(T t) {
                callback.c(t);
            }

            @Override
            public void onError(Throwable e) {
                if (loadingView != null) {
                    loadingView.f();
                }

                callback.onError(e);
            }
        };

        // Each source runs its own hook before its value reaches combine. onFinish is attached to
        // the merged stream, not to each source.
        return e9.b_2.y(
                sourceA.t(o9.a_2.b())
                        .n(h1.a_2.b())
                        .t(h1.a_2.b())
                        .b(this::dispatchA)
                , sourceB.t(o9.a_2.b())
                        .n(h1.a_2.b())
                        .t(h1.a_2.b())
                        .b(this::dispatchB)
                , this::combine
        )
                .t(o9.a_2.b())
                .n(h1.a_2.b())
                .c(this::onFinish)
                .t(h1.a_2.b())
                .q(observer);
    }

    /**
     * Raw-typed entry point with the same null returns as build().
     */
    public static i_2 start(ObservableRequest instance) {
        return instance.build();
    }

    public static final class Builder<A1, A2, T> {

        public final e9.b_2<A1> sourceA;
        public final e9.b_2<A2> sourceB;
        /**
         * Only checked for null in start(). Its value is otherwise unused.
         */
        public final Class<T> type;
        /**
         * finallyAction, tag and message have no setters, so assign these public fields directly.
         */
        public a_2 finallyAction;
        public ResponseCallback<T> callback;
        public b_2<A1> onNextA;
        public b_2<A2> onNextB;
        public e_2<A1, A2, T> combiner;
        public LoadingView loadingView;
        public String tag;
        public String message;

        public Builder(e9.b_2<A1> observableA, e9.b_2<A2> observableB, Class<T> type) {
            this.sourceA = observableA;
            this.sourceB = observableB;
            this.type = type;
        }

        /**
         * Raw-typed accessors that the ObservableRequest constructor uses to copy every builder
         * field.
         */
        public static e9.b_2 getSourceA(Builder<?, ?, ?> builder) {
            return builder.sourceA;
        }

        public static e9.b_2 getSourceB(Builder<?, ?, ?> builder) {
            return builder.sourceB;
        }

        public static a_2 getFinallyAction(Builder<?, ?, ?> builder) {
            return builder.finallyAction;
        }

        public static b_2 getOnNextA(Builder<?, ?, ?> builder) {
            return builder.onNextA;
        }

        public static b_2 getOnNextB(Builder<?, ?, ?> builder) {
            return builder.onNextB;
        }

        public static e_2 getCombiner(Builder<?, ?, ?> builder) {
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
                e9.b_2<A1> observable1,
                e9.b_2<A2> observable2,
                Class<T> type) {
            return new Builder<>(observable1, observable2, type);
        }

        public Builder<A1, A2, T> setCombiner(e_2<A1, A2, T> combiner) {
            this.combiner = combiner;
            return this;
        }

        public Builder<A1, A2, T> setOnNextA(b_2<A1> onNextA) {
            this.onNextA = onNextA;
            return this;
        }

        public Builder<A1, A2, T> setOnNextB(b_2<A2> onNextB) {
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

        /**
         * Does no validation. The null checks happen in ObservableRequest.build().
         */
        public final ObservableRequest<A1, A2, T> build() {
            return new ObservableRequest<>(this);
        }

        /**
         * A null type makes this return null without building anything.
         */
        public i_2 start() {
            if (type == null) {
                return null;
            }

            return ObservableRequest.start(build());
        }
    }
}
