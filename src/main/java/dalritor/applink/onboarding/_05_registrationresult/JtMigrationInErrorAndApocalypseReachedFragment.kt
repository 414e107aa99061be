/*
 * Shows the error screen for a failed JT migration. The fragment takes no arguments and binds its
 * layout and an included top header lazily through view binding delegates.
 */
package dalritor.applink.onboarding._05_registrationresult

import android.os.Bundle
import androidx.fragment.app.Fragment
import ca.includedViewBinding
import ca.viewBinding
import com.dalritor.dalritorApp.R
import dd.AppInjector
import xp.Injectable
import zt.BindJtMigration
import zt.BindTopHeader

/**
 * Screen shown when the JT migration is in error.
 */
class JtMigrationInErrorAndApocalypseReachedFragment : Fragment(R.layout.onboarding_05_jtmigration_fragment), Injectable {
    companion object {
        fun newInstance() = JtMigrationInErrorAndApocalypseReachedFragment().apply {
        }
    }

    private val binding by viewBinding(BindJtMigration)

    private val headerBinding by includedViewBinding(BindTopHeader)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Dependencies are injected before super.onCreate runs.
        AppInjector.inject(this)
        super.onCreate(savedInstanceState)
    }
}
