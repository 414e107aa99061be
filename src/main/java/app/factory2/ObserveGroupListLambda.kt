package app.factory2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ObserveGroupListLambda(private val controller: MyGroupsController) {
  suspend fun execute() {
    // Shown before collecting starts. The collector hides it on every emitted state, including
    // null groups.
    // On the main thread, which binds the overlay once the screen is created.
    withContext(Dispatchers.Main) { controller.baseLoadingOverlayHelper.showLoading() }
    val stateFlow =
      controller.groupRepository.groupsState
    stateFlow.collect(
      GroupStateCollector(controller, 1),
    )
  }
}
