/*
 * Re-invokes the vertical spacer composable with the stored scale. The incoming int is unboxed and
 * then ignored. The flags actually passed on are the stored opacity value with its lowest bit set,
 * run through updateChangedFlags.
 */
package app.camera.alerts;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;

public final class FloatParamContent implements Function2 {
    public final float scale;
    public final int opacity;

    public FloatParamContent(float f, int i) {
        this.scale = f;
        this.opacity = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int iUpdateChangedFlags = ComposerUtils.updateChangedFlags(this.opacity | 1);
        CameraPromptKt.VerticalSpacer(this.scale, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
