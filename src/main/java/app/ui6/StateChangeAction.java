/*
 * Acts on the current PlaybackState in stateHolder, which is read again on each invoke. The first
 * ordinal starts the TimelinePlayer with onUpdate, the second calls onStart and then pauses it,
 * and any other ordinal calls onStop and then rewinds it. kind only changes the arguments passed
 * to start.
 */
package app.ui6;

import evleren.TimelinePlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import s0.p0_2;

public final class StateChangeAction implements Function0 {
    public final int kind;
    public final TimelinePlayer animator;
    public final Function0 onStart;
    public final Function0 onStop;
    public final Function1 onUpdate;
    public final p0_2 stateHolder;

    public StateChangeAction(p0_2 stateHolder, TimelinePlayer animator, Function1 onUpdate, Function0 onStart, Function0 onStop, int kind) {
        this.kind = kind;
        this.stateHolder = stateHolder;
        this.animator = animator;
        this.onUpdate = onUpdate;
        this.onStart = onStart;
        this.onStop = onStop;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                switch (((PlaybackState) this.stateHolder.getValue()).ordinal()) {
                    case 0:
                        // Kind 0 starts with 18.0f and 1000L, and every other kind uses 9.0f and
                        // 2000L. Both pass onUpdate to start rather than calling it here.
                        this.animator.start(18.0f, 1000L, this.onUpdate);
                        break;
                    case 1:
                        // In both non-start cases the callback is invoked before the player is
                        // touched, so keep that order when editing.
                        this.onStart.invoke();
                        this.animator.pause();
                        break;
                    default:
                        this.onStop.invoke();
                        this.animator.rewind();
                        break;
                }
                return Unit.INSTANCE;
            default:
                switch (((PlaybackState) this.stateHolder.getValue()).ordinal()) {
                    case 0:
                        this.animator.start(9.0f, 2000L, this.onUpdate);
                        break;
                    case 1:
                        this.onStart.invoke();
                        this.animator.pause();
                        break;
                    default:
                        this.onStop.invoke();
                        this.animator.rewind();
                        break;
                }
                return Unit.INSTANCE;
        }
    }
}
