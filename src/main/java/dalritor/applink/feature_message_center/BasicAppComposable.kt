/*
 * Wraps the message center in a default MaterialTheme and passes it the view model's own logger.
 */
package dalritor.applink.feature_message_center

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import app.messagecenter.MessageCenter
import app.messagecenter2.MessageCenterViewModel

/** The message center in the app's theme. */
@Composable
fun BasicAppComposable(viewModel: MessageCenterViewModel) {
    MaterialTheme {
        MessageCenter(viewModel, viewModel.logger)
    }
}
