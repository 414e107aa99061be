/*
 * Maps an integer variant to one of several encoded-data sample layers covering air quality, storm
 * surge, swell and lightning. Parallel `when` blocks keyed by the same numbers choose the layer
 * code, source, id, quality, land masking, sampled band, colour scale and value range. Any number
 * outside 1..7 gets the US intracloud lightning setup. `source` is declared before `layer` because
 * the descriptor reads `source.id` during initialization.
 */
package app.weather.layers

import colors.ColorParser
import com.jalrinex.mapsgl.layers.spec.MaskLayerKind
import com.jalrinex.mapsgl.layers.spec.SampleLayerDescriptor
import com.jalrinex.mapsgl.style.ColorScaleOptions
import com.jalrinex.mapsgl.style.ColorStop
import com.jalrinex.mapsgl.style.SampleLayerPaint
import com.jalrinex.mapsgl.style.SamplePaint
import com.jalrinex.mapsgl.types.DataQuality
import com.jalrinex.mapsgl.weather.LayerCode
import com.jalrinex.mapsgl.weather.WeatherLayerConfiguration
import com.jalrinex.mapsgl.weather.WeatherService
import geo.BoundsCorner
import geo.Coordinate
import geo.GeoBounds
import geo.Offset
import app.weather2.ColorRamps
import app.weather2.SourceIds
import app.request.model.Interpolation
import app.request.model.SpectralBand
import app.identity.EncodedSourceDescriptor

/**
 * Sample layers (air quality categories, storm surge, swell heights and
 * lightning density), selected by [variant].
 */
