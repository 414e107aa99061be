/*
 * Builds the map configuration for one heatmap overlay and picks all three of its parts from
 * [variant]: the layer code, a GeoJSON source queried from a search endpoint, and a heatmap layer
 * descriptor. The descriptor draws from the source because it copies `source.id`. That only works
 * because Kotlin initializes properties in declaration order, so `source` must stay declared above
 * `layer`. Colour comes from heatmap density mapped onto a shared colour ramp.
 */
package app.weather.layers

import com.jalrinex.mapsgl.layers.spec.HeatmapLayerDescriptor
import com.jalrinex.mapsgl.style.HeatmapLayerPaint
import com.jalrinex.mapsgl.style.HeatmapPaint
import com.jalrinex.mapsgl.weather.LayerCode
import com.jalrinex.mapsgl.weather.WeatherLayerConfiguration
import com.jalrinex.mapsgl.weather.WeatherService
import expression.ConstantValue
import expression.ExpressionValue
import app.weather2.ColorRamps
import app.identity.GeoJsonSourceDescriptor
import styling.interpolateLinear
import java.io.UnsupportedEncodingException

/**
 * Heatmap layers. Variants:
 *  1. fires_obs_heat — heat overlay from fire observations
 *  any other: earthquakes_heat — heat overlay of earthquakes
 *
 * Both are GeoJSON sources (variant 1 reads the `fires/search` endpoint,
 * the others read the `earthquakes/search` endpoint) feeding a Heatmap
 * layer descriptor.
 */
class HeatmapLayerConfig @Throws(UnsupportedEncodingException::class) constructor(
    service: WeatherService,
    val variant: Int,
) : WeatherLayerConfiguration {

    /**
     * Variant 1 is the only fire value. Any other number, including 0 or a negative one, takes the
     * earthquake branch, and the `source` and layer-id blocks below split the same way.
     */
    override val code: LayerCode = when (variant) {
        1 -> LayerCode.FIRES_OBS_HEAT
        else -> LayerCode.EARTHQUAKES_HEAT
    }

    override val source: GeoJsonSourceDescriptor = when (variant) {
        // Both queries cap the response at 1000 features. The fire query also passes a filter
        // parameter that the earthquake query does not send.
        1 -> service.makeGeoJSONSourceDescriptor(
            id = "fires_obs", path = "/fires/search",
            query = mapOf("query" to "area:1", "filter" to "all", "limit" to "1000"),
        )
        else -> service.makeGeoJSONSourceDescriptor(
            id = "earthquakes", path = "/earthquakes/search",
            query = mapOf("query" to "mag:0", "limit" to "1000"),
        )
    }

    /**
     * Each point spreads over a fixed radius of 20, and its colour is interpolated linearly from
     * the computed heatmap density through `ColorRamps.heatmapDensity`.
     */
    override val layer = HeatmapLayerDescriptor(
        id = when (variant) {
            1 -> "climate.fire_obs.heat"
            else -> "climate.earthquakes.heat"
        },
        sourceID = source.id,
        paint = HeatmapLayerPaint(
            paint = HeatmapPaint(
                colorStops = ExpressionValue(interpolateLinear(
                    input = listOf("heatmap-density"),
                    stops = ColorRamps.heatmapDensity.stops,
                )),
                radius = ConstantValue(20.0),
            ),
        ),
    )
}
