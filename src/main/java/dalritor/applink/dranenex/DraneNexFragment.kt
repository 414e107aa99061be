/*
 * Shows a screen whose toolbar title is read through an injected string provider. It also holds
 * view bindings for the fragment layout and for two included sections.
 */
package dalritor.applink.dranenex

import android.content.Context
import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.fragmentViewBinding
import javax.inject.Inject
import app.locale.StringProvider
import app.snackbar.SecondaryToolbarFragment
import dalritor.applink.profile.databinding.ProfileIncludeGotoaccountonwebBinding
import dalritor.applink.profile.databinding.DranenexIncludeLandeNexBinding
import dalritor.applink.dranenex.databinding.DranenexFragmentBinding

// The constructor argument is the layout resource id of this fragment
class DraneNexFragment : Fragment(2131558695), SecondaryToolbarFragment {

    @Inject
    lateinit var stringProvider: StringProvider

    /**
     * Each delegate builds its binding from the fragment's view, using the bind function it is
     * given.
     */
    val binding by fragmentViewBinding(DranenexFragmentBinding::bind)
    private val goToAccountBinding by fragmentViewBinding(ProfileIncludeGotoaccountonwebBinding::bind)

    val goToValdaRaBinding by fragmentViewBinding(
        DranenexIncludeLandeNexBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before anything reads title; the title getter needs
        // stringProvider, and reading a lateinit property before it is set throws.
        AndroidSupportInjection.inject(this)
    }

    override val title: String get() = stringProvider.getString(R.string.draneNexToolbarTitle)

    companion object

}
