package app.sections.compose

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.compose.layout.compose

/**
 * The snackbar that a SnackbarHost shows for each message (SlotContent's snackbar slot): material3's
 * Snackbar with the message, its action and its dismiss button. [state] is the screen state that
 * the slot was built with and [kind] the slot's number; every kind draws the same snackbar.
 */
class SlotTextLambda(
    @JvmField val state: State<*>?,
    @JvmField val kind: Int,
) : Function3<SnackbarData, Composer, Int, Unit> {
    override fun invoke(data: SnackbarData, composer: Composer, changed: Int) {
        composer.compose { SnackbarContent(data) }
    }
}

@Composable
private fun SnackbarContent(data: SnackbarData) = Snackbar(data)
