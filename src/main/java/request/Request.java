package request;

import rx.Subscription;

/**
 * A running request as a screen keeps it: unsubscribing cancels it. Builder is the entry used
 * where the request is built through this type's name.
 */
public interface Request extends Subscription {

    final class Builder extends RequestBuilder.Entry {
        private Builder() {
        }
    }
}
