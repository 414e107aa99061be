/*
 * Suspends while the controller's group repository refreshes its group list.
 */
package app.factory2

internal class LoadGroupsLambda(private val controller: MyGroupsController) {
  suspend fun execute() {
    controller.groupRepository.refreshGroupList()
  }
}
