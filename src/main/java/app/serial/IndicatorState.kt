package app.serial

/**
 * How a device registration ended, as the outcome screen shows it.
 */
enum class IndicatorState {
    SUCCESS,
    ERROR,
    WARNING_JT_MIGRATION_SIM_INVALID,
    WARNING_JT_MIGRATION_NOT_MIGRATED,
}
