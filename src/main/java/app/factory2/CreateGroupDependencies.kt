/*
 * Bundles the create-group screen's collaborators into one immutable holder, which
 * ObserveConnectivityLambda passes to an AccountFlowCollector.
 */
package app.factory2

import app.group.CreateGroupResultHandler
import app.group.GroupCreateViewModel
import connectivity.ConnectivityState
import dalritor.applink.groups.CreateGroupActivity

class CreateGroupDependencies(
  val createGroupActivity: CreateGroupActivity,
  val createGroupViewModel: GroupCreateViewModel,
  val mapGroupActionHelper: CreateGroupResultHandler,
  val connectivityState: ConnectivityState,
)
