/*
 * Builds the map code, source and circle-style descriptor for one of eight weather layers, all
 * chosen by the same layerType integer. Values 1 through 7 map to specific layers, and every other
 * value falls to the lightning flash layer. The three overridden properties are computed once at
 * construction, in declaration order. Because layer reads source.id, source must stay declared
 * above layer. Fill colors come from one of three things: a fixed color, a step over the numeric
 * age property, or a match on a lowercased text property with a gray default.
 */
package app.weather.layers

import app.identity.VectorSourceDescriptor
import app.settings.ui.downcase
import app.settings.ui.equalsExpression
import app.settings.ui.inExpression
import app.settings.ui.matchExpression
import app.settings.ui.propertyExpression
import app.settings.ui.stepExpression
import app.ui.colorParse
import app.weather2.ColorRamps
import com.jalrinex.mapsgl.layers.spec.CircleLayerDescriptor
import com.jalrinex.mapsgl.style.CircleLayerPaint
import com.jalrinex.mapsgl.style.CirclePaint
import com.jalrinex.mapsgl.style.FillPaint
import com.jalrinex.mapsgl.style.StrokePaint
import com.jalrinex.mapsgl.weather.LayerCode
import com.jalrinex.mapsgl.weather.WeatherLayerConfiguration
import com.jalrinex.mapsgl.weather.WeatherService
import expression.ConstantValue
import expression.ExpressionValue
import expression.RawExpression
import expression.Step
import graphics.ColorConstants

