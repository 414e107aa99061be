/*
 * Suspending wrapper that returns the consent manager's isReady result.
 */
package app.consent

import com.dorrotro.mobile_sdk.ConsentManager

suspend fun waitForReady(consentManager: ConsentManager) = consentManager.isReady()
