/*
 * Holds the arguments of one of two calls and replays them when invoked with a composer and an
 * int. The constructor used fixes kind and stores its two distinct values in the shared
 * alignmentOrExit and callbackOrEnter fields, whose meaning differs between kinds. invoke casts
 * those fields back according to kind and forwards everything to o_2.a for kind 0 or to J_2.d
 * otherwise.
 */
package app.compose.screen

import D.J_2
import D.i0_2
import D.j0_2
import D.o_2
import kotlin.jvm.internal.Lambda

/**
 * Forwards its arguments to the stored lambda or composable.
 */
class ForwardingLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 by the alignment constructor and to 1 by the enter/exit one; invoke treats any
     * value other than 0 like 1, so the casts only hold if kind matches the constructor used.
     */
    @JvmField val kind: Int
    @JvmField val scope: E.v0_2
    @JvmField val modifier: I0.s_2
    @JvmField val onChange: Function1<*, *>
    @JvmField val alignmentOrExit: Any?
    @JvmField val callbackOrEnter: Any?
    @JvmField val content: C0.w_2
    @JvmField val changed: Int

    constructor(
        scope: E.v0_2,
        modifier: I0.s_2,
        onChange: Function1<*, *>,
        alignment: I0.d_2,
        callback: Function1<*, *>,
        content: C0.w_2,
        changed: Int,
    ) : super(2) {
        kind = 0
        this.scope = scope
        this.modifier = modifier
        this.onChange = onChange
        alignmentOrExit = alignment
        callbackOrEnter = callback
        this.content = content
        this.changed = changed
    }

    constructor(
        scope: E.v0_2,
        onChange: Function1<*, *>,
        modifier: I0.s_2,
        enter: i0_2,
        exit: j0_2,
        content: C0.w_2,
        changed: Int,
    ) : super(2) {
        kind = 1
        this.scope = scope
        this.onChange = onChange
        this.modifier = modifier
        callbackOrEnter = enter
        alignmentOrExit = exit
        this.content = content
        this.changed = changed
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as s0.n_2
                (p2 as Number).toInt()
                // `or 1` sets the lowest bit before s0.i_2.O is applied, so 6 becomes 7 and 7
                // stays 7.
                val i = s0.i_2.O(changed or 1)
                val alignment = alignmentOrExit as I0.d_2
                o_2.a(scope, modifier, onChange, alignment, callbackOrEnter as Function1<*, *>, content, composer, i)
                return Unit
            }
            else -> {
                val composer = p1 as s0.n_2
                (p2 as Number).toInt()
                val i = s0.i_2.O(changed or 1)
                val enter = callbackOrEnter as i0_2
                // onChange and modifier go out in the opposite order to the kind 0 call.
                J_2.d(scope, onChange, modifier, enter, alignmentOrExit as j0_2, content, composer, i)
                return Unit
            }
        }
    }
}
