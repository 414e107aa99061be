/*
 * Shows the dranenex_level2_fragment layout, exposes its view binding and receives a
 * StringProvider from Dagger when it is attached.
 */
package dalritor.applink.dranenex.level2

import android.content.Context
import androidx.fragment.app.Fragment
import app.locale.StringProvider
import app.snackbar.FragmentCallbacks
import dalritor.applink.dranenex.R
import dalritor.applink.dranenex.databinding.DranenexLevel2FragmentBinding
import dagger.android.support.AndroidSupportInjection
import app.settings.ui.FragmentViewBindings

class DraneNexLevel2Fragment :
    Fragment(R.layout.dranenex_level2_fragment), FragmentCallbacks {

    /**
     * Set by AndroidSupportInjection in onAttach. Reading it before the fragment is attached throws.
     */
    lateinit var injector: StringProvider

    val binding: DranenexLevel2FragmentBinding by FragmentViewBindings.viewBinding(this, DranenexLevel2FragmentBinding::bind)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs right after super.onAttach, so injector is set before onCreate and any
        // view callbacks.
        AndroidSupportInjection.inject(this)
    }

    companion object {

    }
}
