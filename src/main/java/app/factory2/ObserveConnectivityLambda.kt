/*
 * Collects connectivity state for the create-group screen into an AccountFlowCollector built with
 * kind 11, suspending until the coroutine is cancelled.
 */
package app.factory2

import app.account.AccountFlowCollector
import kotlinx.coroutines.flow.asStateFlow

internal class ObserveConnectivityLambda(
  private val dependencies: CreateGroupDependencies,
) {
  suspend fun execute() {
    dependencies.connectivityState.connectivityState
      .asStateFlow()
      .collect(AccountFlowCollector(dependencies, 11))
  }
}
