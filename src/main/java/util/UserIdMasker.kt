package util

/**
 * Hides most of a user id before it goes into a log line.
 */
object UserIdMasker {
    private const val VISIBLE = 4

    /** The first four characters stay readable; the rest become '*'. Short ids are hidden whole. */
    fun mask(userId: String?): String {
        if (userId.isNullOrEmpty()) return ""
        if (userId.length <= VISIBLE) return "*".repeat(userId.length)
        return userId.take(VISIBLE) + "*".repeat(userId.length - VISIBLE)
    }
}
