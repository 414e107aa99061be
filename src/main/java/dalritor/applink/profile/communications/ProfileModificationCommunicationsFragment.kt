package dalritor.applink.profile.communications

import android.content.Context
import androidx.fragment.app.Fragment
import app.profile.communications.ProfileModificationCommunicationsViewModel
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.fragmentViewBinding
import javax.inject.Inject
import app.model.LoadingState
import app.fragments.observers.Gate
import androidx.compose.material.ModalBottomSheetValue
import app.snackbar.FragmentCallbacks
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.ProfileIncludeHeaderBinding
import dalritor.applink.profile.databinding.ProfileModificationCommunicationsFragmentBinding

/**
 * Any sheet state other than Hidden counts as open here, so a back press during a partial or
 * transitional state is consumed too.
 */
class ProfileModificationCommunicationsFragment :
    Fragment(R.layout.profile_modification_communications_fragment), FragmentCallbacks, Gate {

    val binding by fragmentViewBinding(ProfileModificationCommunicationsFragmentBinding::bind)
    val headerBinding by fragmentViewBinding(ProfileIncludeHeaderBinding::bind)

    @Inject lateinit var controller: ProfileModificationCommunicationsViewModel
    /** The view model, under the name the fragment reads it by; the injector sets [controller]. */
    val profileModificationCommunicationsFragmentController: ProfileModificationCommunicationsViewModel get() = controller

    // Consumes the back press only while the sheet is visible.
    fun onBackPressed(): Boolean {
        val controller = profileModificationCommunicationsFragmentController
        return if (controller.sheetState == ModalBottomSheetValue.Hidden) {
            false
        } else {
            // The press is consumed after handing the action to the controller, so the system does
            // not also pop this fragment.
            controller.handleAction(LoadingState)
            true
        }
    }

    /** The home screen's back press asks this screen first: true when it consumed it. */
    override fun isEnabled(): Boolean = onBackPressed()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must finish before onBackPressed reads the lateinit controller; reading it
        // earlier throws UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
    }

    companion object
}
