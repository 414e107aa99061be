package app.account.result;

public final class AsyncResult {

    public final Object value;
    public final Exception error;

    /**
     * Neither field is checked. Both may be null, and both may be set.
     */
    public AsyncResult(Object value, Exception error) {
        this.value = value;
        this.error = error;
    }

}
