/*
 * Coroutine body that calls c() on its handler; the scope argument is ignored.
 */
package app.profile.communications

import j0.E1_2
import kotlinx.coroutines.CoroutineScope

class ProfileLoadJob(val handler: E1_2) : suspend (CoroutineScope) -> Unit {
   override suspend operator fun invoke(scope: CoroutineScope) {
      handler.c()
   }
}
