/*
 * Runs a fixed sequence when invoked: call the onFirst callback, pause the shared TimelinePlayer,
 * then call its loadDate with a value read from delayState and the onDone callback. The kind field
 * picks a switch branch, but both branches perform the same steps.
 */
package app.ui6;

import evleren.TimelinePlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import s0.l0;

public final class AnimatedDelayAction implements Function0 {
    public final int kind;
    public final TimelinePlayer animator;
    public final l0 delayState;
    public final Function1 onDone;
    public final Function0 onFirst;

    public AnimatedDelayAction(Function0 onFirst, TimelinePlayer animator, l0 delayState, Function1 onDone, int kind) {
        this.kind = kind;
        this.onFirst = onFirst;
        this.animator = animator;
        this.delayState = delayState;
        this.onDone = onDone;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Order matters here: onFirst is called before pause() and loadDate(), and onDone
                // is handed to loadDate rather than called directly.
                this.onFirst.invoke();
                TimelinePlayer player = this.animator;
                player.pause();
                player.loadDate((long) this.delayState.j(), this.onDone);
                return Unit.INSTANCE;
            }
            default: {
                this.onFirst.invoke();
                TimelinePlayer player = this.animator;
                player.pause();
                player.loadDate((long) this.delayState.j(), this.onDone);
                return Unit.INSTANCE;
            }
        }
    }
}
