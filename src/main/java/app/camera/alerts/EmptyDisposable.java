/*
 * A disposable handle whose dispose does nothing, for callers that need a handle but have nothing
 * to release.
 */
package app.camera.alerts;

import kotlinx.coroutines.DisposableHandle;

public final class EmptyDisposable implements DisposableHandle {

    @Override
    public final void dispose() {
    }
}
