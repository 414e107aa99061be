/*
 * Re-invokes the retry button composable with values captured at construction. The flags received
 * in the second argument are unboxed and discarded. The stored opacity value, with its lowest bit
 * set and run through updateChangedFlags, is passed in their place.
 */
package app.camera.alerts;

import app.camera.ui.CameraStreamUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class FunctionParamContent implements Function2 {
    public final Function0 animationState;
    public final int flags;
    public final int message;
    public final int opacity;

    public FunctionParamContent(Function0 function0, int i, int i2, int i3) {
        this.animationState = function0;
        this.flags = i;
        this.message = i2;
        this.opacity = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.opacity | 1);
        Function0 function0 = this.animationState;
        // The argument order differs from the order of the fields. flags and message come first,
        // then the recomputed flags, then the callback, and the composer comes last.
        CameraStreamUiKt.showRetryButton(this.flags, this.message, iUpdateChangedFlags, function0, composer);
        return Unit.INSTANCE;
    }
}
