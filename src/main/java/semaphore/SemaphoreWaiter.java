/*
 * Declares two calls taking an owner: onSemaphoreAcquired, and await, which also takes a
 * Continuation.
 */
package semaphore;

import kotlin.coroutines.Continuation;

public interface SemaphoreWaiter {
   void onSemaphoreAcquired(Object owner);

   Object await(Object owner, Continuation continuation);
}
