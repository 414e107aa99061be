/*
 * Decodes one vector tile into a TimeFrame of Mapbox GeoJSON features stamped with the loader's
 * date. load picks which source layers to read. It converts each decoded feature's JTS geometry to
 * longitude/latitude through TileProjection and rebuilds its attributes as a JSON-aware property
 * object. Layers whose id ends in "::inverted" are collapsed into a single polygon covering the
 * tile, with every feature ring cut out as a hole. When the result holds only points and more than
 * 3000 of them, nearby points are thinned on a degree grid before the TimeFrame is built.
 */
package app.tiles.geojson

import app.tile.Tile
import app.ui.GeoUtils
import app.ui.MapPathUtil
import app.projection.TileProjection
import com.google.gson.GsonBuilder
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.geojson.gson.GeoJsonAdapterFactory
import com.jalrinex.mapsgl.tiles.LatLonBounds
import maps.tiles.VectorTileSource
import org.locationtech.jts.geom.LineString as JtsLineString
import org.locationtech.jts.geom.MultiLineString as JtsMultiLineString
import org.locationtech.jts.geom.MultiPoint as JtsMultiPoint
import org.locationtech.jts.geom.MultiPolygon as JtsMultiPolygon
import org.locationtech.jts.geom.Point as JtsPoint
import org.locationtech.jts.geom.Polygon as JtsPolygon
import org.json.JSONArray
import org.json.JSONObject
import java.util.Date
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sinh

/**
 * The constructor values are read-only, so load can run again on the same bytes. The decoder comes
 * from source, though, and is reconfigured on each call.
 */
