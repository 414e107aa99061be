/*
 * A two-argument callback that hides the dialog's loading indicator.
 */
package app.onboarding.flow

import android.view.View
import dalritor.applink.onboarding.databinding.OnboardingDeviceidentificationDialogBinding

// Hides the loading indicator; both kinds of callback do the same.
class LoadingViewVisibilityHandler(val binding: OnboardingDeviceidentificationDialogBinding, val kind: Int) : (Any, Any) -> Unit {
    /**
     * Both arguments are ignored, so it fits wherever an (Any, Any) -> Unit is expected.
     */
    override fun invoke(request: Any, result: Any) {
        when (kind) {
            0 -> binding.onboardingDeviceidentificationDialogLoading.visibility = View.GONE
            else -> binding.onboardingDeviceidentificationDialogLoading.visibility = View.GONE
        }
    }
}
