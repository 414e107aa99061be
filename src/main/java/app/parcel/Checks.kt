package app.parcel

/**
 * Argument and state checks.
 */
object Checks {
    /** Throws IllegalArgumentException with [message] unless [condition] holds. */
    @JvmStatic
    fun checkArgument(message: String, condition: Boolean) {
        if (!condition) throw IllegalArgumentException(message)
    }

    /** Returns [value], or throws NullPointerException when it is null. */
    @JvmStatic
    fun <T> checkNotNull(value: T?): T = value ?: throw NullPointerException()
}
