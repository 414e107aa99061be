package app.model

/**
 * The unit system of the user's account; UNKNOWN until the account says.
 */
enum class MeasurementUnit {
    METRIC,
    IMPERIAL,
    UNKNOWN,
}
