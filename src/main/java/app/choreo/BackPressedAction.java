/*
 * Kotlin Function0 that calls onBackPressed() on the activity held by its Level2ToolbarDelegate
 * and returns Unit. Both switch branches do the same thing, so kind has no effect.
 */
package app.choreo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BackPressedAction implements Function0<Unit> {
    public final Level2ToolbarDelegate host;
    public final int kind;

    public BackPressedAction(final Level2ToolbarDelegate host, final int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.host.activity.onBackPressed();
                return Unit.INSTANCE;
            default:
                this.host.activity.onBackPressed();
                return Unit.INSTANCE;
        }
    }
}
