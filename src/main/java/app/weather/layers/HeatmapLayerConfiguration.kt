/*
 * Builds the map code, source and heatmap descriptor for one of three density layers chosen by
 * layerType: 1 is stormcells, 2 is storm reports and any other value is lightning strikes. source
 * is declared before layer because each layer reads source.id during construction. All three
 * heatmaps share one paint, a linear interpolation of the heatmap-density input over the
 * heatmapDensity color stops with radius 20. They differ only in id, source and filter.
 */
package app.weather.layers

import app.identity.VectorSourceDescriptor
import app.settings.ui.equalsExpression
import app.settings.ui.interpolateLinear
import app.weather2.ColorRamps
import com.jalrinex.mapsgl.layers.spec.HeatmapLayerDescriptor
import com.jalrinex.mapsgl.style.HeatmapLayerPaint
import com.jalrinex.mapsgl.style.HeatmapPaint
import com.jalrinex.mapsgl.weather.LayerCode
import com.jalrinex.mapsgl.weather.WeatherLayerConfiguration
import com.jalrinex.mapsgl.weather.WeatherService
import expression.ConstantValue
import expression.ExpressionValue
import expression.RawExpression

// layerType selects which heatmap layer this configuration describes.
class HeatmapLayerConfiguration(
    service: WeatherService,
    private val layerType: Int
) : WeatherLayerConfiguration {

    /**
     * The fallback covers every value other than 1 and 2, and it must match the else branches of
     * source and layer.
     */
    override val code: LayerCode =
        when (layerType) {
            1 -> LayerCode.STORMCELLS_HEAT
            2 -> LayerCode.STORMREPORTS_HEAT
            else -> LayerCode.LIGHTNING_STRIKES_HEAT

        }

    override val source: VectorSourceDescriptor =
        when (layerType) {
            // These ids and collections equal those CircleLayerConfiguration uses for types 3 and
            // 4 and, in the else branch, type 1. As a result, circle and heatmap variants draw
            // from the same named source.
            1 -> service.makeAmpVectorSourceDescriptor(
                id = "severe_stormcells",
                collectionId = "stormcells",
            )

            2 -> service.makeAmpVectorSourceDescriptor(
                id = "severe_stormreports",
                collectionId = "stormreports"
            )

            else -> service.makeAmpVectorSourceDescriptor(
                id = "severe_lightning",
                collectionId = "lightning-strikes"
            )
        }

    override val layer: HeatmapLayerDescriptor =
        when (layerType) {
            // This is the only heatmap filtered to Point geometry, using the same equalsExpression
            // filter as the stormcell circle layer.
            1 -> {
                HeatmapLayerDescriptor(
                    id = "severe.stormcells.heat",
                    sourceName = source.id,
                    paint = HeatmapLayerPaint(
                        heatmapPaint = HeatmapPaint(
                            color = ExpressionValue(
                                interpolateLinear(
                                    listOf("heatmap-density"),
                                    ColorRamps.heatmapDensity.colorStops
                                )
                            ),
                            radius = ConstantValue(20.0)
                        )
                    ),
                    filter = equalsExpression(
                        RawExpression.GEOMETRY_TYPE_KEYS,
                        "Point"
                    )
                )
            }

            // Same paint as the stormcells heatmap but with no filter, so every geometry in the
            // stormreports source feeds the density.
            2 -> {
                HeatmapLayerDescriptor(
                    id = "severe.stormreports.heat",
                    sourceName = source.id,
                    paint = HeatmapLayerPaint(
                        heatmapPaint = HeatmapPaint(
                            color = ExpressionValue(
                                interpolateLinear(
                                    listOf("heatmap-density"),
                                    ColorRamps.heatmapDensity.colorStops
                                )
                            ),
                            radius = ConstantValue(20.0)
                        )
                    )
                )
            }

            else -> {
                // Default for any other layerType, with identical paint, reading the
                // lightning-strikes source.
                HeatmapLayerDescriptor(
                    id = "severe.lightning.heat",
                    sourceName = source.id,
                    paint = HeatmapLayerPaint(
                        heatmapPaint = HeatmapPaint(
                            color = ExpressionValue(
                                interpolateLinear(
                                    listOf("heatmap-density"),
                                    ColorRamps.heatmapDensity.colorStops
                                )
                            ),
                            radius = ConstantValue(20.0)
                        )
                    )
                )
            }
        }
}
