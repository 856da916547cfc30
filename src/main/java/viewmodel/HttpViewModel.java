package viewmodel;

/**
 * The demo's service interface, created through ApiClient (retrofit). The demo calls no endpoint
 * on it, so it declares none.
 */
public interface HttpViewModel {
}
