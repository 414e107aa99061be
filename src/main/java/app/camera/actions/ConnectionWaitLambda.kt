/*
 * When run, calls state.a.a() only if state.a.c() returns false; the scope argument is not used.
 */
package app.camera.actions

import j0.a0_2
import kotlinx.coroutines.CoroutineScope

class ConnectionWaitLambda(
    val state: a0_2,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (!state.a.c()) {
            state.a.a()
        }
    }
}
