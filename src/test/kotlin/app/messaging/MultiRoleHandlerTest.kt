/*
 * Uses MultiRoleHandler as a date picker listener over Compose states. Both buttons hide the
 * picker, and only confirm replaces the chosen date.
 */
package app.messaging

import androidx.compose.runtime.mutableStateOf
import java.util.Calendar
import java.util.GregorianCalendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Test

class MultiRoleHandlerTest {

    @Test
    fun datePickerConfirmStoresTheDateAndCancelKeepsTheOldOne() {
        val shown = mutableStateOf(true)
        val before = GregorianCalendar(2024, Calendar.JANUARY, 5)
        val chosen = mutableStateOf<Calendar>(before)
        val listener = MultiRoleHandler(shown, chosen, mutableStateOf(false), 6)

        listener.onCancel()
        assertFalse(shown.value)
        // assertSame shows that the very same Calendar object is left in place.
        assertSame(before, chosen.value)

        shown.value = true
        val picked = GregorianCalendar(2025, Calendar.MARCH, 9).time
        listener.onConfirm(picked)
        assertFalse(shown.value)
        // Compared through time, since the state holds a Calendar while the picker hands over a
        // Date.
        assertEquals(picked, chosen.value.time)
    }
}
