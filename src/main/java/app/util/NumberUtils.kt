package app.util

/** Number checks of the on-demand screens. */
object NumberUtils {
    fun isNullOrZero(value: Int?): Boolean = value == null || value == 0
}
