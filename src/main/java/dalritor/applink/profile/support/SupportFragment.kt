/*
 * A support screen that only inflates its layout, binds it lazily and requests injection once
 * attached; newInstance passes no arguments.
 */
package dalritor.applink.profile.support

import android.content.Context
import androidx.fragment.app.Fragment
import ca.viewBinding
import com.dalritor.dalritorApp.R
import dd.AppInjector
import kv.BindSupport
import xp.Injectable

/**
 * Application Support screen fragment.
 */
class SupportFragment : Fragment(R.layout.support_fragment), Injectable {
    companion object {
        fun newInstance() = SupportFragment()
    }

    private val binding by viewBinding(BindSupport)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection follows super.onAttach and comes before onCreate runs.
        AppInjector.inject(this)
    }
}
