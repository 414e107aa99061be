/*
 * Kotlin Function0 that clears the level 2 fragment stack of a Level2FragmentChoreographer. It
 * logs before popping, so the log records each clear request even when nothing is popped.
 */
package app.choreo;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearLevel2StackAction implements Function0<Unit> {
    public final Level2FragmentChoreographer choreographer;
    public final int kind;

    public ClearLevel2StackAction(final Level2FragmentChoreographer choreographer, final int kind) {
        this.kind = kind;
        this.choreographer = choreographer;
    }

    @Override
    public final Unit invoke() {
        // Both kinds run the same steps: log, then pop every level 2 entry, Level2Fragment_0
        // included.
        switch (this.kind) {
            case 0:
                this.choreographer.logger.log("Level2FragmentChoreographer clearLevel2FragmentStack");
                // The named, inclusive pop is queued on the FragmentManager rather than run at
                // once. If no back stack entry carries the name Level2Fragment_0, nothing is
                // popped.
                this.choreographer.fragmentManager.popBackStack("Level2Fragment_0", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return Unit.INSTANCE;
            default:
                this.choreographer.logger.log("Level2FragmentChoreographer clearLevel2FragmentStack");
                this.choreographer.fragmentManager.popBackStack("Level2Fragment_0", FragmentManager.POP_BACK_STACK_INCLUSIVE);
                return Unit.INSTANCE;
        }
    }
}
