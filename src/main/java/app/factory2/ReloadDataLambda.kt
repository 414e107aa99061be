package app.factory2

import j0.E1_2

internal class ReloadDataLambda(private val source: E1_2) {
  suspend fun execute() {
    // Same call as RefreshDataLambda and SyncDataLambda. Suspends until b() returns.
    source.b()
  }
}
