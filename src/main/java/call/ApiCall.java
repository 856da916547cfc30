package call;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.subscriptions.Subscriptions;

/**
 * Return type of the service interfaces: an Observable that runs its retrofit call once per
 * subscription, on the subscribing thread. With wholeResponse the retrofit Response itself is
 * emitted (file downloads read its status and body); otherwise the body of a 2xx answer is emitted
 * and any other status ends in an HttpException.
 */
public class ApiCall<T> extends Observable<T> {

    public ApiCall(OnSubscribe<T> onSubscribe) {
        super(onSubscribe);
    }

    public static <T> ApiCall<T> of(final Call<?> call, final boolean wholeResponse) {
        return new ApiCall<>(new OnSubscribe<T>() {
            @SuppressWarnings("unchecked")
            @Override
            public void call(Subscriber<? super T> subscriber) {
                // Each subscription sends its own copy of the call; unsubscribing cancels it.
                final Call<?> copy = call.clone();
                subscriber.add(Subscriptions.create(copy::cancel));
                Response<?> response;
                try {
                    response = copy.execute();
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    if (!subscriber.isUnsubscribed()) subscriber.onError(t);
                    return;
                }
                if (subscriber.isUnsubscribed()) return;
                if (wholeResponse) {
                    subscriber.onNext((T) response);
                } else if (response.isSuccessful()) {
                    subscriber.onNext((T) response.body());
                } else {
                    subscriber.onError(new HttpException(response));
                    return;
                }
                if (!subscriber.isUnsubscribed()) subscriber.onCompleted();
            }
        });
    }
}
