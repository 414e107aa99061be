/*
 * Builds the soft kill switch state from two remote feature flags: a boolean saying whether the
 * switch is on, and a JSON value giving the minimum Android API level and version name.
 * updateSoftKillSwitchState reads both synchronously and publishes them as one model in
 * softKillSwitchState.
 */
package app.banner2

import app.applink.prefs.LaunchDarklyServiceImpl
import flags.FeatureFlag
import app.logging.LogLevel
import app.logging.Logger2
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow

class UpdateVersionBannerRepository(private val ioDispatcher: CoroutineDispatcher, private val launchDarklyService: LaunchDarklyServiceImpl) {
    private val logger = Logger2(LogLevel.NONE, false, 0)
    val softKillSwitchState = MutableStateFlow(UpdateVersionBannerModel(false, 29, 10))

    fun updateSoftKillSwitchState() {
        val softKillSwitchActive = launchDarklyService.isFlagOn(FeatureFlag.IS_SOFT_KILL_SWITCH_ENABLED)
        // With no value, the flag falls back to JSON null; Gson parses "null" to null, and the
        // elvis below turns that into an empty map.
        val minVersionValue = LDClient.get().jsonValueVariation("minimum-android-os-version", LDValue.ofNull())
        val type = object : TypeToken<Map<String, Double>>() {}.type
        // Gson reads the numbers as Double here, so 29 arrives as 29.0 and toInt below truncates
        // it back to 29.
        val versionMap: Map<String, Double> = Gson().fromJson(minVersionValue.toJsonString(), type) ?: emptyMap()
        // A missing key yields 0, and an API level of 0 can never trigger the OS banner, because
        // every SDK level is at least 0.
        val minApiLevel: Number = versionMap["minimum_api_level"] ?: 0
        val minVersionName: Number = versionMap["minimum_version_name"] ?: 0
        logger.debug("UpdateVersionBannerRepository defineSoftKilSwitchState softKillSwitchActive$softKillSwitchActive minimum api level: $minApiLevel")
        softKillSwitchState.value = UpdateVersionBannerModel(softKillSwitchActive, minApiLevel.toInt(), minVersionName.toInt())
    }
}
