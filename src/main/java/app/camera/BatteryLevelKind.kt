package app.camera

/**
 * A battery reading's band: LEVEL_0 is empty, LEVEL_1 below 20 %, then one band each 20 %, LEVEL_5
 * from 80 %. LEVEL_NA when the camera reports no percentage.
 */
enum class BatteryLevelKind {
    LEVEL_NA,
    LEVEL_0,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
}
