package request;

import presenter.CancelCallbacks;

import rx.Subscription;

/**
 * Request around one subscription. The cancel callbacks run once, when the request is cancelled or
 * has finished, so the screen that holds it can drop it.
 */
public class CancellableRequest implements Request {

    public final Subscription subscription;
    public CancelCallbacks cancelCallbacks;
    public boolean finished;

    public CancellableRequest(Subscription subscription) {
        this.subscription = subscription;
    }

    public void setCancelCallbacks(CancelCallbacks cancelCallbacks) {
        this.cancelCallbacks = cancelCallbacks;
        if (finished) {
            notifyCancelled();
        }
    }

    /**
     * Called by the builder after the request delivered its last event.
     */
    public void finish() {
        finished = true;
        notifyCancelled();
    }

    public void notifyCancelled() {
        CancelCallbacks callbacks = cancelCallbacks;
        cancelCallbacks = null;
        if (callbacks != null) {
            callbacks.cancelled();
        }
    }

    @Override
    public void unsubscribe() {
        subscription.unsubscribe();
        notifyCancelled();
    }

    @Override
    public boolean isUnsubscribed() {
        return subscription.isUnsubscribed();
    }
}
