package app.ui.actions

import I0.p
import N.N0_2
import N.r_2
import Q.j_2
import s0.L_2
import s0.n_2

/** Lazy list item content; skips recomposition when the composer allows it. */
object LazyItemContent : (j_2, Int, n_2, Int) -> Unit {
    override fun invoke(itemScope: j_2, index: Int, composer: n_2, changed: Int) {
        // Skips only when bit 0x80 of changed is set, bit 0x01 is clear and the composer reports
        // it can skip.
        if ((changed and 0x81) == 128 && (composer as L_2).G()) {
            (composer as L_2).Y()
        } else {
            r_2.a(N0_2.m(p.d, 40f), composer, 6)
        }
    }
}
