/*
 * Makes a Transition from the data source and whether the resource is the first.
 */
package glide.engine;

public interface TransitionFactory<R> {
  Transition<R> create(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource);
}
