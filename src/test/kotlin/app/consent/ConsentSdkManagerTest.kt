/*
 * Checks ConsentSdkManager and ConsentDialogResultListener. The manager starts and stops the SDKs
 * of a consent category from a map of SdkType to Startable. The listener completes a deferred with
 * the dialog's first answer. Each RecordingSdk counts its calls and can be made to throw on start.
 */
package app.consent

import com.dorrotro.mobile_sdk.data.model.Category
import kotlinx.coroutines.CompletableDeferred
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric: the SDK manager's logger reads the platform's build fields.
@RunWith(RobolectricTestRunner::class)
class ConsentSdkManagerTest {

    /**
     * startResult is what a successful start returns. fails makes start throw after the call has
     * been counted.
     */
    private class RecordingSdk(private val startResult: Boolean = true, private val fails: Boolean = false) : Startable {
        var started = 0
        var stopped = 0
        override fun start(): Boolean {
            started++
            if (fails) throw IllegalStateException("start failed")
            return startResult
        }
        override fun stop(): Boolean {
            stopped++
            return true
        }
    }

    @Test
    fun startingACategoryStartsOnlyItsSdksAndReportsEach() {
        val analytics = RecordingSdk()
        val crashlytics = RecordingSdk(fails = true)
        val marketing = RecordingSdk()
        val manager = ConsentSdkManager(
            mapOf(
                SdkType.FIREBASE_ANALYTICS to analytics,
                SdkType.FIREBASE_CRASHLYTICS to crashlytics,
                SdkType.SALESFORCE_MARKETING to marketing,
            )
        )

        // ANALYTICS covers the analytics and crash-reporting entries but not the marketing one.
        val result = manager.startCategory(ConsentCategory.ANALYTICS)

        // A throwing SDK counts as not started and the others of its category still start.
        assertEquals(mapOf(SdkType.FIREBASE_ANALYTICS to true, SdkType.FIREBASE_CRASHLYTICS to false), result)
        assertEquals(1, analytics.started)
        assertEquals(0, marketing.started)

        // Stopping MARKETING reaches only its own SDK.
        manager.stopCategory(ConsentCategory.MARKETING)
        assertEquals(1, marketing.stopped)
        assertEquals(0, analytics.stopped)
    }

    @Test
    fun essentialSdkWithoutImplementationCountsAsNotStarted() {
        // With no implementations, the essential category still lists its SDK types, and each is
        // reported false.
        val result = ConsentSdkManager(emptyMap()).startCategory(ConsentCategory.ESSENTIAL)
        assertTrue(result.isNotEmpty())
        assertTrue(result.values.none { it })
    }

    @Test
    fun dialogResultIsTheFirstChoiceOnly() {
        val deferred = CompletableDeferred<ConsentAction>()
        val listener = ConsentDialogResultListener(deferred)
        val categories = emptyList<Category>()

        listener.onAccept(categories)
        // The later deny does not replace the accept, because a CompletableDeferred completes only
        // once.
        listener.onDeny()

        // getCompleted throws if the deferred is not yet complete, so this also shows that
        // onAccept completes it at once.
        val action = deferred.getCompleted()
        assertTrue(action is Accept)
        assertSame(categories, (action as Accept).categories)

        val denied = CompletableDeferred<ConsentAction>()
        ConsentDialogResultListener(denied).onDeny()
        assertTrue(denied.getCompleted() is Deny)
    }
}
