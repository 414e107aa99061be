/*
 * DisposableEffectResult whose dispose does nothing, so disposing it has no effect.
 */
package app.ui5;

import androidx.compose.runtime.DisposableEffectResult;

public final class EmptyDisposable implements DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
