package app.ui6

import android.content.Context
import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.R
import app.map.advanced.EvleRenFragmentHelper
import app.map.advanced.EvleRenLineDisplayHelper
import app.map.advanced.LayerOrderStyleListener
import app.map.advanced.MapMarkerDisplayHelper
import app.map.ui.EvleRenViewModel
import app.ui.DrawableToBitmap
import app.map.config.MapDefaults
import parcelinfo.LandParcel
import com.google.gson.JsonObject
import com.mapbox.geojson.Point
import com.mapbox.maps.CameraBoundsOptions
import com.mapbox.maps.CameraOptions
import com.mapbox.maps.ClickInteraction
import com.mapbox.maps.MapView
import com.mapbox.maps.extension.style.expressions.dsl.generated.literal
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.plugin.annotation.AnnotationConfig
import com.mapbox.maps.plugin.annotation.AnnotationSourceOptions
import com.mapbox.maps.plugin.annotation.ClusterOptions
import com.mapbox.maps.plugin.annotation.annotations
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.CircleAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PointAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolygonAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.PolylineAnnotationOptions
import com.mapbox.maps.plugin.annotation.generated.createCircleAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPointAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolygonAnnotationManager
import com.mapbox.maps.plugin.annotation.generated.createPolylineAnnotationManager
import com.mapbox.maps.plugin.attribution.attribution
import com.mapbox.maps.plugin.compass.compass
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapLongClickListener
import com.mapbox.maps.plugin.scalebar.scalebar

/**
 * These managers are file-level and assigned only inside the remembered MapView block, so reading
 * one before the first composition throws UninitializedPropertyAccessException. A second
 * drawEvleRen with a new MapView reassigns them, and all callers then share that one set.
 */
lateinit var userLocationManager: PointAnnotationManager
/**
 * Receives the filled polygon of the shape being drawn and also the fill of tempShape; it is
 * cleared once per recomposition before either is drawn.
 */
lateinit var inProgressShapePolygonManager: PolygonAnnotationManager
/**
 * Holds only the fills of the selected parcel's polygons; their outer-ring outlines go to
 * polylineAnnotationManager.
 */
lateinit var parcelPolygonManager: PolygonAnnotationManager
lateinit var polygonAnnotationManager: PolygonAnnotationManager
/**
 * Shared by shape outlines and parcel outlines, so its single deleteAll near the top of the
 * drawing code has to come before both are redrawn.
 */
lateinit var polylineAnnotationManager: PolylineAnnotationManager
/**
 * Nothing is drawn into it here; it is handed to onMapReady together with the polyline and polygon
 * managers.
 */
lateinit var circleAnnotationManager: CircleAnnotationManager
lateinit var pointAnnotationManager: PointAnnotationManager
lateinit var inProgressMarkerAnnotationManager: PointAnnotationManager
/**
 * Carries the segments between in-progress points and also the closed outline of tempShape.
 */
lateinit var inProgressDrawingPolylineAnnotationManager: PolylineAnnotationManager
lateinit var inProgressDrawingCircleAnnotationManager: CircleAnnotationManager
/**
 * This manager and the two below it are filled only through evleRenLineDisplayHelper.drawAllLines
 * and are cleared just before that call.
 */
lateinit var lineAnnotationManager: PolylineAnnotationManager
lateinit var lineEndpointCircleManager: CircleAnnotationManager
lateinit var lineDistanceLabelManager: PointAnnotationManager

/**
 * Runs on every emission of uiState because collectAsState subscribes to it, and each run clears
 * the affected annotation managers with deleteAll and then recreates annotations from the current
 * state. The MapView and all managers are built only once, in the remember block, and the drawing
 * code after it depends on that block having assigned them.
 */
