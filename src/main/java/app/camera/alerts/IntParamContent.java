/*
 * Re-invokes the toggle control composable with a modifier and three ints captured at
 * construction. The second argument is only null-checked through getClass, so a null there throws.
 * The stored flags, with the low bit set, go through updateChangedFlags before the call.
 */
package app.camera.alerts;

import app.camera.ui.CameraStreamUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import modifier.Modifier2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class IntParamContent implements Function2 {
    public final Modifier2 modifier;
    public final int value;
    public final int defaults;
    public final int flags;
    public final int scale;

    /**
     * The parameters are stored out of field order: i2 goes to scale, i3 to flags and i4 to
     * defaults.
     */
    public IntParamContent(Modifier2 modifier2, int i, int i2, int i3, int i4) {
        this.modifier = modifier2;
        this.value = i;
        this.scale = i2;
        this.flags = i3;
        this.defaults = i4;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).getClass();
        int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.flags | 1);
        Modifier2 modifier2 = this.modifier;
        int i = this.value;
        int i2 = this.defaults;
        // The recomputed flags come before the composer's trailing position, and defaults is
        // passed unchanged as the final argument.
        CameraStreamUiKt.showToggleControl(modifier2, i, this.scale, composer, iUpdateChangedFlags, i2);
        return Unit.INSTANCE;
    }
}
