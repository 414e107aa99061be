/*
 * Pairs a value with an exception; nothing stops both being set or null.
 */
package app.account.result;

public final class AsyncResult<T> {

    public final T value;
    public final Exception error;

    public AsyncResult(T value, Exception error) {
        this.value = value;
        this.error = error;
    }

}
