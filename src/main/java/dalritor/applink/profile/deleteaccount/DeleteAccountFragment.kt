/*
 * Shows the delete-account screen as Compose content. onCreateView returns a ComposeView whose
 * content is DeleteAccountScreen, handed this fragment and with it the injected controller and
 * repository and the fragment's state fields.
 */
package dalritor.applink.profile.deleteaccount

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import app.deleteaccount.DeleteAccountRepository
import app.deleteaccount.ProfileNavigationController
import dagger.android.support.AndroidSupportInjection
import app.deleteaccount.state.CheckPasswordState
import javax.inject.Inject
import app.logging.LogLevel
import app.logging.Logger2
import androidx.compose.runtime.mutableStateOf
import app.snackbar.ScreenProvider

class DeleteAccountFragment : Fragment(), ScreenProvider {
    @Inject lateinit var deleteAccountFragmentController: ProfileNavigationController
    @Inject lateinit var deleteAccountRepository: DeleteAccountRepository

    val state: Logger2 = Logger2(LogLevel.NONE, false, 0)
    /**
     * Compose state that starts as CheckPasswordState(false, false). Assigning a new value
     * recomposes any composable that reads it.
     */
    val stateHolder = mutableStateOf(CheckPasswordState(false, false))

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // onAttach runs before onCreateView, so the controller and the repository are set before the
        // screen is composed.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws when the fragment has no context, but onCreateView runs after
        // onAttach, so a context is present here.
        val view = ComposeView(requireContext())
        view.setContent { DeleteAccountScreen(this@DeleteAccountFragment) }
        return view
    }
}
