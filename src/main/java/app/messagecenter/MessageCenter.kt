/*
 * Builds the message center from Compose state that lives across recompositions. MessageCenter
 * collects the paged notifications, the online flag and a snackbar host, and hands them with
 * shared MutableState holders to the screen content inside a Scaffold. MessageCenterContent keeps
 * those holders current from the paging load states and connectivity, reruns the retry coroutine
 * whenever connectivity changes, and fills a pull-to-refresh LazyColumn with an optional error row
 * followed by the list lambda. EmptyNotificationsState is the placeholder text for a list with no
 * notifications.
 */
package app.messagecenter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.logging.Logger2
import app.messagecenter2.MessageCenterViewModel
import app.notification.NotificationEntity
import app.ui.actions.ActionThunk
import dalritor.applink.R
import kotlin.jvm.internal.Ref

/**
 * The message center screen: the notifications and a snackbar host.
 */
@Composable
fun MessageCenter(viewModel: MessageCenterViewModel, logger: Logger2) {
    val messages = viewModel.pagedNotifications.collectAsLazyPagingItems()
    val snackbarHostState = remember { SnackbarHostState() }
    // These three flags are shared, not derived here: MessageCenterContent writes them on each
    // recomposition, and whoever receives them reads the same instances.
    val isRefreshing = remember { mutableStateOf(false) }
    val isLoadingMore = remember { mutableStateOf(false) }
    val isFirstLoadComplete = remember { mutableStateOf(false) }
    val isOnline by viewModel.isOnline.collectAsState()
    // Remembered once with the first online value, then overwritten on every recomposition, so
    // holders of this state always see the latest isOnline.
    val isConnected = remember { mutableStateOf(isOnline) }
    isConnected.value = isOnline
    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
        Box(Modifier.padding(padding)) {
            // The call returns a function that is applied to the Scaffold's padding right away.
            MessageCenterScreenContent(
                logger, viewModel, messages, snackbarHostState, viewModel.selectedCameraState,
                isRefreshing, isLoadingMore, isFirstLoadComplete, isConnected
            )(padding)
        }
    }
}

/**
 * The notification list with pull to refresh. Online it shows the paged notifications; offline,
 * the ones stored on the device. Paging is retried once the connection comes back.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MessageCenterContent(
    logger: Logger2,
    viewModel: MessageCenterViewModel,
    imageLoader: LazyPagingItems<*>,
    isRefreshing: MutableState<Boolean>,
    isLoadingMore: MutableState<Boolean>,
    isConnected: Boolean,
    isFirstLoadComplete: MutableState<Boolean>
) {
    val scope = rememberCoroutineScope()
    // Mirrors the isConnected parameter into a state, so the retry coroutine can read later
    // changes while it is still running.
    val connectivityState = remember { mutableStateOf(isConnected) }
    connectivityState.value = isConnected
    // A reference box around a state that starts true. The retry coroutine receives the box, not
    // the value.
    val hasMore = remember { Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(true) } }
    // Restarts on each change of isConnected. The third argument is true only until a connected
    // run has completed.
    LaunchedEffect(isConnected) {
        MessageCenterRetryCoroutine(connectivityState, logger, !isFirstLoadComplete.value, viewModel, hasMore, imageLoader).invoke(this)
        // Marked only after a connected run, so an offline start still counts as the first load
        // when the connection comes back.
        if (isConnected) isFirstLoadComplete.value = true
    }
    // Recomputed on every recomposition from the paging load states, so the pull indicator follows
    // the real refresh.
    isRefreshing.value = imageLoader.loadState.refresh is LoadState.Loading
    isLoadingMore.value = imageLoader.loadState.append is LoadState.Loading

    val stored by viewModel.notifications.collectAsState()
    val storedNotifications = remember { mutableStateOf<List<NotificationEntity>>(emptyList()) }
    storedNotifications.value = stored
    val showStored = remember { mutableStateOf(false) }
    // Rebuilt only when connectivity or the paging items change. Its first argument is true while
    // offline, and showStored starts false.
    val listContent = remember(isConnected, imageLoader) {
        MessageCenterListLambda(!isConnected, showStored, storedNotifications, imageLoader, viewModel, 0)
    }
    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = { ActionThunk(7, scope, viewModel)() },
        modifier = Modifier.fillMaxSize()
    ) {
        val uiState by viewModel.uiState.collectAsState()
        LazyColumn(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(1.dp)) {
            // A non-null error message adds a row above the list content. A null uiState or a null
            // message adds nothing.
            uiState?.errorMessage?.let { message ->
                item { Text(text = message, modifier = Modifier.padding(16.dp), color = MaterialTheme.colorScheme.error) }
            }
            listContent(this)
        }
    }
}

/** Shown in place of the list when there is no notification. */
@Composable
fun EmptyNotificationsState() {
    Column(
        modifier = Modifier.fillMaxWidth().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(text = stringResource(R.string.message_center_empty), style = MaterialTheme.typography.bodyLarge)
    }
}
