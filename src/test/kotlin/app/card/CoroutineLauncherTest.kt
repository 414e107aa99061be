/*
 * Checks that CoroutineLauncher in mode 0, given a scope and a bottom sheet state, hides that
 * sheet.
 */
package app.card

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

@OptIn(ExperimentalMaterialApi::class)
class CoroutineLauncherTest {
    /** The location sheet's hide action (mode 0) closes the sheet it was built with. */
    @Test
    fun hideActionHidesTheSheet() {
        val sheet = ModalBottomSheetState(ModalBottomSheetValue.Expanded, Density(1f))
        // runBlocking returns only after the coroutines launched in its scope finish, so the sheet
        // has settled before the check.
        runBlocking { CoroutineLauncher(0, this, sheet).invoke() }
        assertEquals(ModalBottomSheetValue.Hidden, sheet.currentValue)
    }
}