internal class TileGeoJsonLoader(
    private val tile: Tile,
    private val source: VectorTileSource,
    private val tileBytes: ByteArray,
    private val date: Date
) {
    /**
     * Features come out grouped by selected layer in selection order, with decode order kept
     * within a layer; only point thinning removes any.
     */
    fun load(): TimeFrame {
        val coord = tile.coord
        // Auto-scaling is switched off on the source's decoder before either decode call below,
        // because the geometry conversion supplies the extent itself.
        val decoder = source.decoder.apply { setAutoScale(false) }

        // The whole tile is decoded here only to learn which layer names it contains; features are
        // read by a second, per-layer decode further down.
        val vectorTile = decoder.decode(tileBytes)
        val availableLayers = vectorTile.layerNames
        // A configured layer is chosen when its sourceId, stripped of "::inverted", names a layer
        // in the tile. The added entry keeps the suffix so the loop below can tell it is inverted.
        // Layers with no sourceId are skipped.
        val layerNames = mutableListOf<String>().apply {
            for (layer in source.tileLayers) {
                val sourceId = layer.sourceId ?: continue
                if (sourceId.removeSuffix("::inverted") in availableLayers) {
                    add(sourceId)
                }
            }
            // With no match, the tile's first layer is read as a normal layer; a tile with no
            // layers at all yields an empty TimeFrame.
            if (isEmpty() && availableLayers.isNotEmpty()) {
                // Pick first layer if no layers specified have a match
                add(availableLayers.first())
            }
        }
        val timeFrameFeatures = mutableListOf<Feature>()
        // Collect the features of each source layer
        for (layerName in layerNames) {
            val inverted = layerName.endsWith("::inverted")
            val sourceLayerKey = layerName.removeSuffix("::inverted")
            val vtLayer = decoder.decode(tileBytes, sourceLayerKey)
            // A null layer from the decoder gives an empty list, while an unsupported geometry
            // type throws and aborts the whole load. Each dotted key is split and passed with the
            // running accumulator to MapPathUtil.putNested, whose return becomes the next
            // accumulator. If the final result is not a Map, props start empty, and "now" and
            // "layer" overwrite any attributes of the same name.
            val layerFeatures: List<Feature> = vtLayer?.mapNotNull { vtFeature ->
                val vtProps = vtFeature.attributes
                // STEP 1 - Interpret vt feature attributes keys with dots as a nested object tree.
                val props = vtProps.entries
                    .fold<Map.Entry<String, Any?>, Any?>(mutableMapOf<String, Any?>()) { acc, entry ->
                        MapPathUtil.putNested(acc, entry.key.split("."), entry.value)
                    }
                    .let { (it as? Map<*, *>) ?: emptyMap<Any, Any?>() }
                    .let { @Suppress("UNCHECKED_CAST") (it as Map<String, Any>).toMutableMap() }
                    .apply {
                        // STEP 2 - Add the current system time to the props map which is in seconds
                        put("now", System.currentTimeMillis() / 1000.0)
                        // STEP 3 - Add source layer name to the props map
                        put("layer", layerName)
                    }.toMap()

                // STEP 3 - Map the VectorTile feature to Mapbox GeoJson feature with a geometry.
                val vtGeom = vtFeature.geometry
                // Read here but used only by the MultiPolygon branch; the other branches pass a
                // fixed 4096 to toLngLat.
                val extent = vtFeature.extent
                val mapboxGeom: Geometry = when (vtGeom) {
                    is JtsPoint -> {
                        // Each branch maps tile-space x/y through TileProjection.toLngLat with
                        // this tile's coordinate and builds GeoJSON points in longitude, latitude
                        // order.
                        val (lng, lat) = TileProjection.toLngLat(vtGeom.x, vtGeom.y, coord, 4096)
                        Point.fromLngLat(lng, lat)
                    }

                    is JtsMultiPoint -> MultiPoint.fromLngLats(vtGeom.coordinates.map {
                        val (lng, lat) = TileProjection.toLngLat(it.x, it.y, coord, 4096)
                        Point.fromLngLat(lng, lat)
                    })

                    is JtsLineString -> LineString.fromLngLats(vtGeom.coordinates.map {
                        val (lng, lat) = TileProjection.toLngLat(it.x, it.y, coord, 4096)
                        Point.fromLngLat(lng, lat)
                    })

                    is JtsMultiLineString -> MultiLineString.fromLineStrings((0 until vtGeom.numGeometries).map { index ->
                        val line = vtGeom.getGeometryN(index) as JtsLineString
                        LineString.fromLngLats(line.coordinates.map {
                            val (lng, lat) = TileProjection.toLngLat(it.x, it.y, coord, 4096)
                            Point.fromLngLat(lng, lat)
                        })
                    })

                    is JtsPolygon -> {
                        val shellCoords = vtGeom.exteriorRing.coordinates.map {
                            val (lng, lat) = TileProjection.toLngLat(it.x, it.y, coord, 4096)
                            Point.fromLngLat(lng, lat)
                        }
                        // Closes the ring when the decoded coordinates don't repeat their start:
                        // [A, B, C] becomes [A, B, C, A]. An empty or already closed ring is left
                        // as it is.
                        val shell = if (shellCoords.isNotEmpty() && shellCoords.first() != shellCoords.last()) shellCoords + shellCoords.first() else shellCoords
                        val holes = (0 until vtGeom.numInteriorRing).map { index ->
                            val holeCoords = vtGeom.getInteriorRingN(index).coordinates.map {
                                val (lng, lat) = TileProjection.toLngLat(it.x, it.y, coord, 4096)
                                Point.fromLngLat(lng, lat)
                            }
                            if (holeCoords.isNotEmpty() && holeCoords.first() != holeCoords.last()) holeCoords + holeCoords.first() else holeCoords
                        }
                        val shellSpherical = shell
                        // The shell is reversed when TileProjection.isClockwise reports it
                        // clockwise, and each hole is reversed when it is not, so shell and holes
                        // end up wound in opposite directions.
                        val shellIsCW = TileProjection.isClockwise(shellSpherical)
                        val ring0 = if (shellIsCW) shellSpherical.reversed() else shellSpherical
                        val holeRings = holes.map { ring ->
                            if (TileProjection.isClockwise(ring)) ring else ring.reversed()
                        }
                        Polygon.fromLngLats(listOf(ring0) + holeRings)
                    }

                    is JtsMultiPolygon -> MultiPolygon.fromPolygons((0 until vtGeom.numGeometries).map { index ->
                        val p = vtGeom.getGeometryN(index) as JtsPolygon
                        val shellCoords = p.exteriorRing.coordinates.map {
                            // These rings are closed as in the single-polygon branch but are not
                            // re-wound, so their direction is the one decoded from the tile.
                            val (lng, lat) = TileProjection.toLngLat(it.x, it.y, coord, extent)
                            Point.fromLngLat(lng, lat)
                        }
                        val shell = if (shellCoords.isNotEmpty() && shellCoords.first() != shellCoords.last()) shellCoords + shellCoords.first() else shellCoords
                        val holes = (0 until p.numInteriorRing).map { holeIndex ->
                            val holeCoords = p.getInteriorRingN(holeIndex).coordinates.map {
                                val (lng, lat) = TileProjection.toLngLat(it.x, it.y, coord, extent)
                                Point.fromLngLat(lng, lat)
                            }
                            if (holeCoords.isNotEmpty() && holeCoords.first() != holeCoords.last()) holeCoords + holeCoords.first() else holeCoords
                        }
                        Polygon.fromLngLats(listOf(shell) + holes)
                    })

                    else -> throw IllegalArgumentException("Unsupported geometry type: ${vtGeom.geometryType}")
                }
                // String values holding JSON objects or arrays are parsed into JSON
                val jsonObj = JSONObject()
                // Only strings that start and end with braces or brackets after trimming are
                // parsed: " [1,2] " becomes a JSONArray. A string that fails to parse keeps its
                // original, untrimmed value, and non-string values are put as they are.
                props.forEach { (k, v) ->
                    val value = when (v) {
                        is String -> {
                            val str = v.trim()
                            try {
                                when {
                                    str.startsWith("{") && str.endsWith("}") -> JSONObject(str)
                                    str.startsWith("[") && str.endsWith("]") -> JSONArray(str)
                                    else -> v
                                }
                            } catch (_: Exception) {
                                v
                            }
                        }
                        else -> v
                    }
                    jsonObj.put(k, value)
                }
                val gson = GsonBuilder()
                    .registerTypeAdapterFactory(GeoJsonAdapterFactory.create())
                    .create()
                // Every value goes through TileProjection.unwrapJson before Gson, built with the
                // GeoJSON adapter factory for each feature, turns the map into the JsonObject the
                // Feature stores as its properties.
                val fixedMap = jsonObj.keys().asSequence().associateWith { k ->
                    when (val v = jsonObj.get(k)) {
                        else -> TileProjection.unwrapJson(v)
                    }
                }
                val propsCompat = gson.toJsonTree(fixedMap).asJsonObject
                // The decoder's feature id is stored in its string form.
                Feature.fromGeometry(mapboxGeom, propsCompat, vtFeature.id.toString())
            } ?: emptyList<Feature>()
            // For an inverted layer, the converted features are not emitted themselves; they only
            // supply the holes and the extent of one replacement polygon.
            val polygonFeature = if (inverted) {

                // Tile bounds, widened below to cover all polygon points of the layer
                val n = 2.0.pow(coord.zoom)
                // Tile-to-degree formulas: for zoom 1, column 0, row 0, n is 2, west is -180, east
                // is 0, north is about 85.05 and south is 0.
                val west = coord.column / n * 360.0 - 180.0
                val northRad = atan(sinh(PI * (1 - 2 * coord.row / n)))
                val north = Math.toDegrees(northRad)
                val east = (coord.column + 1) / n * 360.0 - 180.0
                val southRad = atan(sinh(PI * (1 - 2 * (coord.row + 1) / n)))
                val south = Math.toDegrees(southRad)
                var bounds = LatLonBounds(west, south, east, north)

                val allLayerPoints = layerFeatures
                    .map { it.geometry() }
                    .mapNotNull { geom ->
                        when (geom) {
                            is Polygon -> geom.coordinates().flatten()
                            is MultiPolygon -> geom.coordinates().flatten().flatten()
                            else -> null
                        }
                    }
                    .flatten()

                // Bounds only grow, with each side taking the extreme of the tile edge and all
                // polygon points. A polygon reaching 0.1 degrees past the east edge moves east 0.1
                // degrees. Non-polygon features are ignored here and for the holes.
                if (allLayerPoints.isNotEmpty()) {
                    bounds = LatLonBounds(
                        allLayerPoints.minOfOrNull { it.longitude() }?.let { min(bounds.westExtent, it) } ?: bounds.westExtent,
                        allLayerPoints.minOfOrNull { it.latitude() }?.let { min(bounds.southExtent, it) } ?: bounds.southExtent,
                        allLayerPoints.maxOfOrNull { it.longitude() }?.let { max(bounds.eastExtent, it) } ?: bounds.eastExtent,
                        allLayerPoints.maxOfOrNull { it.latitude() }?.let { max(bounds.northExtent, it) } ?: bounds.northExtent
                    )
                }

                // The corners run west-south, east-south, east-north, west-north and back to the
                // start. The ring is reversed if GeoUtils.polygonArea gives it a negative value.
                val outerRing = listOf(
                    (Point.fromLngLat(bounds.westExtent, bounds.southExtent)),
                    (Point.fromLngLat(bounds.eastExtent, bounds.southExtent)),
                    (Point.fromLngLat(bounds.eastExtent, bounds.northExtent)),
                    (Point.fromLngLat(bounds.westExtent, bounds.northExtent)),
                    (Point.fromLngLat(bounds.westExtent, bounds.southExtent))
                ).let { outer -> if (outer.size >= 3 && GeoUtils.polygonArea(outer) < 0) outer.asReversed() else outer }

                // Every ring of every polygon in the layer, shells and holes alike, becomes a hole
                // of the inverted polygon. Ring 0 of each polygon is turned to a non-negative
                // polygonArea and later rings to a non-positive one. Rings under three points are
                // kept unchanged.
                val allHoles = layerFeatures
                    .map { it.geometry() }
                    .flatMap { geom ->
                        when (geom) {
                            is Polygon -> geom.coordinates().mapIndexed { i, ring ->
                                val oriented = if (i == 0) {
                                    if (ring.size >= 3 && GeoUtils.polygonArea(ring) < 0) ring.asReversed() else ring
                                } else {
                                    if (ring.size >= 3 && GeoUtils.polygonArea(ring) > 0) ring.asReversed() else ring
                                }
                                oriented
                            }
                            is MultiPolygon -> geom.coordinates().flatMap { polyRings ->
                                polyRings.mapIndexed { i, ring ->
                                    val oriented = if (i == 0) {
                                        if (ring.size >= 3 && GeoUtils.polygonArea(ring) < 0) ring.asReversed() else ring
                                    } else {
                                        if (ring.size >= 3 && GeoUtils.polygonArea(ring) > 0) ring.asReversed() else ring
                                    }
                                    oriented
                                }
                            }
                            else -> emptyList<List<Point>>()
                        }
                    }
                // With no polygon rings the result is the bare outer rectangle, so an inverted
                // layer always yields exactly one feature.
                val invertedPolygon = if (allHoles.isEmpty()) {
                    Feature.fromGeometry(Polygon.fromLngLats(listOf(outerRing)))
                } else {
                    Feature.fromGeometry(Polygon.fromLngLats(listOf(outerRing) + allHoles))
                }
                // Unlike normal features, this polygon carries only these four properties and none
                // of the layer's attributes.
                invertedPolygon.apply {
                    // STEP 2 - Add the current system time to the props map which is in seconds
                    addNumberProperty("now", System.currentTimeMillis() / 1000.0)
                    // STEP 4 - Add featureType "Polygon" to the props map
                    addStringProperty("featureType", "Polygon")
                    // STEP 4 - Add geometry type to the props map
                    addStringProperty("geometry-type", "Polygon")
                    // STEP 3 - Add source layer name to the props map
                    addStringProperty("layer", layerName)
                }
                listOf(invertedPolygon)
            } else layerFeatures
            timeFrameFeatures.addAll(polygonFeature)
        }
        // Any non-point feature, such as a line or an inverted polygon, disables thinning for the
        // whole tile.
        val isPointsOnly =
            timeFrameFeatures.all { it.geometry() is Point }
        // Decide to perform decimation or not
        if (isPointsOnly && timeFrameFeatures.size > 3000) {
            val zoom = coord.zoom
            val clampedZoom = zoom.coerceIn(0, 10)
            // The cluster distance falls linearly from 10 km at zoom 0 to 1 km at zoom 10 and
            // above. At zoom 4 it is 1 + 6/10 × 9 = 6.4 km.
            val minClusterKm = 1.0 + (10 - clampedZoom) / 10.0 * (10.0 - 1.0)
            // Drop every point that lies closer than the cluster distance to an already kept point
            val dedupedPointFeatures = run {
                if (timeFrameFeatures.size < 2) return@run timeFrameFeatures

                val approxMeters = 111_000.0
                // Kilometres become degrees at a flat 111 km per degree on both axes, so 6.4 km
                // gives about 0.0577 degrees. Longitude spacing is not scaled by latitude.
                val gridSize = minClusterKm * 1000.0 / approxMeters // the cell size in degrees
                fun gridIndexOf(point: Point): Pair<Int, Int> {
                    val lon = point.longitude()
                    val lat = point.latitude()
                    return Pair((lon / gridSize).toInt(), (lat / gridSize).toInt())
                }
                // The squared minimum distance equals the squared cell size, so a kept point
                // closer than that lies in the same or an adjacent cell, which the 3×3 search
                // below covers. Distances are compared in degrees.
                val minDistSq = gridSize * gridSize
                // Kept point features, with their points indexed by grid cell
                val retained = mutableListOf<Feature>()
                val grid = mutableMapOf<Pair<Int,Int>, MutableList<Point>>()
                // Thinning is greedy in list order: the first point of a close group is kept and
                // later points within range are dropped, so reordering the features changes which
                // ones survive.
                for (i in timeFrameFeatures.indices) {
                    val f = timeFrameFeatures[i]
                    val point = f.geometry() as? Point ?: continue
                    val lon = point.longitude()
                    val lat = point.latitude()
                    val (cellX, cellY) = gridIndexOf(point)
                    var keep = true
                    // Check 3x3 cells for nearby kept features
                    for (dx in -1..1) for (dy in -1..1) {
                        val neighbors = grid[Pair(cellX+dx, cellY+dy)] ?: continue
                        for (npt in neighbors) {
                            val dxLon = npt.longitude() - lon
                            val dyLat = npt.latitude() - lat
                            if (dxLon*dxLon + dyLat*dyLat < minDistSq) {
                                keep = false
                                break
                            }
                        }
                        if (!keep) break
                    }
                    // Only kept points enter the grid, so a dropped point never suppresses later
                    // ones.
                    if (keep) {
                        retained.add(f)
                        val lst = grid.getOrPut(Pair(cellX, cellY)) { mutableListOf() }
                        lst.add(point)
                    }
                }
                retained.toList()
            }
            // The thinned result is a separate list, so the shared list can be cleared and
            // refilled from it.
            timeFrameFeatures.clear()
            timeFrameFeatures.addAll(dedupedPointFeatures)
        }
        // The frame carries the date given to the constructor, not the "now" timestamps stored on
        // the features.
        val timeFrame = TimeFrame(date, timeFrameFeatures)
        return timeFrame
    }
}
