/*
 * Turns the consent dialog's accept and deny callbacks into a single deferred outcome, Accept with
 * the chosen categories or Deny.
 */
package app.consent

import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.ui.consent_variant.ConsentDialog
import kotlinx.coroutines.CompletableDeferred

class ConsentDialogResultListener(private val result: CompletableDeferred<ConsentAction>) :
    ConsentDialog.OnConsentResultListener {
    override fun onAccept(consentedTo: List<Category>) {
        // The first callback wins. Any later accept or deny is ignored once the deferred is
        // completed.
        if (!result.isCompleted) {
            result.complete(Accept(consentedTo))
        }
    }

    override fun onDeny() {
        if (!result.isCompleted) {
            // Denial resolves to Deny, not an empty Accept.
            result.complete(Deny.INSTANCE)
        }
    }
}
