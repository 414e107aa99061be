/*
 * Placement lambda that places a placeable at a fixed float position. Each coordinate is rounded
 * with Math.round, so 2.5 becomes 3 and -2.5 becomes -2.
 */
package app.layout;

import g1.l0;
import g1.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlacementBlock implements Function1 {
    public final m0_2 placeable;
    public final float x;
    public final float y;

    public PlacementBlock(m0_2 placeable, float x, float y) {
        this.placeable = placeable;
        this.x = x;
        this.y = y;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        l0.g((l0) obj, this.placeable, Math.round(this.x), Math.round(this.y));
        return Unit.INSTANCE;
    }
}
