/*
 * Runs as a no-argument callback: kind 0 finishes the create-group activity, and any other kind
 * saves or updates a marker under the view model's current group name.
 */
package app.factory2

import dalritor.applink.groups.CreateGroupActivity

class CreateGroupCallback(
  private val activity: CreateGroupActivity,
  private val kind: Int,
) : () -> Unit {
  override fun invoke() {
    when (kind) {
      0 -> activity.finish()
      else -> {
        val ctrl = activity.createGroupFragmentController
        val name = ctrl.createGroupViewModel.state.value.groupName
        ctrl.mapGroupActionHelper.saveOrUpdateMarker(name)
      }
    }
  }
}