@Composable
fun drawEvleRen(modifier: Modifier, evleRenViewModel: EvleRenViewModel,
                    evleRenMarkerDisplayHelper: MapMarkerDisplayHelper,
                    evleRenShapeDisplayHelper: EvleRenFragmentHelper,
                    evleRenLineDisplayHelper: EvleRenLineDisplayHelper,
                    onMapLongClick: (Point) -> Unit,
                    onMapClick: (Point) -> Unit,
                    onParcelItemPressed: (LandParcel?) -> Unit,
                    onMapReady: (MapView, PolylineAnnotationManager,
                        CircleAnnotationManager, PolygonAnnotationManager) -> Unit) {
    val context = LocalContext.current

    val state = evleRenViewModel.uiState.collectAsState().value
    val mFragment = evleRenShapeDisplayHelper.fragment
    val logger = evleRenShapeDisplayHelper.logger
    // When no group is selected, the right-hand side is null, so only shapes whose group equals
    // null are kept.
    val polygonsSelectedGroup = state.listOfShapes.filter { it.group == state.selectedGroup?.id?.value }
    // Lines are used as they stand, with no group filter applied here.
    val linesSelectedGroup = state.listOfLines
    val creatingPolygonCoordsList = state.activeShapeDrawing
    val tempShape = state.tempShape
    val shapeSelectedName = state.selectedShape
    val userLocation = state.userLocation

    // A minimum zoom of 2.0 stops the user from zooming out further than level 2.
    val cameraBoundsOptions = CameraBoundsOptions.Builder()
        .minZoom(2.0)
        .build()
    // Only the center is set, so the initial zoom is whatever the map uses by default.
    val cameraOptions = CameraOptions.Builder()
        .center(
            Point.fromLngLat(
                MapDefaults.defaultLocation.longitude,
                MapDefaults.defaultLocation.latitude
            )
        )
        .build()
    // Remember the MapView to preserve it across recompositions
    val mapView = remember {
        // This block runs once per remembered view, so values read inside it, including
        // state.mapLayer and the click callbacks, are those of the first composition; later values
        // are not picked up here.
        MapView(context).apply {
            compass.opacity = 0f
            mapboxMap.setBounds(cameraBoundsOptions)
            mapboxMap.setCamera(cameraOptions)
            scalebar.enabled = false
            attribution.iconColor = context.getColor(R.color.white)

            // Managers given an explicit layerId get that fixed layer name; the others get ids
            // chosen by the annotation plugin.
            userLocationManager =
                this.annotations.createPointAnnotationManager(AnnotationConfig(layerId = "vosker-user-location-annotation-layer"))

            inProgressShapePolygonManager = this.annotations.createPolygonAnnotationManager(
                AnnotationConfig(layerId = "vosker-inprogress-polygon-layer"))

            parcelPolygonManager = this.annotations.createPolygonAnnotationManager()
            polygonAnnotationManager = this.annotations.createPolygonAnnotationManager()
            polylineAnnotationManager = this.annotations.createPolylineAnnotationManager()
            lineEndpointCircleManager = this.annotations.createCircleAnnotationManager()
            lineAnnotationManager = this.annotations.createPolylineAnnotationManager()
            lineDistanceLabelManager = this.annotations.createPointAnnotationManager()
            circleAnnotationManager = this.annotations.createCircleAnnotationManager()

            inProgressDrawingPolylineAnnotationManager = this.annotations.createPolylineAnnotationManager(
                AnnotationConfig(layerId = "vosker-inprogress-polyline-layer"))

            inProgressDrawingCircleAnnotationManager = this.annotations.createCircleAnnotationManager(
                AnnotationConfig(layerId = "vosker-inprogress-circle-layer"))

            // Create cluster configuration
            val clusterOptions = ClusterOptions(
                circleRadiusExpression = literal(25.0),
                textColor = Color.BLACK,
                textSize = 20.0,
                colorLevels = listOf(
                    Pair(
                        0,
                        context.getColor(R.color.purple_700)
                    ),
                )
            )

            // Create source options with cluster configuration
            val sourceOptions = AnnotationSourceOptions(clusterOptions = clusterOptions)

            // The single color level at 0 gives every cluster, whatever its point count, the
            // purple_700 circle with black text of size 20.
            val vektor = this.annotations.createPointAnnotationManager(
                AnnotationConfig(
                    layerId = "vosker-point-annotation-layer",
                    annotationSourceOptions = sourceOptions
                )
            )

            pointAnnotationManager = vektor

            inProgressMarkerAnnotationManager = this.annotations.createPointAnnotationManager(AnnotationConfig(
                layerId = "vosker-inprogress-marker-layer"
            ))

            // The style is loaded from the mapLayer value seen on the first composition; later
            // changes to mapLayer do not reload it from this code.
            this.mapboxMap.loadStyle(state.mapLayer.styleUri(), LayerOrderStyleListener(2))

            this.mapboxMap.addOnMapLongClickListener(MapLongClickForwarder(onMapLongClick))
            this.mapboxMap.addOnMapClickListener(MapClickListener(onMapClick))
            polylineAnnotationManager.addClickListener(PolylineClickListener())

            polylineAnnotationManager.addLongClickListener(PolylineLongClickListener(0))
            lineAnnotationManager.addLongClickListener(PolylineLongClickListener(1))

            // The handler reads uiState.value when the tap happens, not the state captured at
            // creation, so it reports the parcel selected at that moment, which may be null.
            this.mapboxMap.addInteraction(
                ClickInteraction.layer(
                    id = "parcel-fill",
                ) { _, _ ->
                    onParcelItemPressed.invoke(evleRenViewModel.uiState.value.selectedParcel)
                    // Returning true marks the click on the parcel-fill layer as handled.
                    true
                })
        }
    }

    // userLocation
    userLocation?.let {
        // Check if annotation exists to avoid recreating on every recomposition
        if (userLocationManager.annotations.isEmpty()) {
            // If the drawable or its bitmap is null, nothing is created, the manager stays empty,
            // and the next recomposition tries again. Once a marker exists, later changes to
            // userLocation do not move it, because this branch is skipped.
            context.getDrawable(R.drawable.location_marker_green)?.let { it1 ->
                DrawableToBitmap.toBitmap(it1)?.let { it2 ->
                    val pointAnnotationOptions = PointAnnotationOptions()
                        .withPoint(it)
                        .withIconSize(1.0)
                        .withIconImage(it2)
                    val annotation = userLocationManager.create(pointAnnotationOptions)
                }
            }
        }
    }

    //activeShapeDrawing as dots and lines
    inProgressDrawingCircleAnnotationManager.deleteAll()
    // The in-progress dots and segments are rebuilt from scratch each time, so a removed point
    // disappears without having to be tracked.
    inProgressDrawingPolylineAnnotationManager.deleteAll()
    polylineAnnotationManager.deleteAll()
    // Every point gets a dot, with the first one slightly larger (radius 6 rather than 5). The
    // segments are not closed: 4 points give 4 dots and 3 segments.
    creatingPolygonCoordsList.forEachIndexed { index, point ->
        val circleAnnotationOptions: CircleAnnotationOptions = CircleAnnotationOptions()
            .withPoint(point)
            .withCircleRadius(if (index == 0) 6.0 else 5.0)
            .withCircleColor(context.getColor(R.color.slateGray))
        inProgressDrawingCircleAnnotationManager.create(circleAnnotationOptions)
        // This guard keeps index + 1 in range and leaves out the segment back to the first point.
        if (index < creatingPolygonCoordsList.size - 1) {
            val pointPath = listOf(point, creatingPolygonCoordsList[index + 1])
            val polylineAnnotationOptions: PolylineAnnotationOptions = PolylineAnnotationOptions()
                .withPoints(pointPath)
                .withLineColor(context.getColor(R.color.slateGray))
            inProgressDrawingPolylineAnnotationManager.create(polylineAnnotationOptions)
        }
    }

    // Both fill managers are cleared before the in-progress fill, the tempShape fill and the group
    // shapes are recreated below.
    inProgressShapePolygonManager.deleteAll()
    polygonAnnotationManager.deleteAll()

    // Fill the shape being drawn once it has at least three points
    if (tempShape == null && creatingPolygonCoordsList.size >= 3) {
        val inProgressPoints = state.activeShapeDrawing
        if (inProgressPoints.size >= 3) {
            try {
                // requireContext throws when the fragment is not attached; the catch below logs it
                // and the fill is skipped for this recomposition.
                val fragmentContext = mFragment.requireContext()
                // withPoints takes a list of rings, so the open point list is wrapped as the
                // single outer ring.
                inProgressShapePolygonManager.create(
                    PolygonAnnotationOptions()
                        .withPoints(listOf(inProgressPoints))
                        .withFillColor(fragmentContext.getColor(R.color.shapeFill))
                )
            } catch (e: Exception) {
                logger.log("EvleRenShapeDisplayHelper drawInProgressShape $e")
            }
        }
    }

    // Temporary shape: filled polygon plus a closed outline
    val tempPolygonManager = inProgressShapePolygonManager
    // tempShape reuses the in-progress managers, so the deleteAll calls above also clear it. Its
    // fill never coexists with the in-progress fill, which is only drawn when tempShape is null.
    val tempOutlineManager = inProgressDrawingPolylineAnnotationManager
    if (tempShape != null) {
        try {
            val fragmentContext = mFragment.requireContext()
            // coordinates() already supplies the list of rings, so no extra wrapping is needed
            // here, unlike the in-progress fill.
            tempPolygonManager.create(
                PolygonAnnotationOptions()
                    .withPoints(tempShape.polygon.coordinates())
                    .withFillColor(fragmentContext.getColor(R.color.shapeFill))
            )
            // The outline wraps from the last point back to the first: points A, B, C give
            // segments AB, BC and CA. A single point yields one zero-length segment, and an empty
            // list yields none.
            val outline = tempShape.points
            for (index in 0 until outline.size) {
                val start = outline[index]
                val end = if (index == outline.lastIndex) outline[0] else outline[index + 1]
                tempOutlineManager.create(
                    PolylineAnnotationOptions()
                        .withPoints(listOf(start, end))
                        .withLineColor(fragmentContext.getColor(R.color.slateGray))
                        .withLineWidth(2.0)
                        .withLineJoin(LineJoin.ROUND)
                )
            }
        } catch (e: Exception) {
            // A failure partway through the loop leaves the fill and any segments already created
            // on the map.
            logger.log("EvleRenShapeDisplayHelper drawTempShape $e")
        }
    }

    //shapes
    if (polygonsSelectedGroup.isNotEmpty()) {
        // One try covers the whole loop, so an exception on one shape also skips every shape after
        // it.
        try {
            for (shape in polygonsSelectedGroup) {
                logger.log("drawPolygonAllShapes ${shape.name}")
                val fragmentContext = mFragment.requireContext()
                val shapePoints = shape.coordinates.map { Point.fromLngLat(it.longitude, it.latitude) }
                // selectedShape is compared with shape.id, so the highlighted fill follows the id
                // of the selected shape.
                val fillColor = if (shape.id == shapeSelectedName) R.color.selectedShapeFill else R.color.shapeFill
                val polygonOptions = PolygonAnnotationOptions()
                    .withPoints(listOf(shapePoints))
                    .withFillColor(fragmentContext.getColor(fillColor))
                // Attach the shape's id and name to the annotation
                val shapeData = JsonObject()
                // Storing the id and name as annotation data lets code that receives this polygon
                // annotation read back which shape it came from.
                shapeData.addProperty("shapeId", shape.id)
                shapeData.addProperty("shapeName", shape.name)
                polygonAnnotationManager.create(polygonOptions.withData(shapeData))
                val outline = shape.coordinates.map { Point.fromLngLat(it.longitude, it.latitude) }
                // Each shape's outline is closed by wrapping the last coordinate to the first, as
                // with tempShape, and goes into the shared polylineAnnotationManager.
                for (index in 0 until outline.size) {
                    val start = outline[index]
                    val end = if (index == outline.lastIndex) outline[0] else outline[index + 1]
                    polylineAnnotationManager.create(
                        PolylineAnnotationOptions()
                            .withPoints(listOf(start, end))
                            .withLineColor(fragmentContext.getColor(R.color.slateGray))
                            .withLineWidth(2.0)
                            .withLineJoin(LineJoin.ROUND)
                    )
                }
            }
        } catch (e: Exception) {
            logger.log("EvleRenShapeDisplayHelper drawPolygonAllShapes $e")
        }
    }

    // These three managers are cleared even when the list is empty, so removing the last line also
    // clears its endpoints and distance label.
    lineEndpointCircleManager.deleteAll()
    lineAnnotationManager.deleteAll()
    lineDistanceLabelManager.deleteAll()
    if (linesSelectedGroup.isNotEmpty()) {
        // The helper draws into the managers passed here, marks state.selectedLine, and formats
        // distances according to state.useMetric.
        evleRenLineDisplayHelper.drawAllLines(
            listOfLines = linesSelectedGroup,
            selectedLineId = state.selectedLine,
            polylineAnnotationManager = lineAnnotationManager,
            circleAnnotationManager = lineEndpointCircleManager,
            lineDistanceLabelManager = lineDistanceLabelManager,
            useMetric = state.useMetric,
        )
    }

    // parcel
    parcelPolygonManager.deleteAll()
    // Only the currently selected parcel is drawn; setting it to null leaves the parcel manager
    // empty after the deleteAll above.
    state.selectedParcel?.let { parcel ->
        try {
            for (parcelPolygon in parcel.polygons) {
                val rings = parcelPolygon.coordinates
                // Polygons with no rings are skipped, which also keeps first() below from throwing
                // on an empty list.
                if (rings.isNotEmpty()) {
                    // All rings go to the fill, so the first is the outer boundary and any later
                    // ones are holes; the fill is drawn at 0.5 opacity.
                    val ringPoints = rings.map { ring -> ring.map { Point.fromLngLat(it.longitude, it.latitude) } }
                    val outerRing = ringPoints.first()
                    parcelPolygonManager.create(
                        PolygonAnnotationOptions()
                            .withPoints(ringPoints)
                            .withFillOpacity(0.5)
                            .withFillColor(mFragment.requireContext().getColor(R.color.parcelColor))
                    )
                    // Only the outer ring is outlined, with wrap-around closing, in the parcel
                    // color; hole boundaries get no outline.
                    for (index in 0 until outerRing.size) {
                        val start = outerRing[index]
                        val end = if (index == outerRing.lastIndex) outerRing[0] else outerRing[index + 1]
                        polylineAnnotationManager.create(
                            PolylineAnnotationOptions()
                                .withPoints(listOf(start, end))
                                .withLineColor(mFragment.requireContext().getColor(R.color.parcelColor))
                                .withLineWidth(2.0)
                                .withLineJoin(LineJoin.ROUND)
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // The try covers all polygons of the parcel, so a failure stops drawing the remaining
            // ones.
            logger.log("EvleRenShapeDisplayHelper drawParcelShape $e")
        }
    }

    // The factory is remembered per mapView and onMapReady, so onMapReady receives the same view
    // and managers that the drawing code above uses.
    val mapFactory = remember(mapView, onMapReady) {
        { _: Context ->
            onMapReady(mapView, polylineAnnotationManager, circleAnnotationManager, polygonAnnotationManager)
            // Returning the remembered view rather than building a new one keeps the managers'
            // layers attached to the view that is shown.
            mapView
        }
    }

    AndroidView(
        factory = mapFactory,
        modifier = modifier
    )
}
