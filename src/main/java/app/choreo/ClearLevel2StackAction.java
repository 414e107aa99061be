package app.choreo;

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
        // Both kinds run the same steps: log, then call R on the fragment manager with 1 and the
        // tag Level2Fragment_0.
        switch (this.kind) {
            case 0:
                this.choreographer.logger.log("Level2FragmentChoreographer clearLevel2FragmentStack");
                this.choreographer.fragmentManager.R(1, "Level2Fragment_0");
                return Unit.INSTANCE;
            default:
                this.choreographer.logger.log("Level2FragmentChoreographer clearLevel2FragmentStack");
                this.choreographer.fragmentManager.R(1, "Level2Fragment_0");
                return Unit.INSTANCE;
        }
    }
}
