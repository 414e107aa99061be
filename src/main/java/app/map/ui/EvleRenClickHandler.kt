/*
 * Turns map events into view-helper calls. The constructor's mode chooses how the single untyped
 * argument is cast and handled: a tapped Point, a pressed featureset feature, an optional Group2
 * or a Long timeline position. The largest branch handles a pressed cadastre parcel. It parses the
 * feature geometry with Gson and ParcelGeoJsonDeserializer, sums the polygon areas and builds a
 * LandParcel with acres and hectares. It then hands that to the parcel info view model and moves
 * the camera to the parcel. An argument of the wrong type for the mode throws ClassCastException
 * at the cast.
 */
package app.map.ui

import evleren.MapMode
import com.google.android.gms.maps.model.LatLng
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.interactions.FeaturesetFeature
import com.mapbox.maps.plugin.animation.MapAnimationOptions
import com.mapbox.maps.plugin.animation.camera
import com.mapbox.turf.TurfMeasurement
import helpers.getOrNull
import app.map.advanced.ParcelGeometryTypeToken
import app.maps.model.Coordinate
import app.maps.model.Group2
import app.maps.model.ParcelPolygonModel
import parcelinfo.LandParcel
import dalritor.applink.maps.data.ParcelGeometry
import dalritor.applink.maps.mapbox.EvleRenFragment
import dalritor.applink.maps.model.ParcelGeoJsonDeserializer

