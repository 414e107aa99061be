package app.calendar2;

import runtime.AssembleContinuation;

public final class NoopDisposable implements AssembleContinuation {
   public NoopDisposable() {
   }

   @Override
   public final void dispose() {
   }
}
