/*
 * Coroutine body that calls b() on its handler, ignoring the scope argument.
 */
package app.profile.communications

import j0.E1_2
import kotlinx.coroutines.CoroutineScope

class ProfileStateCollectorJob(val handler: E1_2) : suspend (CoroutineScope) -> Unit {
   override suspend operator fun invoke(scope: CoroutineScope) {
      handler.b()
   }
}
