/*
 * Checks DateStringHelper's parsing of server timestamps. The helper is built on a TimeProvider
 * whose zone is the zone expected in the results.
 */
package app.camera.banner

import org.robolectric.RuntimeEnvironment
import app.applink.prefs.PreferenceService
import clock.TimeProvider
import dalritor.applink.base.model.InvalidDataException
import java.time.Instant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DateStringHelperTest {
    private val time = TimeProvider()
    private val helper = DateStringHelper(time, PreferenceService(RuntimeEnvironment.getApplication(), time))

    @Test
    fun serverDatesKeepTheirInstantOrTheirClockTimeAndBadOnesFallBack() {
        val kept = helper.parseDateOrNull("2024-03-05T10:00:00Z")!!
        assertEquals(Instant.parse("2024-03-05T10:00:00Z"), kept.toInstant())
        assertEquals(time.zone(), kept.zone)
        // The same-local variant keeps the written clock time, 10:00, in the result instead of
        // converting the instant.
        assertEquals(10, helper.parseDateSameLocalOrNull("2024-03-05T10:00:00Z")!!.hour)

        assertNull(helper.parseDateOrNull(null))
        // Text that is not ISO-8601 gives null from the OrNull form and an InvalidDataException
        // from parseDate.
        assertNull(helper.parseDateOrNull("05/03/2024"))
        assertThrows(InvalidDataException::class.java) { helper.parseDate("05/03/2024") }
    }
}