class SampleLayerConfig(
    service: WeatherService,
    val variant: Int,
) : WeatherLayerConfiguration {

    /**
     * Every `when` in this class must agree on variant numbers. A new variant needs a branch in
     * each block, otherwise that number silently takes each block's else branch.
     */
    override val code: LayerCode = when (variant) {
        1 -> LayerCode.AIR_QUALITY_INDEX_CAI_CATEGORIES
        2 -> LayerCode.STORM_SURGE
        3 -> LayerCode.LIGHTNING_DENSITY_JAPAN
        4 -> LayerCode.AIR_QUALITY_INDEX_CAQI_CATEGORIES
        5 -> LayerCode.SWELL2_HEIGHTS
        6 -> LayerCode.LIGHTNING_DENSITY_UNITED_STATES
        7 -> LayerCode.AIR_QUALITY_INDEX_CATEGORIES
        else -> LayerCode.LIGHTNING_DENSITY_INTRACLOUD_UNITED_STATES
    }

    override val source: EncodedSourceDescriptor = when (variant) {
        // Variants 1 and 4 read the same air-quality source and differ in layer id and colour
        // stops. Variant 7 reads a separate index source.
        1, 4 -> service.makeEncodedSourceDescriptor(SourceIds.AIR_QUALITY)
        2 -> service.makeEncodedSourceDescriptor(SourceIds.STORM_SURGE)
        // `apply` sets `bounds` on the descriptor returned by the service before it is stored.
        // This limits the source to the box with corners (24, 122) and (46, 149).
        3 -> service.makeEncodedSourceDescriptor(SourceIds.LIGHTNING_DENSITY_JAPAN).apply {
            bounds = GeoBounds(
                corner1 = BoundsCorner(coordinate = Coordinate(24.0, 122.0), offset = Offset()),
                corner2 = BoundsCorner(coordinate = Coordinate(46.0, 149.0), offset = Offset()),
            )
        }
        5 -> service.makeEncodedSourceDescriptor(SourceIds.SWELL2_HEIGHT)
        // Variant 6 and the else branch build the same US lightning source with identical bounds.
        // Changing one box without the other makes the all-strike and intracloud layers cover
        // different areas.
        6 -> service.makeEncodedSourceDescriptor(SourceIds.LIGHTNING_DENSITY_US).apply {
            bounds = GeoBounds(
                corner1 = BoundsCorner(coordinate = Coordinate(24.0, -127.0), offset = Offset()),
                corner2 = BoundsCorner(coordinate = Coordinate(57.0, -59.0), offset = Offset()),
            )
        }
        7 -> service.makeEncodedSourceDescriptor(SourceIds.AIR_QUALITY_INDEX)
        else -> service.makeEncodedSourceDescriptor(SourceIds.LIGHTNING_DENSITY_US).apply {
            bounds = GeoBounds(
                corner1 = BoundsCorner(coordinate = Coordinate(24.0, -127.0), offset = Offset()),
                corner2 = BoundsCorner(coordinate = Coordinate(57.0, -59.0), offset = Offset()),
            )
        }
    }

    override val layer = SampleLayerDescriptor(
        id = when (variant) {
            1 -> "air_quality.cai.fill"
            2 -> "maritime.storm_surge.fill"
            3 -> "severe.lightning.density.japan.all"
            4 -> "air_quality.caqi.fill"
            5 -> "maritime.swell2_height.fill"
            6 -> "severe.lightning.density.us.all"
            7 -> "air_quality.index_categories.fill"
            else -> "severe.lightning.density.us.ic"
        },
        sourceID = source.id,
        quality = when (variant) {
            // Only the lightning layers (3, 6 and the else branch) use exact quality. All the
            // others use high.
            1, 2, 4, 5, 7 -> DataQuality.high
            else -> DataQuality.exact
        },
        maskingLayer = when (variant) {
            // Storm surge and swell are the only layers given the land masking layer. Every other
            // variant passes null.
            2 -> MaskLayerKind.LAND
            5 -> MaskLayerKind.LAND
            else -> null
        },
        paint = SampleLayerPaint(
            paint = SamplePaint(
                bands = when (variant) {
                    // Variant 4 is not listed in either branch, so it falls to else and samples
                    // the green band, the same as the intracloud lightning layer.
                    1, 2, 5, 7 -> listOf(SpectralBand.red)
                    3, 6 -> listOf(SpectralBand.blue)
                    else -> listOf(SpectralBand.green)
                },
                mode = Interpolation.BICUBIC,
                fill = when (variant) {
                    // Stop values rise from 0 through 51 and 101 to 251, each with its own colour.
                    // For example, a sample of 120 lies between the 101 and 251 stops.
                    1 -> ColorScaleOptions(
                        colorStops = listOf(
                            ColorStop(
                                value = 0.0,
                                color = ColorParser.parseColor("#0000ff"),
                            ),
                            ColorStop(
                                value = 51.0,
                                color = ColorParser.parseColor("#00ff00"),
                            ),
                            ColorStop(
                                value = 101.0,
                                color = ColorParser.parseColor("#ffff00"),
                            ),
                            ColorStop(
                                value = 251.0,
                                color = ColorParser.parseColor("#ff0000"),
                            ),
                        ),
                        blend = 0.0,
                        reversed = false,
                    )
                    // Storm surge and swell keep their stops in shared `ColorRamps` rather than
                    // listing them inline.
                    2 -> ColorScaleOptions(
                        colorStops = ColorRamps.stormSurge.stops,
                        blend = 0.0,
                    )
                    5 -> ColorScaleOptions(
                        colorStops = ColorRamps.swellHeight.stops,
                        blend = 0.0,
                    )
                    // Both all-strike lightning layers share the lightning ramp with a colour
                    // range of 0..10. The else branch repeats the same scale for the intracloud
                    // layer.
                    3, 6 -> ColorScaleOptions(
                        colorStops = ColorRamps.lightningDensity.stops,
                        blend = 0.0,
                        range = 0.0..10.0,
                    )
                    // Stops start at 0 and follow every 25 units after it: 26, 51, 76 and 101.
                    4 -> ColorScaleOptions(
                        colorStops = listOf(
                            ColorStop(
                                value = 0.0,
                                color = ColorParser.parseColor("#79bc6a"),
                            ),
                            ColorStop(
                                value = 26.0,
                                color = ColorParser.parseColor("#bbcf4c "),
                            ),
                            ColorStop(
                                value = 51.0,
                                color = ColorParser.parseColor("#eec20b"),
                            ),
                            ColorStop(
                                value = 76.0,
                                color = ColorParser.parseColor("#f29305"),
                            ),
                            ColorStop(
                                value = 101.0,
                                color = ColorParser.parseColor("#e8416f"),
                            ),
                        ),
                        blend = 0.0,
                        reversed = false,
                    )
                    // This scale has six stops running from 0 to 301.
                    7 -> ColorScaleOptions(
                        colorStops = listOf(
                            ColorStop(
                                value = 0.0,
                                color = ColorParser.parseColor("#29e11f"),
                            ),
                            ColorStop(
                                value = 51.0,
                                color = ColorParser.parseColor("#f8f92a"),
                            ),
                            ColorStop(
                                value = 101.0,
                                color = ColorParser.parseColor("#f9681b"),
                            ),
                            ColorStop(
                                value = 151.0,
                                color = ColorParser.parseColor("#f60115"),
                            ),
                            ColorStop(
                                value = 200.0,
                                color = ColorParser.parseColor("#7a2c83"),
                            ),
                            ColorStop(
                                value = 301.0,
                                color = ColorParser.parseColor("#65001b"),
                            ),
                        ),
                        blend = 0.0,
                        reversed = false,
                    )
                    else -> ColorScaleOptions(
                        colorStops = ColorRamps.lightningDensity.stops,
                        blend = 0.0,
                        range = 0.0..10.0,
                    )
                },
                // Only the lightning density layers limit the sampled values.
                range = when (variant) {
                    // The paint range starts at 0.1 while the lightning fill range starts at 0.0.
                    // So a sampled value of 0.05 lies inside the colour scale but outside this
                    // range.
                    1, 2, 4, 5, 7 -> null
                    else -> 0.1..10.0
                },
            ),
        ),
    )
}
