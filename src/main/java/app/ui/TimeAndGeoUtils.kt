/*
 * Small time and geometry helpers: checking if a LocalTime range ends at LocalTime.MAX, if a time
 * is before noon, packing a speed and heading into one Long, and fetching the application's
 * StringProvider during composition. TimeAndGeoUtils forwards to these top-level functions, with
 * isAm and isMorning running the same check.
 */
package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import app.locale.StringProvider
import java.time.LocalTime
import kotlin.math.cos
import kotlin.math.sin
import kotlin.ranges.ClosedRange
import dalritor.applink.base.di.BaseApplication

fun ClosedRange<LocalTime>.isEndOfDay(): Boolean =
    (this.endInclusive == LocalTime.MAX)

fun toPackedVector(speed: Float, directionRad: Double): Long {
    val vx = (cos(directionRad) * speed).toFloat()
    val vy = (sin(directionRad) * speed).toFloat()
    val vxInt = java.lang.Float.floatToRawIntBits(vx)
    val vyInt = java.lang.Float.floatToRawIntBits(vy)
    // vx fills the high 32 bits and vy the low 32; masking vy stops a negative value's sign
    // extension from overwriting vx. Example: speed 2, direction 0 gives vx = 2f and vy = 0f, so
    // the low half is zero.
    return (vxInt.toLong() shl 32) or (vyInt.toLong() and 0xFFFFFFFFL)
}

fun LocalTime.isMorning(): Boolean {
    // Noon itself (hour 12) is not counted as morning.
    return hour in 0..11
}

@Composable
fun getAppComponent(): StringProvider {
    val context = LocalContext.current
    val appComponent = (context.applicationContext as BaseApplication).stringProvider
    return appComponent
}

/** The names that the clock code calls these helpers by. */
object TimeAndGeoUtils {
    fun isAm(time: LocalTime): Boolean = time.isMorning()

    fun isMorning(time: LocalTime): Boolean = time.isMorning()

    fun allowsMidnight(range: ClosedRange<LocalTime>): Boolean = range.isEndOfDay()

    fun toPackedVector(speed: Float, directionRad: Double): Long = app.ui.toPackedVector(speed, directionRad)

    @Composable
    fun strings(): StringProvider = getAppComponent()
}
