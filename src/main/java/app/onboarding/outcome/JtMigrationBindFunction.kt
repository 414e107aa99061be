package app.onboarding.outcome

import android.view.View
import dalritor.applink.onboarding.databinding.Onboarding05JtmigrationFragmentBinding

/**
 * Binding function for the JT migration layout: maps inflated layout view to Onboarding05JtmigrationFragmentBinding.
 */
object JtMigrationBindFunction : Function1<View, Onboarding05JtmigrationFragmentBinding> {
    /**
     * The view must already be inflated from the JT migration layout, or bind fails.
     */
    override operator fun invoke(view: View): Onboarding05JtmigrationFragmentBinding =
        Onboarding05JtmigrationFragmentBinding.bind(view)
}
