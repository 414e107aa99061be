/*
 * Checks LaunchDarklyServiceImpl with real preferences and a billing service that always reports
 * "CA". Flag values are set on the LDClient singleton with putFlag. Local overrides are a JSON
 * object of flag keys stored in the last-login preferences.
 */
package app.applink.prefs

import billing.BillingService
import clock.TimeProvider
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import flags.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LaunchDarklyServiceImplTest {
    private val application = RuntimeEnvironment.getApplication()
    private val billing = object : BillingService {
        override fun getCountryCode(): String? = "CA"
        override fun setOnCountryCodeRetrievedListener(listener: (String) -> Unit) {}
    }

    private fun service() = LaunchDarklyServiceImpl(PreferenceService(application, TimeProvider()), application, billing)

    @Test
    fun anOverrideWinsAndFlagsWithoutOneAreEvaluated() {
        // The override is committed synchronously before the service is built, and it maps the
        // map-grouping key to true.
        application.getSharedPreferences("applink_lastloginprefs", 0).edit()
            .putString(PREF_LAUNCHDARKLY_OVERRIDDEN_FLAGS, """{"${FeatureFlag.IS_MAP_GROUPING_ENABLED.key}":true}""")
            .commit()
        val service = service()
        LDClient.get().putFlag(FeatureFlag.IS_WIND_MAP_ENABLED.key, LDValue.of(true))

        // The override wins. The wind-map flag has no override and takes its LDClient value. The
        // weather-map flag has neither and reads as off.
        assertTrue(service.isFlagOn(FeatureFlag.IS_MAP_GROUPING_ENABLED))
        assertTrue(service.isFlagOn(FeatureFlag.IS_WIND_MAP_ENABLED))
        assertFalse(service.isFlagOn(FeatureFlag.IS_WEATHER_MAP_ENABLED))
    }

    @Test
    fun cameraModelListIsEmptyUnlessTheFlagHoldsAList() {
        val service = service()
        val key = FeatureFlag.OTA_JOURNEY_CAMERA_MODEL_LIST.key
        LDClient.get().putFlag(key, LDValue.parse("""["M1","M2"]"""))
        assertEquals(listOf("M1", "M2"), service.getCameraModelList())
        // A flag value that is not a JSON array gives an empty list rather than an error.
        LDClient.get().putFlag(key, LDValue.of("not a list"))
        assertEquals(emptyList<String>(), service.getCameraModelList())
    }
}
