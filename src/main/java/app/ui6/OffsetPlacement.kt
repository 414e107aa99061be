/*
 * Placement callback that positions one child along x or y, chosen by a mode number.
 */
package app.ui6

import layout.Placeable
import layout.Scope2

class OffsetPlacement(
    private val offset: Int,
    private val mode: Int,
    private val placeable: Placeable
) : Function1<Scope2, Unit> {
    override fun invoke(p1: Scope2) {
        // Mode 0 centers the child on offset, so offset 100 and width 40 put it at 80. Mode 1 uses
        // offset as the left edge. Mode 2 passes -offset as x, and any other mode passes -offset
        // as y.
        when (mode) {
            0 -> Scope2.place(p1, placeable, offset - (placeable.width / 2), 0)
            1 -> Scope2.place(p1, placeable, offset, 0)
            2 -> Scope2.placeAt(p1, placeable, -offset, 0)
            else -> Scope2.placeAt(p1, placeable, 0, -offset)
        }
    }
}
