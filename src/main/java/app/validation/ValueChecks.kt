package app.validation

/** Checks of the values in server answers; as in the other validators, a missing value is invalid. */
object ValueChecks {
    @JvmStatic
    fun isInvalid(value: Any?): Boolean = value == null
}
