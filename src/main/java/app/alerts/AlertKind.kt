package app.alerts

/**
 * Why the live stream could not go on, by the error name that the server sends
 * (`{"error": "NO_STREAM_TIME"}`); any other name is UNKNOWN.
 */
enum class AlertKind {
    UNKNOWN,
    NO_STREAM_TIME;

    companion object {
        val all: List<AlertKind> = entries

        fun fromName(name: String?): AlertKind = all.firstOrNull { it.name == name } ?: UNKNOWN
    }
}
