/*
 * Implements DisposableEffectResult with an empty dispose, so disposing it releases nothing.
 */
package app.calendar2;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoopDisposable implements DisposableEffectResult {
   public NoopDisposable() {
   }

   @Override
   public final void dispose() {
   }
}
