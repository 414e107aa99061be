package app.sheet

import c9.A_2
import j0.a0_2

/** Suspends until the inner state of [model] reports ready, returning at once if it already does. */
class SuspendingCollector(val model: a0_2) {
    suspend fun collect(scope: A_2) = with(model.a) {
        // a() runs only when c() returns false; when c() is already true, nothing else is called.
        if (!c()) a()
    }
}
