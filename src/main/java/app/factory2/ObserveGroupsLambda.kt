/*
 * Collects the settings screen's connectivity state into the shared DiscardingCollector instance,
 * suspending until the coroutine is cancelled.
 */
package app.factory2

import kotlinx.coroutines.flow.asStateFlow

internal class ObserveGroupsLambda(
  private val dependencies: GroupSettingDependencies,
) {
  suspend fun execute() {
    dependencies.connectivityState.connectivityState
      .asStateFlow()
      .collect(DiscardingCollector.INSTANCE)
  }
}
