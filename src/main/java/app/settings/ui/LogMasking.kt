package app.settings.ui

/**
 * User ids and uuids are written to the logs masked: only their last four characters show, the
 * others are replaced by '*' (e.g. "1234-abcd" gives "*****abcd"). Null shows as "null".
 */
object UserIdMasker {
    private const val VISIBLE_CHARS = 4

    @JvmStatic
    fun mask(id: String?): String {
        if (id == null) return "null"
        val hidden = (id.length - VISIBLE_CHARS).coerceAtLeast(0)
        return "*".repeat(hidden) + id.substring(hidden)
    }
}

/** The masked form of a user uuid in a log line. */
object LogRedactor {
    @JvmStatic
    fun redact(uuid: String?): String = UserIdMasker.mask(uuid)
}

/** The masked form of a session's uuid in its text form. */
object UuidFormatter {
    @JvmStatic
    fun format(uuid: String?): String = UserIdMasker.mask(uuid)
}
