package app.factory2

import app.account.AccountFlowCollector
import app.account.AccountRepository
import app.camera.banner.LoadingOverlayHelper
import app.exitreason.ApplicationNavigationDirector
import app.group.GroupMemberResultHelper
import app.group.GroupMemberViewModel
import app.maps.repository.MapGroupRepository
import dalritor.applink.groups.GroupMemberActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the references that the group member tasks share. The fields are stored as passed in and
 * never reassigned.
 */
class GroupMemberDependencies(
  val activity: GroupMemberActivity,
  val memberViewModel: GroupMemberViewModel,
  val groupMemberResultHelper: GroupMemberResultHelper,
  val groupRepository: MapGroupRepository,
  val accountRepository: AccountRepository,
  val baseLoadingOverlayHelper: LoadingOverlayHelper,
  val groupsNavigationDelegate: ApplicationNavigationDirector,
) {
  /** Hands every member list that the repository publishes to the member screen's state. */
  suspend fun collectMemberList() {
    groupRepository.groupMembersState.collect(AccountFlowCollector(this, 12))
  }

  /** Loads the group's members again; the collector above passes them on. */
  suspend fun refreshMemberList(groupId: String) {
    // On the main thread, which binds the overlay once the screen is created.
    withContext(Dispatchers.Main) { baseLoadingOverlayHelper.showLoading() }
    groupRepository.loadGroupMembers(groupId)
  }
}
