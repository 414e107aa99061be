package app.messagecenter

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import app.snackbar.SnackbarMessage
import app.logging.Logger2
import app.messagecenter2.MessageCenterViewModel

/**
 * Content for the message center screen. It passes the screen's states to MessageCenterContent
 * inside a column and shows snackbars whenever the pending message changes.
 */
class MessageCenterScreenContent(
    private val logger: Logger2,
    private val viewModel: MessageCenterViewModel,
    private val imageLoader: LazyPagingItems<*>,
    private val boundsState: SnackbarHostState,
    private val selectedCamera: MutableState<SnackbarMessage?>,
    private val state: MutableState<Boolean>,
    private val listState: MutableState<Boolean>,
    private val flag: MutableState<Boolean>,
    private val isConnected: MutableState<Boolean>
) {

    @Composable
    operator fun invoke(
        it: PaddingValues
    ) {

        Column(modifier = Modifier) {
            // The properties are renamed as they are passed on: state becomes isRefreshing,
            // listState becomes isLoadingMore and flag becomes isFirstLoadComplete. Connectivity
            // is read as a plain value during composition, so a change recomposes this call.
            MessageCenterContent(
                logger = logger,
                viewModel = viewModel,
                imageLoader = imageLoader,
                isRefreshing = state,
                isLoadingMore = listState,
                isFirstLoadComplete = flag,
                isConnected = isConnected.value
            )
        }

        // The effect restarts, cancelling any snackbar still showing, whenever the message value
        // changes. Setting an equal message again does not rerun it.
        LaunchedEffect(selectedCamera.value) {
            MessageCenterLoadCoroutine(viewModel, selectedCamera, boundsState).invoke(this)
        }
    }
}
