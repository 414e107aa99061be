/*
 * Shows one notification as a clickable column of title, optional content and optional creation
 * time, with the title bold while the notification is unread. A click starts marking an unread
 * item as read on the view model's scope and IO dispatcher, then runs the view model's action for
 * the item.
 */
package app.messagecenter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.messagecenter2.MarkAsReadCoroutine
import app.messagecenter2.MessageCenterViewModel
import app.notification.NotificationEntity
import app.ui.actions.ActionThunk
import kotlinx.coroutines.launch

/**
 * One notification of the message center; unread ones are in bold. A click marks it read and,
 * when it concerns a camera, opens that camera's status.
 */
@Composable
fun NotificationItem(viewModel: MessageCenterViewModel, notification: NotificationEntity) {
    val weight = if (notification.read) FontWeight.Normal else FontWeight.Bold
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable {
                // Items that are already read skip the mark-as-read call, so repeated clicks start
                // no extra work.
                if (!notification.read) {
                    // Launched on viewModelScope, the update is not cancelled when this row leaves
                    // the composition.
                    viewModel.viewModelScope.launch(viewModel.ioDispatcher) {
                        MarkAsReadCoroutine(viewModel, notification.id)(this)
                    }
                }
                // Runs on every click, read or not, right after the launch and without waiting for
                // the update to finish.
                ActionThunk(9, notification, viewModel)()
            }
            .padding(horizontal = 16.dp, vertical = 12.dp)
    ) {
        Text(text = notification.title.orEmpty(), fontWeight = weight, style = MaterialTheme.typography.titleMedium)
        // A null content or creation time leaves its line out rather than showing empty text.
        notification.content?.let { Text(text = it, style = MaterialTheme.typography.bodyMedium) }
        notification.createdAt?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
    }
}
