@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera.tasks

import A8.x_2
import I0.l_2
import N.b_2
import app.camera.ui.showSheet
import app.theme.ColorPalette
import j1.u0_2
import app.textfield.F3_2
import app.textfield.I3_2
import app.textfield.Q3_2
import app.textfield.v3_2
import s0.L_2
import androidx.compose.runtime.Composer as n_2

final class TabComposableLambda(private val index: Int, private val kind: Int) : Function3<Any?, n_2, Int, Unit> {
    override operator fun invoke(arg: Any?, composer: n_2, changed: Int) {
        when (kind) {
            0 -> {
                val hideSheet = arg as () -> Unit
                // Bits 1 and 2 of changed describe hideSheet; both clear means the caller gave no
                // change information.
                var flags = changed
                // Record whether the callback changed since the last composition.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as L_2).h(hideSheet)) 4 else 2)
                }
                // Skip the content when nothing changed and the composer allows skipping.
                if ((flags and 0x13) == 18 && (composer as L_2).G()) {
                    (composer as L_2).Y()
                } else {
                    // Shifts the hideSheet bits up by three. For example, flags 4 becomes 32,
                    // which the 0x70 mask keeps.
                    showSheet(hideSheet, index, composer, (flags shl 3) and 0x70)
                }
            }
            1 -> {
                val tabScope = arg as Q3_2
                val defaults = I3_2.a
                // index picks which tab position the indicator follows.
                val positions = tabScope.a
                val animation = tabScope.b
                defaults.b(b_2.s(v3_2(positions, index, animation), -14.0f, 0.0f, 2), 0.0f, ColorPalette.argbColor01, composer, 0, 2)
            }
            else -> {
                // Used for every kind other than 0 and 1.
                val tabPositions = arg as List<*>
                val defaults = I3_2.a
                // Throws if index is outside tabPositions or the element is not an F3_2.
                val position = tabPositions[index] as F3_2
                defaults.b(b_2.z(
                    l_2(
                        u0_2.a,
                        x_2(position, 7)
                    ),
                    5.0f,
                    0.0f,
                    55.0f,
                    0.0f,
                    10
                ), 0.0f, ColorPalette.argbColor01, composer, 0, 2)
            }
        }
    }
}
