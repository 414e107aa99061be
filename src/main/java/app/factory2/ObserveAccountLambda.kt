/*
 * Collects connectivity state into a kind-0 GroupStateCollector, which updates the offline banner,
 * and suspends until cancelled.
 */
package app.factory2

import kotlinx.coroutines.flow.asStateFlow

internal class ObserveAccountLambda(
  private val controller: MyGroupsController,
) {
  suspend fun execute() {
    controller.connectivityState.connectivityState
      .asStateFlow()
      .collect(
        GroupStateCollector(controller, 0),
      )
  }
}
