package app.messagecenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * Both slots draw the same empty state. Which one is used depends on the active list branch.
 */
object MessageCenterPlaceholderLambda {
    // Empty-state item for the notification list
    val FIRST: @Composable LazyItemScope.() -> Unit = { EmptyNotificationsState() }

    // Empty-state item for the paged message list
    val SECOND: @Composable LazyItemScope.() -> Unit = { EmptyNotificationsState() }
}
