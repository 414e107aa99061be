package checks

/** The precondition failures that the project's layout code raises (as Compose's own helpers do). */
object PreconditionChecks {
    @JvmStatic
    fun throwIllegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun illegalArgument(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun check(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)
}