// layerType selects which weather layer this configuration describes.
class CircleLayerConfiguration(
    service: WeatherService,
    private val layerType: Int
) : WeatherLayerConfiguration {
    /**
     * Any layerType outside 1..7, including 0 or negative values, yields LIGHTNING_FLASH. The same
     * fallback is repeated in source and layer, so code, source and layer stay consistent only if
     * a new case is added to all three when blocks.
     */
    override val code: LayerCode =
        when (layerType) {
            1 -> LayerCode.LIGHTNING_STRIKES
            2 -> LayerCode.LIGHTNING_THREATS_POINTS
            3 -> LayerCode.STORMCELLS_POSITIONS
            4 -> LayerCode.STORMREPORTS
            5 -> LayerCode.RIVER_OBSERVATIONS
            6 -> LayerCode.HAIL_THREATS_POINTS
            7 -> LayerCode.AIR_QUALITY
            else -> LayerCode.LIGHTNING_FLASH
        }

    /**
     * Types 2 and 6 are built with makeVectorSourceDescriptor and all others with
     * makeAmpVectorSourceDescriptor. The id given here becomes source.id, which every layer
     * descriptor below uses as its sourceName.
     */
    override val source: VectorSourceDescriptor =
        when (layerType) {
            // The id severe_lightning and collection lightning-strikes are also used by the else
            // branch of HeatmapLayerConfiguration, so both layer kinds name the same source.
            1 -> service.makeAmpVectorSourceDescriptor(
                id = "severe_lightning",
                collectionId = "lightning-strikes"
            )

            2 -> service.makeVectorSourceDescriptor(
                id = "severe_lightning_threats",
                collectionId = "lightning-threat-zones",
            )

            // Same id and collection as the type 1 branch of HeatmapLayerConfiguration.
            3 -> service.makeAmpVectorSourceDescriptor(
                id = "severe_stormcells",
                collectionId = "stormcells",
            )

            // Same id and collection as the type 2 branch of HeatmapLayerConfiguration.
            4 -> service.makeAmpVectorSourceDescriptor(
                id = "severe_stormreports",
                collectionId = "stormreports"
            )

            5 -> service.makeAmpVectorSourceDescriptor(
                id = "rivers",
                collectionId = "river-observations"
            )

            6 -> service.makeVectorSourceDescriptor(
                id = "severe_hail_threats",
                collectionId = "hail-threats-nowcast"
            )

            7 -> service.makeAmpVectorSourceDescriptor(
                id = "airquality_points",
                collectionId = "air-quality"
            )

            else -> service.makeAmpVectorSourceDescriptor(
                id = "severe_lightning_flash",
                collectionId = "lightning-flash"
            )
        }

    /**
     * Declared after source so that source.id is already assigned when these initializers run. If
     * this property were moved above source, reading source.id here would hit an unassigned field
     * during construction.
     */
    override val layer: CircleLayerDescriptor =
        when (layerType) {
            1 -> {
                // Fill color is stepExpression over the feature's age property using the
                // lightningAge ramp stops, so color is chosen by which stop range the age falls
                // in. Stroke and radius are fixed.
                CircleLayerDescriptor(
                    id = "severe.lightning.circle",
                    sourceName = source.id,
                    paint = CircleLayerPaint(
                        fillPaint = FillPaint(
                            color = ExpressionValue(
                                stepExpression(
                                    ColorRamps.lightningAge.stops(),
                                    propertyExpression(key = "age")
                                )
                            )
                        ),
                        strokePaint = StrokePaint(
                            strokeColor = ConstantValue(ColorConstants("#333".colorParse())),
                            strokeWidth = ConstantValue(2.0)
                        ),
                        circlePaint = CirclePaint(
                            radius = ConstantValue(3.0)
                        )
                    )
                )
            }

            2 -> {
                // The filter keeps only features whose geometry type is in the one-item list
                // Point, so features of any other geometry type from this collection are not drawn
                // as circles. Fill, stroke and radius are all constants.
                CircleLayerDescriptor(
                    id = "severe.lightning.threats.circle",
                    sourceName = source.id,
                    filter = inExpression(listOf("Point"), RawExpression.GEOMETRY_TYPE_KEYS),
                    paint = CircleLayerPaint(
                        fillPaint = FillPaint(
                            color = ConstantValue(
                                ColorConstants(
                                    "#DE2900".colorParse()
                                )
                            )
                        ),
                        strokePaint = StrokePaint(
                            strokeColor = ConstantValue(
                                ColorConstants(
                                    "#fff".colorParse()
                                )
                            ),
                            strokeWidth = ConstantValue(1.0)
                        ),
                        circlePaint = CirclePaint(
                            radius = ConstantValue(2.0)
                        )
                    )
                )
            }

            3 -> {
                // Color is matched on the lowercased traits.type value against the stormcellTypes
                // pairs. A value differing only in case from a pair key still matches, and an
                // unmatched type falls to #999999. The filter uses equalsExpression on the
                // geometry type rather than the inExpression form used by types 2 and 6. Unlike
                // the other branches, the CirclePaint value is passed positionally, so it binds to
                // whichever parameter CirclePaint declares first.
                CircleLayerDescriptor(
                    paint = CircleLayerPaint(
                        fillPaint = FillPaint(
                            color = ExpressionValue(
                                matchExpression(
                                    input = downcase(propertyExpression("traits.type")),
                                    pairs = ColorRamps.stormcellTypes.stops(),
                                    default = "#999999"
                                )
                            )
                        ),
                        strokePaint = StrokePaint(
                            strokeColor = ConstantValue(
                                ColorConstants("#fff".colorParse())
                            ),
                            strokeWidth = ConstantValue(3.0)
                        ),
                        circlePaint = CirclePaint(
                            ConstantValue(3.0)
                        )
                    ),
                    id = "severe.stormcells.position.circle",
                    sourceName = source.id,
                    filter = equalsExpression(
                        RawExpression.GEOMETRY_TYPE_KEYS,
                        "Point"
                    )
                )
            }

            4 -> {
                // No filter is set, so every geometry in the stormreports source is offered to
                // this circle layer. Color is matched on the lowercased report.cat value against
                // stormReportCategories, with the same gray fallback.
                CircleLayerDescriptor(
                    paint = CircleLayerPaint(
                        fillPaint = FillPaint(
                            color = ExpressionValue(
                                matchExpression(
                                    input = downcase(propertyExpression("report.cat")),
                                    pairs = ColorRamps.stormReportCategories.stops(),
                                    default = "#999999"
                                )
                            )
                        ),
                        strokePaint = StrokePaint(
                            strokeColor = ConstantValue(
                                ColorConstants(
                                    "#fff".colorParse()
                                )
                            ),
                            strokeWidth = ConstantValue(3.0)
                        ),
                        circlePaint = CirclePaint(
                            radius = ConstantValue(4.0)
                        )
                    ),
                    id = "severe.stormreports.circle",
                    sourceName = source.id
                )
            }

            // Status keys are listed inline, and every one is lowercase, which the downcase on
            // ob.status relies on. For example, a feature with ob.status MINOR becomes minor and
            // takes the minor pair's color. A status not in the list gets #999999.
            5 -> {
                CircleLayerDescriptor(
                    id = "climate.river_obs.point",
                    sourceName = source.id,

                    paint = CircleLayerPaint(
                        fillPaint = FillPaint(
                            color = ExpressionValue(
                                matchExpression(
                                    input = downcase(propertyExpression("ob.status")),
                                    pairs = listOf(
                                        Step("out_of_service", "#535353"),
                                        Step("obs_not_current", "#AFB6AD"),
                                        Step("not_defined", "#5F9CE6"),
                                        Step("low_threshold", "#7F5013"),
                                        Step("no_flooding", "#0EFF00"),
                                        Step("action", "#FFFF00"),
                                        Step("minor", "#FE8700"),
                                        Step("moderate", "#FF0100"),
                                        Step("major", "#C000FF")
                                    ),
                                    default = "#999999"
                                )
                            )
                        ),
                        strokePaint = StrokePaint(
                            strokeColor = ConstantValue(
                                ColorConstants("#fff".colorParse())
                            ),
                            strokeWidth = ConstantValue(3.0)
                        ),
                        circlePaint = CirclePaint(
                            radius = ConstantValue(4.0)
                        )
                    )
                )
            }

            // This is the only branch that sets a fill opacity, at 0.5. It is filtered to Point
            // geometry the same way as type 2, using inExpression.
            6 -> CircleLayerDescriptor(
                id = "severe.hail.threats.circle",
                sourceName = source.id,
                filter = inExpression(listOf("Point"), RawExpression.GEOMETRY_TYPE_KEYS),
                paint = CircleLayerPaint(
                    fillPaint = FillPaint(
                        color = ConstantValue(
                            ColorConstants(
                                "#520BAE".colorParse()
                            )
                        ),
                        opacity = ConstantValue(0.5)
                    ),
                    strokePaint = StrokePaint(
                        strokeColor = ConstantValue(
                            ColorConstants(
                                "#fff".colorParse()
                            )
                        ),
                        strokeWidth = ConstantValue(1.0)
                    ),
                    circlePaint = CirclePaint(
                        radius = ConstantValue(2.0)
                    )
                )
            )

            // The property key periods.0.category is passed as one dotted string. Like the other
            // match branches, it is lowercased before matching the airQuality pairs.
            7 -> CircleLayerDescriptor(
                id = "air_quality.point",
                sourceName = source.id,
                paint = CircleLayerPaint(
                    fillPaint = FillPaint(
                        color = ExpressionValue(
                            matchExpression(
                                input = downcase(propertyExpression("periods.0.category")),
                                pairs = ColorRamps.airQuality.stops(),
                                default = "#999999"
                            )
                        )
                    ),
                    strokePaint = StrokePaint(
                        strokeColor = ConstantValue(
                            ColorConstants(
                                "#fff".colorParse()
                            )
                        ),
                        strokeWidth = ConstantValue(2.0)
                    ),

                    circlePaint = CirclePaint(
                        radius = ConstantValue(4.0)
                    )
                )
            )

            else -> {
                // Fallback for every layerType not handled above. It pairs with the
                // lightning-flash source and the LIGHTNING_FLASH code, uses only constant paint
                // values and has no filter.
                CircleLayerDescriptor(
                    id = "severe.lightning_flash.circle",
                    sourceName = source.id,

                    paint = CircleLayerPaint(
                        fillPaint = FillPaint(
                            color = ConstantValue(
                                ColorConstants("#999".colorParse())
                            )
                        ),
                        strokePaint = StrokePaint(
                            strokeColor = ConstantValue(
                                ColorConstants("#333".colorParse())
                            ),
                            strokeWidth = ConstantValue(1.0)
                        ),
                        circlePaint = CirclePaint(
                            radius = ConstantValue(2.0)
                        )
                    )
                )
            }
        }
}
