/*
 * Draws the tooltip's requester icon: a painter from s6_2.a, labeled "TooltipPopup" and tinted
 * argbColor07. It sits inside the given modifier, padded by 5 and sized 18 by 18.
 */
package tooltip

import H5.s6_2
import I0.s_2
import N.N0_2
import app.theme.ColorPalette
import app.textfield.M0_2
import s0.L_2
import s0.n_2

/**
 * Info icon shown as the tooltip's requester view.
 */
object TooltipPopupComposable : Function3<s_2, n_2, Int, Unit> {
    override fun invoke(
        modifier: s_2,
        composer: n_2,
        changed: Int
    ) {
        val dirty = if ((changed and 6) == 0) changed or (if ((composer as L_2).f(modifier)) 4 else 2) else changed
        // Y() replaces the drawing only when the modifier is flagged unchanged (2), bit 0 is clear
        // and G() returns true.
        if ((dirty and 0x13) == 18 && (composer as L_2).G()) {
            (composer as L_2).Y()
        } else {
            val padded = N.b_2.x(modifier, 5f, 0f, 2)
            val iconSize = 18f
            val sized = N0_2.n(padded, iconSize, iconSize)
            M0_2.a(
                s6_2.a(2131230878, composer, 0),
                "TooltipPopup",
                sized,
                (ColorPalette.argbColor07),
                composer,
                3128,
                0
            )
        }
    }
}
