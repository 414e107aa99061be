/*
 * Checks that EventDispatchUtil.dispatchEvent hands an event to the dispatcher that the provider
 * returns, and that a collector already listening on its events flow receives it.
 */
package app.event

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.Assert.assertSame
import org.junit.Test

class EventDispatchUtilTest {
    /** An event dispatched while a collector is subscribed reaches that collector. */
    @Test
    fun aDispatchedEventReachesTheSubscribedCollector() {
        val dispatcher = EventDispatcher()
        val provider = object : EventDispatcherProvider {
            override fun getEventDispatcher(): EventDispatcher = dispatcher
        }
        val event = object : AppEvent {}
        val received = runBlocking {
            // UNDISPATCHED runs the collector at once, up to its first suspension, so it is
            // subscribed before the dispatch below runs.
            val first = async(start = CoroutineStart.UNDISPATCHED) { dispatcher.events.first() }
            EventDispatchUtil.dispatchEvent(provider, event)
            // The timeout turns a lost event into a null and a failed assertSame instead of a
            // hang. The cancel ends the collector so runBlocking can return.
            withTimeoutOrNull(1000) { first.await() }.also { first.cancel() }
        }
        assertSame(event, received)
    }
}
