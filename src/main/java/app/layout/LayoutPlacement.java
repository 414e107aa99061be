/*
 * Placement lambda that positions one placeable using the edge offsets of its PositionedNode. On
 * each axis the far edge is used only when the state has a far edge set and no near edge;
 * otherwise the near offset is used. When bit 4 of the state flags is set, placement goes through
 * l0.n with a MultiCaseFunction that is created once and cached in node.layerBlock; otherwise l0.g
 * is used.
 */
package app.layout;

import app.gallery.MultiCaseFunction;

import g1.l0;
import g1.m0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LayoutPlacement implements Function1 {
    public final PositionedNode node;
    public final long constraints;
    public final m0_2 placeable;
    public final float rightOffset;
    public final float leftOffset;
    public final float bottomOffset;
    public final float topOffset;

    public LayoutPlacement(PositionedNode node, long constraints, m0_2 placeable, float rightOffset, float leftOffset, float bottomOffset, float topOffset) {
        this.node = node;
        this.constraints = constraints;
        this.placeable = placeable;
        this.rightOffset = rightOffset;
        this.leftOffset = leftOffset;
        this.bottomOffset = bottomOffset;
        this.topOffset = topOffset;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        l0 scope = (l0) obj;
        PositionedNode node = this.node;
        EmptyState state = PositionedNode.findState(node, 8);
        m0_2 placeable = this.placeable;
        long constraints = this.constraints;
        // Measure from the far edge only when that edge is set and the near one is not
        int x = (!Float.isNaN(state.right) && Float.isNaN(state.left)) ? (G1.a_2.i(constraints) - placeable.d) - Math.round(this.rightOffset) : Math.round(this.leftOffset);
        // For example, with i(constraints) 100, placeable.d 30 and rightOffset 10.4, x is 100 - 30
        // - 10 = 60. y follows the same rule using h, e and bottomOffset.
        int y = (!Float.isNaN(state.bottom) && Float.isNaN(state.top)) ? (G1.a_2.h(constraints) - placeable.e) - Math.round(this.bottomOffset) : Math.round(this.topOffset);
        if ((state.flags & 4) != 0) {
            MultiCaseFunction layerBlock = node.layerBlock;
            if (layerBlock == null) {
                layerBlock = new MultiCaseFunction(node, 1);
                node.layerBlock = layerBlock;
            }
            l0.n(scope, placeable, x, y, layerBlock, 4);
        } else {
            l0.g(scope, placeable, x, y);
        }
        return Unit.INSTANCE;
    }
}
