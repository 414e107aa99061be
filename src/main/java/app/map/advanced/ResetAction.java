/*
 * Kotlin no-argument function wrapping one call: renderMarkers(null) on the held
 * EvleRenViewHelper, followed by returning Unit.INSTANCE. Kind 0 and every other kind value lead
 * to that same call, so kind does not change the result.
 */
package app.map.advanced;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;
    public final EvleRenViewHelper helper;

    public ResetAction(EvleRenViewHelper evleRenViewHelper, int i) {
        this.kind = i;
        this.helper = evleRenViewHelper;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        EvleRenViewHelper evleRenViewHelper = this.helper;
        switch (i) {
            case 0:
                evleRenViewHelper.renderMarkers(null);
                return Unit.INSTANCE;
            default:
                evleRenViewHelper.renderMarkers(null);
                return Unit.INSTANCE;
        }
    }
}
