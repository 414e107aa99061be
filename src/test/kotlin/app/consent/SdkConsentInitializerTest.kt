/*
 * Checks two things about SdkConsentInitializer. The first is whether the consent dialog is
 * needed, given the consent feature flag and the SDKs registered with the initializer. The second
 * is how granted categories start or stop the SDKs held by a ConsentSdkManager. RecordingSdk
 * stands in for each SDK, so its running state can be read afterwards.
 */
package app.consent

import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import billing.BillingService
import clock.TimeProvider
import com.dorrotro.mobile_sdk.data.model.Category
import com.dorrotro.mobile_sdk.testApp
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import dalritor.applink.base.sdk.impl.DorrotroSdk
import flags.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The consent check that the splash screen runs before it opens any screen.
@RunWith(RobolectricTestRunner::class)
class SdkConsentInitializerTest {
    private val app = testApp(online = false)
    private val preferences = PreferenceService(app, TimeProvider())
    /**
     * The billing stub always reports "CA" and never calls the listener it is given.
     */
    private val flags = LaunchDarklyServiceImpl(preferences, app, object : BillingService {
        override fun getCountryCode(): String? = "CA"
        override fun setOnCountryCodeRetrievedListener(listener: (String) -> Unit) {}
    })

    /**
     * Start and stop only flip running and report success, so an assertion sees exactly what the
     * initializer asked of each SDK.
     */
    private class RecordingSdk : Startable {
        var running = false
        override fun start(): Boolean {
            running = true
            return true
        }
        override fun stop(): Boolean {
            running = false
            return true
        }
    }

    /**
     * Sets the consent flag on the client from LDClient.get(). Any test that turns it on must turn
     * it off again.
     */
    private fun consentFlag(on: Boolean) =
        LDClient.get().putFlag(FeatureFlag.IS_DORROTRO_CONSENT_ENABLED.key, LDValue.of(on))

    @Test
    fun theDialogIsNeededOnlyWithTheFlagOnAndNoConsentStored() {
        val withSdk = SdkConsentInitializer(ConsentSdkManager(emptyMap()), flags, preferences,
            mapOf(SdkType.DORROTRO to DorrotroSdk(app, preferences)))
        // No SDK is registered here, so this initializer shows whether the dialog also depends on
        // having an SDK to ask about.
        val withoutSdk = SdkConsentInitializer(ConsentSdkManager(emptyMap()), flags, preferences, emptyMap())

        consentFlag(false)
        assertFalse(withSdk.shouldShowConsentDialog())

        consentFlag(true)
        try {
            assertTrue(withSdk.shouldShowConsentDialog())
            assertFalse(withoutSdk.shouldShowConsentDialog())
        } finally {
            // The flag client is shared by the tests of this sandbox.
            consentFlag(false)
        }
    }

    @Test
    fun grantedCategoriesStartTheirSdksAndTheOthersStop() {
        val analytics = RecordingSdk()
        // Marketing starts out running, so a stop call shows up in the final check.
        val marketing = RecordingSdk().apply { running = true }
        val initializer = SdkConsentInitializer(
            ConsentSdkManager(mapOf(SdkType.FIREBASE_ANALYTICS to analytics, SdkType.SALESFORCE_MARKETING to marketing)),
            flags, preferences, emptyMap(),
        )

        // Marketing is not among the granted categories, and Essential has no SDK registered here.
        initializer.applyConsentCategories(listOf(Category.Essential, Category.Analytics))

        assertEquals(true to false, analytics.running to marketing.running)
    }
}
