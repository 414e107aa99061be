/*
 * Supplies the function that turns an inflated View into its AdminFeatureFlagsBinding by calling
 * the generated bind.
 */
package app.admin.featureflags

import android.view.View
import dalritor.applink.databinding.AdminFeatureFlagsBinding

object FeatureFlagsBindingFunction : (View) -> AdminFeatureFlagsBinding {
    override fun invoke(view: View): AdminFeatureFlagsBinding = AdminFeatureFlagsBinding.bind(view)
}
