package presenter;

import request.Request;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds the running requests of one screen; destroy() cancels all of them.
 */
public class Presenter {

    public final CompositeSubscription requests = new CompositeSubscription();

    public void add(Request request) {
        requests.add(request);
    }

    /**
     * Drops the request (cancelling it if it still runs).
     */
    public void remove(Request request) {
        requests.remove(request);
    }

    public void destroy() {
        requests.unsubscribe();
    }
}
