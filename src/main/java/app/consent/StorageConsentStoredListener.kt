/*
 * Handles the result of storing consent preferences. On success it applies the saved categories
 * through the initializer; on failure it logs the error, with the throwable if one was given.
 * onDone runs in both cases, so the caller waiting on it is always released.
 */
package app.consent

import com.dorrotro.mobile_sdk.ConsentManager.OnConsentStoredListener
import com.dorrotro.mobile_sdk.data.model.Category

class StorageConsentStoredListener(
    private val initializer: SdkConsentInitializer,
    private val onDone: () -> Unit
): OnConsentStoredListener() {
    override fun onFailure(error: Throwable?) {
        error?.let {
            initializer.logger.error("SdkConsentInitializer failed to store consent preferences", it)
        } ?: run {
            initializer.logger.error("SdkConsentInitializer failed to store consent preferences")
        }
        onDone()
    }

    override fun onSuccess(categories: Set<Category>) {
        initializer.logger.debug("SdkConsentInitializer preference manager - user saved preferences")
        // The saved set is passed on as a list.
        initializer.applyConsentCategories(categories.toList())
        onDone()
    }
}
