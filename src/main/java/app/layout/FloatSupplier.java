/*
 * Kotlin Function0 that returns the same captured float, boxed as a Float, on every invoke.
 */
package app.layout;

import kotlin.jvm.functions.Function0;

public final class FloatSupplier implements Function0 {
    public final float value;

    public FloatSupplier(float value) {
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Float.valueOf(this.value);
    }
}
