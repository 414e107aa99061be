package app.factory2

import j0.E1_2

internal class SyncDataLambda(private val source: E1_2) {
  suspend fun execute() {
    // Same call as RefreshDataLambda and ReloadDataLambda. Suspends until b() returns.
    source.b()
  }
}
