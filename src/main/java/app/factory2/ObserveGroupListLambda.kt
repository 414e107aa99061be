package app.factory2


internal class ObserveGroupListLambda(private val controller: MyGroupsController) {
  suspend fun execute() {
    // Shown before collecting starts. The collector hides it on every emitted state, including
    // null groups.
    controller.baseLoadingOverlayHelper.showLoading()
    val stateFlow =
      controller.groupRepository.groupsState
    stateFlow.collect(
      GroupStateCollector(controller, 1),
    )
  }
}
