/*
 * Drives ForegroundTracker through activity callbacks and the connectivity flow, then waits on
 * shouldObserve, which must be true only while an activity is resumed and the network is up.
 */
package connectivity

import android.app.Activity
import app.applink.prefs.ConnectivityService
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ForegroundTrackerTest {
    private fun awaitObserve(tracker: ForegroundTracker, expected: Boolean) = runBlocking {
        // Waits for the first matching value; after 5 s withTimeout throws and the test fails.
        withTimeout(5_000) { tracker.shouldObserve.first { it == expected } }
    }

    @Test
    fun observesOnlyWhileAnActivityIsResumedAndTheNetworkIsUp() {
        val application = RuntimeEnvironment.getApplication()
        val service = ConnectivityService(application)
        service.connectivityFlow.value = true
        val tracker = ForegroundTracker(service, application)
        // Never started; it is only handed to the callbacks.
        val activity = Robolectric.buildActivity(Activity::class.java).get()

        tracker.onActivityResumed(activity)
        awaitObserve(tracker, true)

        service.connectivityFlow.value = false
        awaitObserve(tracker, false)

        service.connectivityFlow.value = true
        awaitObserve(tracker, true)

        tracker.onActivityPaused(activity)
        awaitObserve(tracker, false)
    }
}
