/*
 * Holds the groups-list screen's collaborators as public properties, which the list lambdas and
 * GroupStateCollector read directly, and opens the create-group screen.
 */
package app.factory2

import android.content.Intent
import app.applink.prefs.PreferenceService
import app.camera.banner.LoadingOverlayHelper
import app.exitreason.ApplicationNavigationDirector
import app.group.GroupEditViewModel
import app.maps.repository.MapGroupRepository
import connectivity.ConnectivityState
import dalritor.applink.groups.CreateGroupActivity
import dalritor.applink.groups.MyGroupsActivity
import subscription.storage.StorageSubscriptionsRepository

class MyGroupsController(
  val activity: MyGroupsActivity,
  val storageSubscriptionsRepository: StorageSubscriptionsRepository,
  val groupListViewModel: GroupEditViewModel,
  val groupsNavigationDelegate: ApplicationNavigationDirector,
  val groupRepository: MapGroupRepository,
  val baseLoadingOverlayHelper: LoadingOverlayHelper,
  val connectivityState: ConnectivityState,
  val preferenceService: PreferenceService,
) {
  /**
   * Logs through the navigation director's logger, then starts CreateGroupActivity for a result
   * with request code 0, so the result comes back to this activity with that code.
   */
  fun navigateToCreateGroup() {
    val logger = groupsNavigationDelegate.logger
    logger.log("ApplicationNavigationDirector navigateToAdminActivity")
    val i = Intent(activity, CreateGroupActivity::class.java)
    activity.startActivityForResult(i, 0)
  }
}
