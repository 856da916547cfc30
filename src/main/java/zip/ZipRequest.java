package zip;

import combine.ApiCombiner;

import rx.Observable;

/**
 * Three calls sent together; once all have answered each result goes to its handler.
 */
public class ZipRequest {

    public static final class Builder {
        private Builder() {
        }

        public static <A, B, C> ApiCombiner.Each<A, B, C> of(Observable<A> first, Observable<B> second, Observable<C> third) {
            return ApiCombiner.zip(first, second, third);
        }
    }
}
