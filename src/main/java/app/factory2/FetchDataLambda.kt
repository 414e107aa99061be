package app.factory2

import j0.E1_2

internal class FetchDataLambda(private val source: E1_2) {
  suspend fun execute() {
    // Calls c() on the source, while the other data lambdas call b().
    source.c()
  }
}
