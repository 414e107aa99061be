package app.factory2

import app.account.AccountFlowCollector
import f9.n_2

internal class ObserveConnectivityLambda(
  private val dependencies: CreateGroupDependencies,
) {
  /**
   * Suspends while connectivity changes are collected, passing each value to an
   * AccountFlowCollector built with kind 11.
   */
  suspend fun execute() {
    n_2.g(dependencies.connectivityState.connectivityState)
      .d
      .collect(AccountFlowCollector(dependencies, 11))
  }
}
