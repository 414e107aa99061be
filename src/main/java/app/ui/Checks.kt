package app.ui

/** Checks made on values read from JSON before they are wrapped in the app's value types. */
object Checks {
    /** A value must not be null, though JSON can hold null where the declared types say none. */
    @JvmStatic
    fun assertValid(value: Any?) {
        if (value == null) throw NullPointerException("value must not be null")
    }
}
