package app.factory2

import f9.n_2

internal class ObserveGroupsLambda(
  private val dependencies: GroupSettingDependencies,
) {
  /**
   * Suspends while connectivity changes are collected, and returns only when that flow completes
   * or the coroutine is cancelled.
   */
  suspend fun execute() {
    n_2.g(dependencies.connectivityState.connectivityState)
      .d
      .collect(DiscardingCollector)
  }
}
