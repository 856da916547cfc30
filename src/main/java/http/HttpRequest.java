package http;

import combine.ApiCombiner;

import request.RequestBuilder;

import rx.Observable;

/**
 * Builder: one call (see request.RequestBuilder). RequestChain: two calls sent together, each
 * result going to its own handler (see ApiCombiner.Each).
 */
public class HttpRequest {

    public static final class Builder extends RequestBuilder.Entry {
        private Builder() {
        }
    }

    public static final class RequestChain {
        private RequestChain() {
        }

        /**
         * Each result goes to its handler as soon as it arrives.
         */
        public static <A, B> ApiCombiner.Each<A, B, Object> request(Observable<A> first, Observable<B> second) {
            return ApiCombiner.merge(first, second);
        }

        /**
         * Both results go to their handlers once both have answered.
         */
        public static <A, B> ApiCombiner.Each<A, B, Object> zip(Observable<A> first, Observable<B> second) {
            return ApiCombiner.zip(first, second);
        }
    }
}
