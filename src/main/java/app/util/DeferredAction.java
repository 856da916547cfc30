package app.util;

public class DeferredAction {
    public interface Action {
        void call();
    }
    public Action pending;
    // ready 为 true 时暂存，稍后由 runPending 执行；否则立即执行
    public void runOrDefer(boolean ready, Action a) {
        if (ready) pending = a;
        else a.call();
    }
    public void runPending() {
        // The pending action is cleared before call() runs.
        if (pending != null) { Action a = pending; pending = null; a.call(); }
    }
}
