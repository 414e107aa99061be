package com.jalrinex.mapsgl.types

/**
 * How finely a weather layer samples its data: high, or every value as it is.
 */
enum class DataQuality {
    high,
    exact,
}
