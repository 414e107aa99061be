package app.factory2

import f9.n_2

internal class ObserveAccountLambda(
  private val controller: MyGroupsController,
) {
  /**
   * Suspends while connectivity changes feed the banner-message branch, kind 0, of
   * GroupStateCollector.
   */
  suspend fun execute() {
    n_2.g(controller.connectivityState.connectivityState)
      .d
      .collect(
        GroupStateCollector(controller, 0),
      )
  }
}
