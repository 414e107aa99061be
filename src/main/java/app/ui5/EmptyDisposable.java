package app.ui5;

import runtime.Disposable;

/**
 * Holds nothing, so dispose has nothing to release and can be called any number of times.
 */
public final class EmptyDisposable implements Disposable {
    @Override
    public final void dispose() {
    }
}
