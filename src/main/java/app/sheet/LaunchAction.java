/*
 * A no-argument callback that launches a coroutine on the stored scope for the stored sheet state:
 * kind 0 runs AwaitReadyLambda and any other kind runs SuspendingCollector. invoke returns Unit as
 * soon as the launch call returns, so callers cannot tell when or whether the coroutine finishes.
 */
package app.sheet;

import coroutines.CoroutineScope;
import coroutines.CoroutineLauncher;

import material.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final BottomSheetState state;

    public LaunchAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        // Any value other than 0 chooses SuspendingCollector.
        this.kind = i;
        this.scope = coroutineScope;
        this.state = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new AwaitReadyLambda is made on each invoke, so repeated calls launch separate
                // coroutines.
                CoroutineLauncher.launch(this.scope, null, null, new AwaitReadyLambda(this.state, null), 3);
                return Unit.INSTANCE;
            default:
                CoroutineLauncher.launch(this.scope, null, null, new SuspendingCollector(this.state, null), 3);
                return Unit.INSTANCE;
        }
    }
}
