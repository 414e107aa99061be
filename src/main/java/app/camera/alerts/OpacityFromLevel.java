/*
 * Yields opacity divided by 20 as a float when scale is true, and 0 otherwise. For example, 10
 * gives 0.5 and 20 gives 1.0. There is no clamp, so 30 gives 1.5.
 */
package app.camera.alerts;

import kotlin.jvm.functions.Function0;

public final class OpacityFromLevel implements Function0 {
    public final int opacity;
    public final boolean scale;

    public OpacityFromLevel(boolean z, int i) {
        this.scale = z;
        this.opacity = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.scale ? Float.valueOf(this.opacity / 20.0f) : Float.valueOf(0.0f);
    }
}
