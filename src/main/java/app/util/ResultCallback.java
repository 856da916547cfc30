package app.util;

/**
 * The same callback as ApiCallback under the name some screens use.
 */
public abstract class ResultCallback<T> extends ApiCallback<T> {
}
