/*
 * Supplies composable tab content chosen by a fixed kind. Kind 0 shows a sheet from a hide
 * callback and the index. Kind 1 draws a secondary indicator placed by a TabIndicatorScope, and
 * any other kind draws one from a list of tab positions. The untyped argument is cast to whatever
 * its branch expects, so the caller must pass the matching type or the cast throws. Only kind 0
 * reads the change flags and can skip its content.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.camera.tasks

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.TabIndicatorScope
import androidx.compose.material3.TabPosition
import androidx.compose.material3.TabRowDefaults
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.camera.ui.showSheet
import app.compose.layout.compose
import app.theme.ColorPalette
import androidx.compose.runtime.Composer

final class TabComposableLambda(private val index: Int, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override operator fun invoke(arg: Any?, composer: Composer, changed: Int) {
        // Any kind other than 0 or 1 takes the tab-positions branch.
        when (kind) {
            0 -> {
                val hideSheet = arg as () -> Unit
                // Worked through: changed 0 with an unchanged callback gives flags 2, and 2 and
                // 0x13 is 2, so the content composes. Changed 16 gives 18 and may skip.
                var flags = changed
                // Record whether the callback changed since the last composition.
                if ((flags and 6) == 0) {
                    flags = flags or (if ((composer as Composer).changed(hideSheet)) 4 else 2)
                }
                // Skip the content when nothing changed and the composer allows skipping.
                if ((flags and 0x13) == 18 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    composer.compose { showSheet(hideSheet, index) }
                }
            }
            1 -> {
                val tabScope = arg as TabIndicatorScope
                // The indicator follows the tab at the index as placed by the scope, then is
                // shifted 14 dp toward the left.
                val indicator = with(tabScope) { Modifier.tabIndicatorOffset(index) }.offset(x = (-14).dp)
                composer.compose { TabRowDefaults.SecondaryIndicator(indicator, color = ColorPalette.argbColor01) }
            }
            else -> {
                val tabPositions = arg as List<*>
                // Throws if index is outside tabPositions or the element is not a TabPosition.
                val position = tabPositions[index] as TabPosition
                // The indicator gets the tab's position and width, then 5 dp start and 55 dp end
                // padding, so the bar is drawn 60 dp narrower than the tab.
                val indicator = with(TabRowDefaults) { Modifier.tabIndicatorOffset(position) }.padding(start = 5.dp, end = 55.dp)
                composer.compose { TabRowDefaults.SecondaryIndicator(indicator, color = ColorPalette.argbColor01) }
            }
        }
    }
}
