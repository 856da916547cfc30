package chain;

import combine.ApiCombiner;

import rx.Observable;

/**
 * Two calls sent together (see ApiCombiner).
 */
public class RequestChain {

    /**
     * Each result goes to its handler as soon as it arrives.
     */
    public static final class Builder {
        private Builder() {
        }

        public static <A, B> ApiCombiner.Each<A, B, Object> merge(Observable<A> first, Observable<B> second) {
            return ApiCombiner.merge(first, second);
        }
    }

    /**
     * A step on the first result makes the call whose result reaches the callback.
     */
    public static final class ParallelRequestBuilder {
        private ParallelRequestBuilder() {
        }

        public static <A, B> ApiCombiner.Parallel<A, B> create(Observable<A> first, Observable<B> second) {
            return ApiCombiner.INSTANCE.create(first, second);
        }
    }
}
