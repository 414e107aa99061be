package app.factory2

import j0.E1_2

internal class RefreshDataLambda(private val source: E1_2) {
  /**
   * Suspends until source.b() returns. SyncDataLambda and ReloadDataLambda make the same call.
   */
  suspend fun execute() {
    source.b()
  }
}
