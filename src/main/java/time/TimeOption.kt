package time

/**
 * One choice of a time dropdown (an hour or a minute): [value] is what the setting stores, [label]
 * is what the dropdown shows.
 */
data class TimeOption(val value: Int, val label: String) {
    override fun toString(): String = label
}