class EvleRenClickHandler(
    val fragment: EvleRenFragment,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val point = arg as Point
                with(fragment.evleRenViewHelper) {
                    val currentState = viewModel.state.value
                    // A tap adds a pending marker only when the map is neither drawing a shape nor
                    // measuring and no weather overlay is shown; otherwise the tap is ignored.
                    if (currentState.mapMode != MapMode.DrawingShape &&
                        currentState.mapMode != MapMode.Measure &&
                        currentState.mapWeatherType == null
                    ) {
                        addPendingMarker(LatLng(point.latitude(), point.longitude()))
                    }
                }
            }

            1 -> fragment.evleRenViewHelper.resumeWeatherTimeline()
            2 -> {
                val feature = arg as FeaturesetFeature
                val viewHelper = fragment.evleRenViewHelper
                // The old selection is cleared first, so even when the pressed parcel has no
                // ll_uuid the previous parcel does not stay selected.
                viewHelper.clearSelectedParcel()
                val properties = feature.properties
                val logger = viewHelper.logger
                logger.log("onCadastreParcelPressed Selected parcel $properties")
                val geometryJson = feature.geometry.toJson().toString()
                val parcelId = properties.getOrNull("ll_uuid") as String?
                val parcelNumber = properties.getOrNull("parcelnumb") as String?
                val address = properties.getOrNull("address") as String?
                val owner = properties.getOrNull("owner") as String?
                logger.log("onCadastreParcelPressed Parcel owner $owner")
                logger.log("onCadastreParcelPressed Parcel number $parcelId")
                logger.log("onCadastreParcelPressed Parcel address $parcelNumber")
                logger.log("onCadastreParcelPressed Parcel Coordinates JSON $geometryJson")
                // Only JsonSyntaxException is caught. On that error the geometry is null, the area
                // stays 0 and the polygon list below is empty; any other exception from parsing
                // propagates.
                val geometry: ParcelGeometry? = try {
                    GsonBuilder()
                        .registerTypeAdapter(ParcelGeometry::class.java, ParcelGeoJsonDeserializer())
                        .create()
                        .fromJson<ParcelGeometry>(geometryJson, ParcelGeometryTypeToken().type)
                } catch (e: JsonSyntaxException) {
                    logger.log("Error getting parcel coordinates $e")
                    null
                }

                // Sum of the polygon areas in square meters
                var parcelArea = 0.0
                val polygons = geometry?.polygons
                if (polygons != null) {
                    // Each position is read as longitude from its first element and latitude from
                    // its last, and polygons with no rings are skipped. TurfMeasurement.area
                    // returns square meters, which are summed over all polygons.
                    for (parcelPolygon in polygons) {
                        val rings = parcelPolygon.coordinates
                        if (rings.isNotEmpty()) {
                            val polygon = Polygon.fromLngLats(
                                rings.map { ring ->
                                    ring.map { position ->
                                        Point.fromLngLat(position.first().toDouble(), position.last().toDouble())
                                    }
                                }.toMutableList()
                            )
                            val areaFeature = if (polygon != null) Feature.fromGeometry(polygon) else null
                            if (areaFeature != null) {
                                parcelArea += TurfMeasurement.area(areaFeature)
                            }
                        }
                    }
                }
                // Converts square meters to hectares. For example, 25,000 m² gives 2.5 ha, and the
                // LandParcel below then gets 2.471 × 2.5 ≈ 6.18 acres.
                val hectares = parcelArea / 10000

                val parcelActionHelper = viewHelper.parcelActionHelper
                parcelActionHelper.logger.log("EvleRenParcelActionHelper getParcelInfo $parcelId")
                // Without an ll_uuid property, no parcel info is set and the camera is not moved.
                if (parcelId != null) {
                    parcelActionHelper.modelAssembler.logger.log("ParcelInfoModelAssembler assembleModel")
                    val polygonModels = geometry?.polygons?.map { parcelPolygon ->
                        val rings = parcelPolygon.coordinates
                        ParcelPolygonModel(
                            if (rings.isEmpty()) {
                                emptyList()
                            } else {
                                // Coordinate receives the last element first and the first element
                                // second, the reverse of the Point order used for the area. The
                                // camera code below reads it back through longitude and latitude.
                                rings.map { ring ->
                                    ring.map { position ->
                                        Coordinate(position.last().toDouble(), position.first().toDouble())
                                    }
                                }
                            }
                        )
                    }?.toList() ?: emptyList()
                    // Area is given in acres and hectares
                    val parcelInfoModel = LandParcel(
                        address,
                        parcelNumber,
                        owner,
                        2.471 * hectares,
                        hectares,
                        polygonModels
                    )
                    val parcelInfoHelper = parcelActionHelper.parcelInfoHelper
                    parcelInfoHelper.parcelInfoViewModel.setParcelInfo(parcelInfoModel)
                    // All rings of all polygons are flattened into one point list. If that list is
                    // empty, for instance after a parse failure, the parcel info is still set but
                    // the camera stays where it is.
                    val polygonCoordinates = polygonModels
                        .flatMap { model -> model.coordinates.flatten() }
                        .map { coordinate -> Point.fromLngLat(coordinate.longitude, coordinate.latitude) }
                    if (polygonCoordinates.isNotEmpty()) {
                        // Builds the currently visible bounds from the camera's own zoom, padding
                        // and center. If the map view is missing, bounds is null and the fit
                        // branch runs instead.
                        val bounds = parcelInfoHelper.mapView?.getMapboxMap()?.coordinateBoundsForCamera(
                            CameraOptions.Builder().apply {
                                zoom(parcelInfoHelper.mapView?.getMapboxMap()?.cameraState?.zoom)
                                padding(parcelInfoHelper.mapView?.getMapboxMap()?.cameraState?.padding)
                                center(parcelInfoHelper.mapView?.getMapboxMap()?.cameraState?.center)
                            }.build()
                        )
                        val parcelFragment = parcelInfoHelper.fragment
                        if (bounds != null && polygonCoordinates.all { point ->
                                point.longitude() >= bounds.west() && point.longitude() <= bounds.east() &&
                                    point.latitude() >= bounds.south() && point.latitude() <= bounds.north()
                            }
                        ) {
                            // The whole parcel is visible: only recenter on it
                            val polygon = Polygon.fromLngLats(listOf(polygonCoordinates))
                            // TurfMeasurement.center returns the center of the bounding box of all
                            // parcel points, which are treated here as a single ring.
                            val centerFeature: Feature? = TurfMeasurement.center(
                                if (polygon != null) Feature.fromGeometry(polygon) else null
                            )
                            val center = centerFeature?.geometry() as? Point
                            if (center != null) {
                                val mapView = parcelFragment.mapView
                                if (mapView != null) {
                                    val camera = mapView.camera
                                    // Keeps the current zoom and eases over 1000 ms. EdgeInsets is
                                    // ordered top, left, bottom, right, so only the bottom inset
                                    // is 500.
                                    val options = CameraOptions.Builder()
                                        .center(center)
                                        .padding(EdgeInsets(0.0, 0.0, 500.0, 0.0))
                                        .zoom(parcelInfoHelper.mapView?.getMapboxMap()?.cameraState?.zoom)
                                        .build()
                                    camera.easeTo(
                                        options,
                                        MapAnimationOptions.mapAnimationOptions { duration(1000L) }
                                    )
                                }
                            }
                        } else {
                            // Part of the parcel is off screen: fit the camera to it
                            val fitOptions = parcelFragment.mapView?.getMapboxMap()?.cameraForCoordinates(
                                polygonCoordinates,
                                CameraOptions.Builder().apply {
                                    padding(EdgeInsets(0.0, 0.0, 450.0, 0.0))
                                }.build(),
                                EdgeInsets(50.0, 50.0, 450.0, 50.0),
                                22.0,
                                null
                            )
                            if (fitOptions != null) {
                                parcelFragment.mapView?.getMapboxMap()?.setCamera(fitOptions)
                            }
                        }
                    }
                }
            }

            3 -> {
                // When no camera is passed and the user is outside the club, the map mode is also
                // reset to Default. selectCamera runs in every case, receiving null when nothing
                // was passed.
                val previouslySelectedCamera = arg as Group2?
                if (previouslySelectedCamera == null &&
                    !fragment.evleRenViewModel.state.value.isUserInsideClub
                ) {
                    fragment.evleRenViewModel.setMapMode(MapMode.Default)
                }
                fragment.evleRenViewHelper.selectCamera(previouslySelectedCamera?.camera)
            }

            // Mode 4 and any mode above 5 seek the weather timeline to the Long argument, while
            // modes 1 and 5 resume it.
            4 -> fragment.evleRenViewHelper.seekWeatherTimeline(arg as Long)
            5 -> fragment.evleRenViewHelper.resumeWeatherTimeline()
            else -> fragment.evleRenViewHelper.seekWeatherTimeline(arg as Long)
        }
    }
}
