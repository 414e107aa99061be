/*
 * Holds the descriptive fields of one weather layer. Only code in the same module can construct
 * it, and its range and interval stay plain strings.
 */
package app.weather2

import java.net.URL

public data class WeatherLayerMetadata internal constructor(
    val id: String,
    val title: String,
    val description: String,
    val type: String,
    val imageUrl: URL,
    val animatable: Boolean,
    val categories: ArrayList<WeatherLayerCategory>,
    val dataRange: String,
    val dataCoverage: ArrayList<Coverage>,
    val updateInterval: String
)
