/*
 * Composable lambda whose kind chooses between forwarding to StateBinding.bind and emitting
 * X.b_2.b, which may be wrapped in a sized layout node. Every branch first gates on the composer's
 * V check and calls Y() when it declines.
 */
package ui.component;

import N.N0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import s0.v0_2;

/**
 * Composable lambda shared by several call sites.
 *
 * kind=0, kind=1 : StateBinding.bind(packedSize, content)
 * other kinds    : X.b_2.b for the modifier, wrapped in a node of size packedSize when that size is specified
 */
public final class SwitchableLambda implements Function2 {
    public final int  kind;
    public final long packedSize;
    /**
     * Typed Object because its use depends on kind: it is cast to Function2 for kinds 0 and 1 and
     * to I0.s_2 otherwise, so a wrong pairing throws ClassCastException.
     */
    public final Object modifier;

    public SwitchableLambda(int kind, long packedSize, Object modifier) {
        this.kind       = kind;
        this.packedSize = packedSize;
        this.modifier   = modifier;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int flags = (Integer) changed;
        switch (kind) {
            case 0: if (((s0.L_2) composer).V(flags & 1, (flags & 3) != 2)) {
                        StateBinding.bind(packedSize, (Function2) modifier, (s0.n_2) composer, 0);
                    } else ((s0.L_2) composer).Y();
                    return Unit.INSTANCE;
            // Kind 1 behaves exactly like kind 0.
            case 1: if (((s0.L_2) composer).V(flags & 1, (flags & 3) != 2)) {
                        StateBinding.bind(packedSize, (Function2) modifier, (s0.n_2) composer, 0);
                    } else ((s0.L_2) composer).Y();
                    return Unit.INSTANCE;
        }
        boolean changedFlag = (flags & 3) != 2;
        int groupKey = flags & 1;
        s0.L_2 c = (s0.L_2) composer;
        if (c.V(groupKey, changedFlag)) {
            long packedDims = packedSize;
            I0.s_2 m = (I0.s_2) modifier;
            s0.n_2 inner = (s0.n_2) composer;
            // 9205357640488583168L is two packed NaN floats, i.e. no size given
            if (packedDims != 9205357640488583168L) {
                // Each branch opens a group with its own key through f0 and closes it with
                // q(false), keeping the open and close calls balanced.
                c.f0(-1244013944);
                I0.s_2 sized = N0_2.l(m, G1.h_2.b(packedDims), G1.h_2.a(packedDims), 0.0F, 0.0F, 12);
                g1.X_2 bl = N.r_2.d(I0.b_2.b, false);
                int keyHash   = Long.hashCode(c.T);
                v0_2 lm = c.l();
                I0.s_2 mod = I0.a_2.d(sized, inner);
                i1.h_2 setters = i1.i_2.b;
                // Between j0 and q(true), the node is created through setters when c.S is true and
                // otherwise handled through t0. Five values are then written with i1.i_2 keys, and
                // because the sized modifier is written onto the node, X.b_2.b receives null.
                c.j0();
                if (c.S) {
                    c.k(setters);
                } else {
                    c.t0();
                }
                s0.i_2.J(bl, i1.i_2.g, inner);
                s0.i_2.J(lm, i1.i_2.f, inner);
                s0.i_2.J(keyHash, i1.i_2.j, inner);
                s0.i_2.F(inner, i1.i_2.k);
                s0.i_2.J(mod, i1.i_2.d, inner);
                X.b_2.b(null, inner, 0, 1);
                c.q(true);
                c.q(false);
            } else {
                c.f0(-1243644858);
                X.b_2.b(m, inner, 0, 0);
                c.q(false);
            }
        } else c.Y();
        return Unit.INSTANCE;
    }
}
