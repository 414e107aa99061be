package app.sheet

/**
 * Runs the state's suspending a() when its c() is false.
 */
class AwaitReadyLambda(
    val source: j0.a0_2
) {
    suspend fun run() {
        // a() is awaited only when c() is false. Otherwise this returns at once.
        if (!source.a.c()) {
            source.a.a()
        }
    }
}
