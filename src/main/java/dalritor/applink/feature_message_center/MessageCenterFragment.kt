package dalritor.applink.feature_message_center

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.launch
import app.logging.LogLevel
import app.logging.Logger2
import app.messagecenter2.ConnectivityObserverCoroutine
import app.messagecenter2.MessageCenterViewModel
import app.messagecenter2.UnreadNotificationCoroutine

class MessageCenterFragment : Fragment() {

    lateinit var messageCenterViewModel: MessageCenterViewModel

    val logger = Logger2(LogLevel.NONE, false, 0)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        logger.debug("MessageCenterFragment onAttach")
        // Injection must happen here so messageCenterViewModel is set before onCreateView reads
        // it; the lateinit property throws otherwise.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        logger.debug("MessageCenterFragment onCreateView")

        messageCenterViewModel.logger.debug("MessageCenterViewModel init")
        // Both watchers run in viewModelScope, so they outlive this view and stop only when the
        // ViewModel is cleared; every onCreateView call launches another pair.
        messageCenterViewModel.viewModelScope.launch(messageCenterViewModel.ioDispatcher) {
            ConnectivityObserverCoroutine(messageCenterViewModel)(this)
        }
        messageCenterViewModel.viewModelScope.launch(messageCenterViewModel.ioDispatcher) {
            UnreadNotificationCoroutine(messageCenterViewModel)(this)
        }

        // The whole screen is a Compose tree; no XML layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                BasicAppComposable(messageCenterViewModel)
            }
        }
    }
}
