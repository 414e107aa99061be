package app.weather

/**
 * Direction of the barometric pressure over the last readings; EMPTY when there are too few.
 */
enum class PressureTrend {
    RISING,
    FALLING,
    STEADY,
    EMPTY,
}
