package app.compose

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView

/**
 * Shows [content] in the activity's modal view; the back key hides the view again and then runs
 * [onDismiss].
 */
fun showComposeModal(modalView: ComposeView, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    modalView.setContent {
        BackHandler {
            modalView.visibility = View.GONE
            onDismiss()
        }
        content()
    }
    modalView.visibility = View.VISIBLE
}
