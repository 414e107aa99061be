package app.factory2

import f9.n_2
import mapper2.FlowMapper

internal class ObserveGroupListLambda(private val controller: MyGroupsController) {
  suspend fun execute() {
    // Shown before collecting starts. The collector hides it on every emitted state, including
    // null groups.
    controller.baseLoadingOverlayHelper.showLoading()
    val stateFlow =
      n_2.v(FlowMapper(controller.groupRepository.groupsState, 2))
    stateFlow.collect(
      GroupStateCollector(controller, 1),
    )
  }
}
