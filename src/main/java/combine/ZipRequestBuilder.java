package combine;

import rx.Observable;

/**
 * Two calls together, then a step on the first result (see ApiCombiner.Parallel).
 */
public class ZipRequestBuilder {

    public static final class Companion {
        private Companion() {
        }

        public static <A, B> ApiCombiner.Parallel<A, B> zip(Observable<A> first, Observable<B> second) {
            return ApiCombiner.INSTANCE.create(first, second);
        }
    }
}
