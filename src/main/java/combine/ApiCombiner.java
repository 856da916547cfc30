/*
 * Builds RxJava pipelines out of several service calls and hands back something the caller can
 * start. Parallel zips two calls that each run on an io thread and keeps only the first value. It
 * feeds that value to a caller step and wraps the resulting stream in a RequestBuilder with the
 * optional loading view. Each starts two or three calls on io threads and either zips them into
 * one array or merges them so each value arrives alone in its slot. It delivers the values on the
 * main thread to the handlers by slot and returns the subscriber wrapped in a CancellableRequest.
 * Handlers and the loading view are read when build runs, so they must be set before build or
 * execute.
 */
package combine;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import loading.LoadingView;

import request.CancellableRequest;
import request.Request;
import request.RequestBuilder;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Requests made of several service calls. Parallel: two calls run together and a then-step turns
 * the first one's result into the call whose result reaches the callback. Each: two or three calls
 * run together and every result goes to its own handler.
 */
public class ApiCombiner {

    /**
     * create keeps no state and returns a new Parallel on each call, so this one instance serves
     * every caller, including ZipRequestBuilder.Companion.
     */
    public static final ApiCombiner INSTANCE = new ApiCombiner();

    public <A, B> Parallel<A, B> create(Observable<A> first, Observable<B> second) {
        return new Parallel<>(first, second);
    }

    public static class Parallel<A, B> {
        public final Observable<A> first;
        public final Observable<B> second;
        /**
         * Read once inside then; setting it after then has no effect on the builder already
         * returned.
         */
        public LoadingView loadingView;

        public Parallel(Observable<A> first, Observable<B> second) {
            this.first = first;
            this.second = second;
        }

        public Parallel<A, B> loading(LoadingView loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        /**
         * Same as loading.
         */
        public Parallel<A, B> bind(LoadingView loadingView) {
            return loading(loadingView);
        }

        /**
         * Both calls run; when both have answered, next gets the first result and returns the call
         * to send next (null sends none and nothing reaches the callback). The returned builder
         * takes the callback of that last call.
         */
        @SuppressWarnings({"rawtypes", "unchecked"})
        public RequestBuilder then(final Func1<? super A, ? extends Observable> next) {
            // zip emits only when both calls have emitted, so if either completes without a value,
            // next is never called; the second value is dropped by the combiner and only its
            // arrival matters.
            Observable<Object> chained = Observable.zip(
                    first.subscribeOn(Schedulers.io()),
                    second.subscribeOn(Schedulers.io()),
                    (a, b) -> a)
                    .flatMap(a -> {
                        // Runs on the io thread that produced the zipped value, not on the main
                        // thread.
                        Observable call = next.call(a);
                        // flatMap cannot subscribe to null, so a null step becomes an empty stream
                        // that just completes.
                        return call == null ? Observable.empty() : call;
                    });
            // loadingView may still be null here; the builder gets whatever was set before then
            // was called.
            return new RequestBuilder(chained).loading(loadingView);
        }

        @SuppressWarnings("rawtypes")
        public RequestBuilder map(Func1<? super A, ? extends Observable> next) {
            // Same as then: the step returns an Observable that is subscribed (a flatMap), not a
            // plain mapped value.
            return then(next);
        }
    }

    /**
     * Results of all calls at once (zip), or each as it arrives (merge).
     */
    public static <A, B> Each<A, B, Object> zip(Observable<A> first, Observable<B> second) {
        // A null third call leaves only two slots; C is Object because no third type exists.
        return new Each<>(first, second, null, false);
    }

    public static <A, B, C> Each<A, B, C> zip(Observable<A> first, Observable<B> second, Observable<C> third) {
        return new Each<>(first, second, third, false);
    }

    public static <A, B> Each<A, B, Object> merge(Observable<A> first, Observable<B> second) {
        return new Each<>(first, second, null, true);
    }

    public static class Each<A, B, C> {
        /**
         * Compared by identity, so a call whose value is null is still passed to its handler,
         * while slots marked NONE are skipped.
         */
        public static final Object NONE = new Object();
        public final Observable<A> first;
        public final Observable<B> second;
        public final Observable<C> third;
        /**
         * true selects mergeDelayError in build, false selects zip.
         */
        public final boolean separately;
        public LoadingView loadingView;
        /**
         * Any handler may stay null; its slot is then skipped in onNext.
         */
        public Action1<? super A> onFirst;
        public Action1<? super B> onSecond;
        public Action1<? super C> onThird;

        public Each(Observable<A> first, Observable<B> second, Observable<C> third, boolean separately) {
            this.first = first;
            this.second = second;
            this.third = third;
            this.separately = separately;
        }

