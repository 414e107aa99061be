/*
 * Suspends while the group repository loads members for the stored group name.
 */
package app.factory2

internal class SaveGroupNameLambda(
  private val dependencies: GroupSettingDependencies,
  private val groupName: String,
) {
  suspend fun execute() {
    dependencies.groupRepository.loadGroupMembers(groupName)
  }
}
