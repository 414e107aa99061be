package app.dranenex

import app.applink.prefs.LaunchDarklyServiceImpl
import app.logging.LogLevel
import app.logging.Logger2
import app.navigation.NavigationCallback
import app.camera.CameraModel
import app.api.provider.ServerEndpointService
import flags.FeatureFlag

// Reads the feature flag that controls the change-plan button.
class DraneNexChangePlanHelper(
    private val serverEndpointService: ServerEndpointService,
    private val launchDarklyService: LaunchDarklyServiceImpl,
    private val externalBrowserNavigationDelegate: NavigationCallback,
) {
    private val logger = Logger2(LogLevel.NONE, false, 0)

    /**
     * The flag is read on every call and never cached, so a change shows up the next time the
     * button state is checked.
     */
    fun isChangePlanButtonEnabled(): Boolean {
        val changePlanBtnFlagEnabled = launchDarklyService.isFlagOn(
            flag = FeatureFlag.IS_WEBAPP_PURCHASES_REDIRECTION_ENABLED
        )
        logger.warn("DraneNexChangePlanHelper isChangePlanBtnFlagEnabled: $changePlanBtnFlagEnabled")
        return changePlanBtnFlagEnabled
    }

    /** The same flag under the name that the plan screen's go-to-website popup reads. */
    fun isEligible(): Boolean = isChangePlanButtonEnabled()

    /** Plans are changed in the web app: on the camera's page there, or on its home without one. */
    fun changePlan(camera: CameraModel?) {
        val url = if (camera != null) serverEndpointService.getCameraUrl(camera.id.value) else serverEndpointService.getWebappUrl()
        logger.debug("DraneNexChangePlanHelper changePlan $url")
        externalBrowserNavigationDelegate.onNavigate(url)
    }
}