        public Each<A, B, C> lifecycle(LoadingView loadingView) {
            this.loadingView = loadingView;
            return this;
        }

        public Each<A, B, C> tag(LoadingView loadingView) {
            return lifecycle(loadingView);
        }

        public Each<A, B, C> onFirst(Action1<? super A> handler) {
            this.onFirst = handler;
            return this;
        }

        public Each<A, B, C> onSecond(Action1<? super B> handler) {
            this.onSecond = handler;
            return this;
        }

        public Each<A, B, C> onThird(Action1<? super C> handler) {
            this.onThird = handler;
            return this;
        }

        public Each<A, B, C> onFirstResult(Action1<? super A> handler) {
            return onFirst(handler);
        }

        public Each<A, B, C> onSecondResult(Action1<? super B> handler) {
            return onSecond(handler);
        }

        /**
         * Sets the same field as onFirst and onFirstResult, so whichever of them is called last
         * wins.
         */
        public Each<A, B, C> onSuccess(Action1<? super A> handler) {
            return onFirst(handler);
        }

        public Each<A, B, C> onSecondSuccess(Action1<? super B> handler) {
            return onSecond(handler);
        }

        /**
         * Sends the calls; handlers run on the main thread. Loading shows until all have answered.
         */
        @SuppressWarnings("unchecked")
        public Request build() {
            // List order fixes the slot indices: 0 for first, 1 for second, 2 for third.
            final List<Observable<?>> calls = new ArrayList<>();
            calls.add(first);
            calls.add(second);
            if (third != null) calls.add(third);
            final List<Action1<Object>> handlers = new ArrayList<>();
            handlers.add((Action1<Object>) onFirst);
            handlers.add((Action1<Object>) onSecond);
            // Always three handlers, even with two calls; slots only have calls.size() entries, so
            // onThird is never reached then.
            handlers.add((Action1<Object>) onThird);
            Observable<Object[]> results;
            if (separately) {
                // Each answer is passed on alone, in its call's slot; the other slots stay NONE.
                List<Observable<Object[]>> single = new ArrayList<>();
                for (int i = 0; i < calls.size(); i++) {
                    // Copied to a final local so each lambda keeps its own index.
                    final int index = i;
                    single.add(calls.get(i).subscribeOn(Schedulers.io()).map(value -> {
                        // A fresh array per value, so one call's value never shows up in another's
                        // emission; with three calls and the second answering "x", this gives
                        // [NONE, "x", NONE].
                        Object[] slots = new Object[calls.size()];
                        Arrays.fill(slots, NONE);
                        slots[index] = value;
                        return slots;
                    }));
                }
                // Errors wait until every call has ended, so the other calls' handlers still run
                // before onError fires once.
                results = Observable.mergeDelayError(single);
            } else {
                List<Observable<?>> scheduled = new ArrayList<>();
                for (Observable<?> call : calls) scheduled.add(call.subscribeOn(Schedulers.io()));
                // One Object[] per round in list order, once every call has a value; an error in
                // any call ends the stream at once and skips the handlers.
                results = Observable.zip(scheduled, values -> values);
            }
            // Captured now, so later calls to lifecycle or tag do not affect this request.
            final LoadingView loadingView = this.loadingView;
            // One-element holder so the subscriber can reach the request, which is only created
            // after the subscriber.
            final CancellableRequest[] request = new CancellableRequest[1];
            Subscriber<Object[]> subscriber = new Subscriber<Object[]>() {
                @Override
                public void onStart() {
                    // onStart runs on the thread that calls build, before any call starts; the
                    // check avoids a second show if one is already up.
                    if (loadingView != null && !loadingView.isLoadingShowing()) {
                        loadingView.showLoading();
                    }
                }

                @Override
                public void onNext(Object[] slots) {
                    for (int i = 0; i < slots.length; i++) {
                        if (slots[i] != NONE && handlers.get(i) != null) {
                            handlers.get(i).call(slots[i]);
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // After an error no further onNext arrives, so handlers of calls still pending
                    // never run.
                    if (loadingView != null) loadingView.hideLoading();
                    Log.e("ApiCombiner", "request failed", e);
                    // request[0] is already set here, since it is assigned before subscribe.
                    request[0].finish();
                }

                @Override
                public void onCompleted() {
                    if (loadingView != null) loadingView.hideLoading();
                    request[0].finish();
                }
            };
            request[0] = new CancellableRequest(subscriber);
            // observeOn moves onNext, onError and onCompleted to the main thread; the calls
            // themselves stay on io.
            results.observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
            // Returned at once, before any call has answered.
            return request[0];
        }

        public Request execute() {
            return build();
        }
    }
}
