/*
 * Wraps SupportDetailScreen in MaterialTheme with ComponentStyles.typography, passing the view
 * model, the nullable free-trial helper and the nullable dismiss callback through unchanged.
 */
package app.camera.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.channel.ContactState
import app.insiders.FreeInsidersClubTrialHelper
import app.theme.ComponentStyles

object SupportSheet {
    @Composable
    fun SupportSheetContent(viewModel: ContactState, freeTrialHelper: FreeInsidersClubTrialHelper?, onDismiss: (() -> Unit)?) {
        MaterialTheme(typography = ComponentStyles.typography) {
            SupportDetailScreen(freeTrialHelper, viewModel, onDismiss)
        }
    }

}
