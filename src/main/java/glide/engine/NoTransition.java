/*
 * A transition that never runs: transition always returns false, and the factory always hands back
 * the one shared EMPTY instance, whatever the data source or first-resource flag.
 */
package glide.engine;

public class NoTransition<R> implements Transition<R> {
  /**
   * Holds no state, so one instance serves every type parameter through unchecked casts.
   */
  public static final NoTransition<?> EMPTY = new NoTransition<>();
  public static final NoTransitionFactory<?> NO_TRANSITION_FACTORY = new NoTransitionFactory<>();

  @SuppressWarnings("unchecked")
  public static <R> TransitionFactory<R> factory() {
    return (TransitionFactory<R>) NO_TRANSITION_FACTORY;
  }

  @Override
  public boolean transition(R current, ViewAdapter adapter) {
    return false;
  }

  public static class NoTransitionFactory<R> implements TransitionFactory<R> {

    public NoTransitionFactory() {
    }

    @Override
    public Transition<R> create(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
      return (Transition<R>)EMPTY;
    }

  }
}
