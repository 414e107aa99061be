/*
 * Checks applyTimeOffset, which shifts a reference Date by a signed, possibly fractional count of
 * a named unit, or returns null.
 */
package app.camera.ui

import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TimeOffsetTest {
    private val reference = Date(1_700_000_000_000L)

    @Test
    fun offsetsShiftTheReferenceByWholeAndFractionalUnits() {
        assertEquals(reference.time, applyTimeOffset(" NOW ", reference)!!.time)
        assertEquals(reference.time + 3 * 86_400_000L, applyTimeOffset("3 days", reference)!!.time)
        // -1.5 hours is -90 minutes, which is 5,400,000 ms before the reference. ".5minute" needs
        // neither a leading zero nor a space and gives 30,000 ms.
        assertEquals(reference.time - 90 * 60_000L, applyTimeOffset("-1.5 hour", reference)!!.time)
        assertEquals(reference.time + 30_000L, applyTimeOffset(".5minute", reference)!!.time)
    }

    @Test
    fun unknownUnitsAndTextGiveNoDate() {
        assertNull(applyTimeOffset("2 parsecs", reference))
        assertNull(applyTimeOffset("tomorrow", reference))
    }
}
