/*
 * Account screen inflated from account_fragment, whose section switcher is supplied by injection
 * when the fragment attaches.
 */
package dalritor.applink.profile.account

import android.content.Context
import androidx.fragment.app.Fragment
import app.account.wiring.AccountSectionSwitcher
import app.settings.ui.fragmentViewBinding
import app.settings.ui.inject
import app.snackbar.FragmentCallbacks
import javax.inject.Inject
import dalritor.applink.profile.R
import dalritor.applink.profile.databinding.AccountFragmentBinding

class AccountFragment : Fragment(R.layout.account_fragment), FragmentCallbacks {
    val binding by fragmentViewBinding(AccountFragmentBinding::bind)

    /**
     * This is filled by inject() in onAttach, so reading it before the fragment attaches throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var viewModel: AccountSectionSwitcher

    override fun onAttach(context: Context) {
        super.onAttach(context)
        inject()
    }

    companion object
}
