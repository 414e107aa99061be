/*
 * Opens the group screens and focuses the map on a camera. openMyGroups starts MyGroupsActivity,
 * passing along whether to go straight to creating a group. openGroupSettings starts
 * GroupSettingActivity, but only when the view model's current UI state holds a selected locked
 * group. focusOnCamera, also reached as selectCamera, stores the camera id in preferences and then
 * asks the restore helper to focus on it. Both activities are started for a result from the
 * fragment's hosting activity with request code 0, and an empty view-created callback is
 * registered on the fragment's lifecycle.
 */
package app.map.ui

import android.content.Intent
import app.account.AccountRepository
import app.applink.prefs.PreferenceService
import app.banner2.UpdateVersionBannerHelper
import app.banner2.UpdateVersionBannerRepository
import app.cameralist.controller.CameraListNavigationDelegate
import app.exitreason.ApplicationNavigationDirector
import app.insiders.FreeInsidersClubTrialHelper
import app.location.UserLocationHelper
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.map.advanced.EvleRenViewHelper
import app.maps.restore.MapsRestoreHelper
import app.model.CameraId
import app.settings.ui.LifecycleObservers
import javax.inject.Inject
import dalritor.applink.groups.GroupSettingActivity
import dalritor.applink.groups.MyGroupsActivity
import dalritor.applink.maps.mapbox.EvleRenFragment

/**
 * Opens the group screens and focuses the map on a camera, always through the activity hosting the
 * injected EvleRenFragment.
 */
class EvleRenNavigator @Inject constructor(
    private val evleRenFragment: EvleRenFragment,
    private val gpsUserLocationHelper: UserLocationHelper,
    private val evleRenViewHelper: EvleRenViewHelper,
    private val evleRenViewModel: EvleRenViewModel,
    private val stringProvider: StringProvider,
    private val updateVersionBannerRepository: UpdateVersionBannerRepository,
    private val updateVersionBannerHelper: UpdateVersionBannerHelper,
    private val mapsRestoreHelper: MapsRestoreHelper,
    private val groupsNavigationDelegate: ApplicationNavigationDirector,
    private val accountRepository: AccountRepository,
    private val freeInsidersClubTrialHelper: FreeInsidersClubTrialHelper,
    val cameraListNavigationDelegate: CameraListNavigationDelegate,
    private val preferenceService: PreferenceService
) {

    /**
     * Set to LogLevel.NONE; the methods shown log through the navigation director's logger
     * instead.
     */
    private val logger: Logger2 = Logger2(LogLevel.NONE, false, 0)

    /** The map fragment, under the name the map's dialogs read it. */
    val fragment: EvleRenFragment get() = evleRenFragment

    init {
        LifecycleObservers(this::onViewCreated, evleRenFragment)
    }

    private fun onViewCreated() {
    }

    fun openMyGroups(navigateToCreate: Boolean) {
        // requireActivity throws when the fragment is not attached, so these calls only work while
        // it has a host.
        val context = evleRenFragment.requireActivity()
        groupsNavigationDelegate.logger.debug("ApplicationNavigationDirector navigateToAdminActivity")

        val intent = Intent(
            context, MyGroupsActivity::class.java
        )
        // The receiving screen reads the flag under the key "navigateToCreate".
        intent.putExtra("navigateToCreate", navigateToCreate)
        // Request code 0 is also used for group settings, so a result alone cannot tell the two
        // screens apart by code.
        context.startActivityForResult(intent, 0)
    }

    fun openGroupSettings() {
        // Reads a snapshot of the current UI state; later state changes do not affect this call.
        val state = evleRenViewModel.uiState.value
        val group = state.selectedLockedGroup

        // With no selected locked group, nothing is started.
        if (group != null) {
            val context = evleRenFragment.requireActivity()
            val intent = Intent(context, GroupSettingActivity::class.java)
            // The group is passed under the key "group".
            intent.putExtra("group", group)
            context.startActivityForResult(intent, 0)
        }
    }

    /** The same, under the name the home screen's marker selection calls. */
    fun selectCamera(cameraId: CameraId) = focusOnCamera(cameraId)

    fun focusOnCamera(cameraId: CameraId) {
        val cameraIdStr = cameraId.value
        // The id string is saved in preferences before the restore helper is asked to focus on the
        // camera.
        preferenceService.setSelectedCameraId(cameraIdStr)
        mapsRestoreHelper.onMapInitializedFocusOnCamera(cameraId)
    }
}
