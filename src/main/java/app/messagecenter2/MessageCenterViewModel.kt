package app.messagecenter2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.snackbar.SnackbarMessage
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.model.CameraId
import app.cameralist.controller.CameraListRepository
import connectivity.ConnectivityState
import app.camera.banner.NoConnectivityBannerHelper
import app.camera.banner.DateStringHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import navigation.MessageCenterNavigationDelegate
import di.providers.NotificationRepository
import app.applink.prefs.PreferenceService
import app.profile.base.NavigationDelegate
import dalritor.applink.feature_message_center.MessageCenterFragment
import uistate.NotificationCollectState

/**
 * ViewModel for the message center screen.
 */
class MessageCenterViewModel(
    val stringProvider: StringProvider,
    internal val ioDispatcher: CoroutineDispatcher,
    internal val connectivityState: ConnectivityState,
    internal val noConnectivityBannerHelper: NoConnectivityBannerHelper,
    internal val zalmeVexManageFragment: MessageCenterFragment,
    internal val notificationRepository: NotificationRepository,
    val profileNavigationDelegate: NavigationDelegate,
    private val cameraListRepository: CameraListRepository,
    val timeSpanHelper: DateStringHolder,
    val messageCenterNavigationDelegate: MessageCenterNavigationDelegate,
    internal val preferenceService: PreferenceService
) : ViewModel() {

    internal val logger = Logger2(LogLevel.NONE, false, 0)

    /** The navigation delegate, under the name the back action reads (the home director). */
    internal val director: NavigationDelegate get() = profileNavigationDelegate

    internal val _uiState: MutableStateFlow<NotificationCollectState?> = MutableStateFlow(null)
    val uiState: StateFlow<NotificationCollectState?> = _uiState.asStateFlow()

    internal val _isOnlineState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isOnline: StateFlow<Boolean> = _isOnlineState.asStateFlow()

    internal val _unreadBadgeCount: MutableStateFlow<Int> = MutableStateFlow(0)
    val unreadBadgeCount: StateFlow<Int> = _unreadBadgeCount

    internal val _hasMoreState: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val hasMore: StateFlow<Boolean> = _hasMoreState.asStateFlow()

    /**
     * Toggled on pull to refresh to restart the paged notifications
     */
    internal val isRefreshingState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** The message that the screen's snackbar shows next; cleared once it has been shown. */
    val selectedCameraState: MutableState<SnackbarMessage?> = mutableStateOf(null)

    @OptIn(ExperimentalCoroutinesApi::class)
    val pagedNotifications = isRefreshingState
        .flatMapLatest { notificationRepository.getPagedNotifications() }
        .catch { error -> ApiErrorCoroutine(this@MessageCenterViewModel)(this, error) }
        .cachedIn(viewModelScope)

    val notifications = notificationRepository.getCachedNotifications()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Returns the name of the given camera, cut to 10 characters followed by "..." when longer
     */
    fun getCameraName(selectedMenuCamera: CameraId?): String? {
        logger.d("MessageCenterViewModel getCameraName")
        var cameraLabel: String? = null
        val cameraName = selectedMenuCamera?.value
        if (!cameraName.isNullOrEmpty()) {
            // Find the camera whose id matches the selected one
            val selectedCameraItem =
                cameraListRepository.state.list.find { camera ->
                    camera.id == selectedMenuCamera
                }
            cameraName?.let {
                cameraLabel = selectedCameraItem?.title.orEmpty().let { label ->
                    if (label.length > 10) {
                        "${label.take(10)}..."
                    } else {
                        label
                    }
                }
            }
        }

        return cameraLabel
    }

    fun pullToRefresh() {
        logger.d("MessageCenterViewModel pullToRefresh")
        notificationRepository.isInitialLoad = true
        notificationRepository.currentPagingSource?.invalidate()
        isRefreshingState.value = !isRefreshingState.value
    }
}
