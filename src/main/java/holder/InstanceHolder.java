/*
 * Holds one handler slot and fills it with the shared DefaultHandler the first time getHandler
 * finds it empty.
 */
package holder;

import java.util.concurrent.atomic.AtomicReference;

public final class InstanceHolder {
  public static final InstanceHolder INSTANCE = new InstanceHolder();
  public final AtomicReference<DefaultHandler> handlerHolder =
      new AtomicReference<>();

  public static InstanceHolder getInstance() {
    return INSTANCE;
  }

  public DefaultHandler getHandler() {
    if (handlerHolder.get() == null) {
      // compareAndSet keeps a handler stored by another thread in the meantime instead of
      // overwriting it.
      handlerHolder.compareAndSet(null, DefaultHandler.getInstance());
    }
    return handlerHolder.get();
  }
}
