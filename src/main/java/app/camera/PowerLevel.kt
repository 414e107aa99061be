package app.camera

/**
 * A signal reading's bar count. The order matters: the icon is picked by ordinal (NA and no bar
 * share the N/A icon).
 */
enum class PowerLevel {
    LEVEL_NA,
    LEVEL_0,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
}
