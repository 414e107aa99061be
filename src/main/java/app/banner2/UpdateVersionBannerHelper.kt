/*
 * Shows or hides a home-screen banner that asks the user to update either the app or the device
 * OS. displayBanner stores the incoming model in bannerModelState. It then compares the device SDK
 * level with the model's minimum API level and passes that choice to updateBannerUI, which edits
 * the view binding on the main dispatcher. The OS banner wins over the app-update banner, and only
 * the app-update button routes through killSwitchDelegate.
 */
package app.banner2

import android.os.Build
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import app.exitreason.ApplicationNavigationDirector
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.settings.ui.setClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.base.R
import dalritor.applink.base.databinding.BaseUpdateVersionBannerBinding

class UpdateVersionBannerHelper(
    val killSwitchDelegate: ApplicationNavigationDirector,
    private val stringProvider: StringProvider
) {
    /**
     * Starts as inactive with API level 29 and version 10 until displayBanner replaces it; nothing
     * in this class reads it back.
     */
    val bannerModelState = MutableStateFlow(UpdateVersionBannerModel(false, 29, 10))
    val logger = Logger2(LogLevel.NONE, false, 0)

    fun displayBanner(lifecycleScope: LifecycleCoroutineScope, binding: BaseUpdateVersionBannerBinding, updateVersionBannerModel: UpdateVersionBannerModel) {
        logger.debug("UpdateVersionBannerHelper displayBanner")
        val minOsVersion = updateVersionBannerModel.minimumSupportedOSVersionName
        val isSoftKillActive = updateVersionBannerModel.killSwitchMode
        bannerModelState.value =
            UpdateVersionBannerModel(isSoftKillActive, updateVersionBannerModel.minimumSupportedOSApiLevel, minOsVersion)
        // Example: a device on API 28 with a minimum of 29 gets the OS banner whatever
        // killSwitchMode says; on API 29 or above, the app-update banner shows only if
        // killSwitchMode is true.
        if (Build.VERSION.SDK_INT < updateVersionBannerModel.minimumSupportedOSApiLevel) {
            updateBannerUI(lifecycleScope, true, binding, minOsVersion, isSoftKillActive)
        } else {
            updateBannerUI(lifecycleScope, false, binding, minOsVersion, isSoftKillActive)
        }
    }

    fun updateBannerUI(
        lifecycleScope: LifecycleCoroutineScope,
        isOSBanner: Boolean,
        binding: BaseUpdateVersionBannerBinding,
        minOSVersion: Int,
        isSoftKillSwitchEnabled: Boolean
    ) {
        logger.debug("UpdateVersionBannerHelper updateBannerUI isOSBanner $isOSBanner isSoftKillSwitchEnabled $isSoftKillSwitchEnabled")
        // The work runs in the lifecycle scope, so it is cancelled with the lifecycle, and
        // withContext(Dispatchers.Main) keeps all view access on the main thread.
        lifecycleScope.launch {
            withContext(Dispatchers.Main) {
                binding.run {
                    // Hidden first so each branch starts from a known state; only the two banner
                    // cases make it visible again.
                    root.visibility = View.GONE
                    if (!isOSBanner) {
                        if (isSoftKillSwitchEnabled) {
                            logger.debug("UpdateVersionBannerHelper updateBannerUI appUpdate Banner")
                            root.visibility = View.VISIBLE
                            homeSoftkillBannerTitle.text =
                                stringProvider.getString(R.string.app_update_a2)
                            homeSoftkillBannerBtn.text =
                                stringProvider.getString(R.string.force_update_button_text_a2)
                            homeSoftkillBannerBtn.visibility = View.VISIBLE
                            // Only the app-update banner sets a click listener; the OS banner
                            // hides the button instead.
                            homeSoftkillBannerBtn.setClickListener { killSwitchDelegate.onNavigateToAppUpdateScreen() }
                        } else {
                            root.visibility = View.GONE
                        }
                    } else {
                        root.visibility = View.VISIBLE
                        logger.debug("UpdateVersionBannerHelper updateBannerUI OSUpdate Banner")
                        homeSoftkillBannerTitle.text =
                            stringProvider.getString(R.string.os_update_a2).replace("{min_version_name_android}", minOSVersion.toString())
                        homeSoftkillBannerBtn.visibility = View.GONE
                    }
                }
            }
        }
    }
}
