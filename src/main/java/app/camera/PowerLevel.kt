package app.camera

/**
 * A battery or signal level, in six steps, or not available.
 */
enum class PowerLevel {
    LEVEL_0,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    LEVEL_NA,
}
