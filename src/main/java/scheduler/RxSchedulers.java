package scheduler;

import rx.Scheduler;
import rx.schedulers.Schedulers;

public class RxSchedulers {

    /**
     * For blocking work such as network and file IO.
     */
    public static Scheduler background() {
        return Schedulers.io();
    }
}
