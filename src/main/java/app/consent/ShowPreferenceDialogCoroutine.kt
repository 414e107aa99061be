/*
 * Shows the storage preference dialog after the initializer has waited for the consent manager's
 * configuration. The dialog gets a StorageConsentStoredListener, which applies the saved choices
 * and then calls onDone. The function returns as soon as the dialog is shown, so onDone, not the
 * return, signals that the user has finished. A non-cancellation error is logged and swallowed,
 * and in that case this code never calls onDone.
 */
package app.consent

import androidx.fragment.app.FragmentActivity
import com.dorrotro.mobile_sdk.ConsentManager
import com.dorrotro.mobile_sdk.ui.consent_categories.StoragePreferenceDialog
import kotlin.coroutines.cancellation.CancellationException

suspend fun showPreferenceDialog(
    initializer: SdkConsentInitializer,
    consentManager: ConsentManager,
    activity: FragmentActivity,
    onDone: () -> Unit
) {
    try {
        initializer.logger.debug("SdkConsentInitializer waiting for Dorrotro translations to load for preference manager")
        // Wait for Dorrotro translations to load before attempting to show the preference dialog
        initializer.waitForDorrotroConfig(consentManager)
        initializer.logger.debug("SdkConsentInitializer building StoragePreferenceDialog")
        val dialogBuilder = StoragePreferenceDialog.Builder(activity, consentManager)
            .setOnConsentStoredListener(StorageConsentStoredListener(initializer, onDone))
        initializer.logger.debug("SdkConsentInitializer showing StoragePreferenceDialog as dialog")
        dialogBuilder.showAsDialog(activity.supportFragmentManager)
        initializer.logger.debug("SdkConsentInitializer StoragePreferenceDialog shown successfully")
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        initializer.logger.error("SdkConsentInitializer error showing preference manager dialog", e)
    }
}
