/*
 * Lists where loaded data came from: network, disk cache or memory cache.
 */
package app.model;

public enum DataSource {
    NETWORK,

    DISC_CACHE,

    MEMORY_CACHE,
}
