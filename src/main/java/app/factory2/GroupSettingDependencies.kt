/*
 * Groups the settings screen's collaborators into one immutable holder with no logic of its own.
 * ObserveGroupsLambda uses it to reach the connectivity flow, and SaveGroupNameLambda uses it to
 * call the group repository with a name.
 */
package app.factory2

import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import app.exitreason.ApplicationNavigationDirector
import app.group.GroupSettingSaveHelper
import app.group.GroupSettingViewModel
import app.maps.repository.MapGroupRepository
import connectivity.ConnectivityState
import dalritor.applink.groups.GroupSettingActivity

class GroupSettingDependencies(
  val activity: GroupSettingActivity,
  val groupSettingViewModel: GroupSettingViewModel,
  val groupRepository: MapGroupRepository,
  val baseLoadingOverlayHelper: LoadingOverlayHelper,
  val settingGroupActionHelper: GroupSettingSaveHelper,
  val connectivityState: ConnectivityState,
  val accountRepository: AccountRepository,
  val groupsNavigationDelegate: ApplicationNavigationDirector,
)
