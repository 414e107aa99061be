/*
 * Requests encoded weather tiles from a tile service and turns the response into cached tiles, one
 * per requested time. `requestTiles` builds a POST whose JSON body lists every dataset with its
 * value ranges and valid times, then creates or reuses a retained master tile and fetches the
 * data. When `Timeline.movedOnTileLoaded` is set, the loaded tile goes into `pendingTiles` and
 * `pendingTileLayers` under the same key; otherwise `onTileLoaded2` runs at once. `onTileLoaded2`
 * cuts the decoded image, whose rows hold the time slices side by side, into one 512-row tile per
 * time, fills times that have no data from their neighbours, and adds the results to `tileCache`.
 * Metadata is fetched separately through a URL template and a `MetadataFetchTask`.
 */
package com.jalrinex.mapsgl.sources

import android.util.Log
import base.BaseTileSource
import base.SourceMetadata
import c9.D_2
import cache.TileLoadStart
import cache.TileStore
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.jalrinex.mapsgl.anim.Timeline
import com.jalrinex.mapsgl.map.MapController
import events.SourceEvents
import image.TileData
import j9.d_2
import app.messaging.client.LayerState
import loader.MetadataFetchTask
import logging.LogCategories
import logging.Logger
import metadata.LoadCompleteEvent
import metadata.MetadataInfo
import app.request.TileRequestOptions
import app.request.TileResponse
import app.request.model.HttpRequest
import request.TileConsumer
import app.tile.Tile
import app.tile.TileCoord
import app.tile.TilePyramid
import app.tile.TileState
import app.weather2.AuthHeaderProvider
import app.weather2.WeatherDataset
import java.net.URL
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.time.OffsetDateTime
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.ConcurrentHashMap

/**
 * The constructor `id` is passed as the data id of every `TileData` built here, while the base
 * class always receives the fixed string.
 */
internal class JalrinexEncodedTileSource(
    override val id: String,
    private val authProvider: AuthHeaderProvider?
) :
    BaseTileSource(
        id = "JalrinexEncodedTileSource",
    ) {

    // size of the image data of a single time slice
    private val tileDataSize: Int = 1024 * 1024
    override val tileCache = TilePyramid()
    override var datasets: List<WeatherDataset> = listOf()
    override val isEncoded: Boolean = true
    /**
     * A slice is 512 pixels square at 4 bytes per pixel, so one slice row is 2048 bytes, and 512
     * rows give 1,048,576 bytes, the same as `tileDataSize`.
     */
    private val encodedTileSize = 512
    private val bytesPerSample = 2
    private val layerState = LayerState()
    /**
     * Formats in the default locale and the JVM default time zone, and the `Z` pattern writes a
     * numeric offset such as +0000.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
    /**
     * Shares `tileCache` with this source, so the offsets it applies work on the same pyramid the
     * tiles are added to.
     */
    private val tileStore = TileStore(tileCache)
    // tiles and their requested times, held back while the timeline has moved
    val pendingTiles = ConcurrentHashMap<String, Tile>()
    /**
     * Uses the same keys as `pendingTiles`, and a null value marks a single-time request.
     */
    val pendingTileLayers = ConcurrentHashMap<String, List<String>?>()

    /**
     * The source starts with empty metadata and is not ready until metadata is loaded.
     */
    init {
        val info = MetadataInfo()
        URL("https://tiles.example")
        metadata = SourceMetadata(info)
        ready = false
    }

    /**
     * Consumers are not tracked, so adding or removing one has no effect.
     */
    override fun addConsumer(consumer: TileConsumer) {
        return
    }

    override fun removeConsumer(layerId: String) {
        return
    }

    override fun getMetadataUrl(): URL? {
        // Returns null, and so skips the metadata fetch, when no template URL is set.
        val metadataURL = metadataURL ?: return null
        // With dataset codes `a` and `b` this gives `&data-set-ids=a&data-set-ids=b`, and with no
        // datasets only `&data-set-ids=` remains, because the separator is also used as the
        // prefix.
        val datasetParam = datasets.joinToString("&data-set-ids=", "&data-set-ids=") { it.code }

        // Format start and end dates
        val startDate = timeFormat.format(metadata.info.startDate.time - 1000 * 3600 * 2)
        val endDate = timeFormat.format(metadata.info.endDate.time)

        // Replace placeholders in the metadata URL
        val cleanedUrl = metadataURL
            .replace("&{datasets}", datasetParam)
            .replace("{startDate}", startDate)
            .replace("{endDate}", endDate)

        return URL(cleanedUrl)
    }

    override suspend fun fetchMetadata(startDate: Date, endDate: Date) {
        val headers = authProvider?.getAuthHeaders()
        val metaUrl: URL = getMetadataUrl() ?: return
        val metaRequest = HttpRequest(metaUrl.toString())
        // Throws if `MapController.referer` has not been set, so the referer must be set before
        // metadata is fetched.
        metaRequest.headers["Referer"] = MapController.referer!!
        authProvider?.token?.let {
            metaRequest.setAuthorization("Bearer ${it.accessToken}")
        }

        D_2.u(
            d_2.d,
            MetadataFetchTask(this, metaRequest)
        )

        // When no metadata is needed, the layer id is posted straight away so observers can go on
        // without waiting for the fetch.
        if (!metaDataNeeded) {
            layerState.liveData.postValue(layerState.layerId)
        }
    }

    override suspend fun requestTiles(coord: TileCoord, requestOptions: TileRequestOptions?, url: String, force: Boolean, requestAvailableDays: List<String>?) {
        // The `url` argument is sent as the `time` query value, not as the request address.
        val queryParams = mutableMapOf("time" to url)
        val uri = makeTileURL(coord, queryParams)

        val request = HttpRequest(uri.toString())
        request.method = "POST"
        request.headers["Content-Type"] = "application/json"
        request.headers["Access-Control-Request-Headers"] = "x-data-set-locs"
        val referer = MapController.referer

        // Set authorization header
        authProvider?.token?.let {
            request.setAuthorization("Bearer ${it.accessToken}")
        }
        // Without explicit days, the single coordinate time is used, and a null time gives an
        // empty list.
        val requestDays = requestAvailableDays ?: listOfNotNull(coord.time)
        val bodyJson = JsonArray().apply {
            for (dataset in datasets) {
                val o2 = JsonObject()
                o2.addProperty("dataSetId", dataset.code)

                val d = dataset.timeOffset().let { d -> d?.timestamp ?: 0f }

                val adjustedDates = requestDays.map { dateString ->
                    val offsetDateTime = OffsetDateTime.parse(dateString.substring(2, dateString.length - 2))
                    val newOffset = if (d != 0f) {
                        // The float offset is cut down to whole seconds; an offset of 3600 moves
                        // 10:00Z to 11:00Z.
                        offsetDateTime.plusSeconds(d.toLong())
                    } else {
                        offsetDateTime
                    }
                    Date.from(newOffset.toInstant())
                }
                // Format the adjusted dates
                val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
                // In UTC the `XXX` pattern prints `Z`, so each valid time reads like
                // `2000-01-01T11:00:00Z`.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                val formattedDates = adjustedDates.map { sdf.format(it) }

                val outputTimesArray = JsonArray().apply {
                    formattedDates.forEach { add(it) }
                }

                // Dataset values from `dataMin` to `dataMax` are mapped onto the byte range 0 to
                // 255.
                o2.addProperty("outputMin", 0)
                o2.addProperty("outputMax", 255)
                o2.addProperty("dataMin", dataset.dataRange.start)
                o2.addProperty("dataMax", dataset.dataRange.endInclusive)
                o2.add("validTimes", outputTimesArray)
                add(o2)

                // `o2` is already in the array, but Gson keeps the same object, so these later
                // properties still appear in the body.
                dataset.noDataValue()?.let {
                    // keep the lowest output value free for the no-data value
                    o2.addProperty("outputMin", it.toDouble() + 1)
                    o2.addProperty("outputNoDataValue", dataset.noDataValue())
                }
            }
        }.toString()
        request.body = bodyJson

        val masterTileCoord = TileCoord(
            x = coord.x,
            y = coord.y,
            z = coord.z
        )
        // The master tile is keyed by the first requested day, then by the coordinate time, then
        // by the empty string.
        masterTileCoord.time = requestAvailableDays?.firstOrNull() ?: coord.time ?: ""
        // A cached master tile is reused, so repeated requests for the same key share one tile
        // object.
        var tile = tileCache.getTile(masterTileCoord)
        if (tile == null) {
            tile = Tile(masterTileCoord)
            tile.encoded = true
            tile.key = masterTileCoord.toKey()
            tileCache.addTile(tile, masterTileCoord)
        }
        val tile2: Tile = tile
        // Stays retained until the failure path below or the end of `onTileLoaded2` releases it.
        tileCache.setTileRetained(tile2, true)
        tile2.state = TileState.Loading
        SourceEvents.dispatch(this, TileLoadStart())

        var tileResponse: TileResponse? = null

        try {
            tileResponse = fetcher.fetch(request)
        } catch (e: Exception) {
            Log.e("JalriNexEncodedTileSource", "loadTile failed for ${coord.toBaseKey()}", e)
            tileCache.setTileRetained(tile2, false)
            tile2.state = TileState.Failed
        }
        if (tileResponse == null) {
            Log.w("JalriNexEncodedTileSource", "TileResponse was null for ${coord.toBaseKey()}, load failed.")
            return
        }
        // The raw payload moves onto the tile and the response field is reset.
        tile2.bitmap = tileResponse.data
        tileResponse.data = 0

        // While the timeline has moved, processing waits in the pending maps, and a later call can
        // pass both stored values to `onTileLoaded2`.
        if (Timeline.movedOnTileLoaded) {
            pendingTiles[tile2.key] = tile2
            pendingTileLayers[tile2.key] = requestAvailableDays
        } else {
            onTileLoaded2(tile2, requestAvailableDays)
        }
    }

    suspend fun onTileLoaded2(retainedTileValue: Tile, requestAvailableDays: List<String>?) {
        Timeline.totalDownloads++
        if (tileCache.waitingTiles.containsKey(retainedTileValue.key)) {
            tileCache.waitingTiles.remove(retainedTileValue.key)
            return
        }
        tileCache.setTileRetained(retainedTileValue, false)
        // The tile's `bitmap` must still hold the raw response bytes set in `requestTiles`.
        val bytes = retainedTileValue.bitmap as ByteArray
        val bitmap = parseTile(retainedTileValue, bytes, null)

        val buffer = ByteBuffer.allocate(bitmap.byteCount)
        bitmap.copyPixelsToBuffer(buffer)
        // The rewind puts the buffer back at position 0, so `array()` holds the pixel bytes in the
        // order they were copied.
        buffer.rewind()
        // this should include the bytes for all the days
        val bitmapBytes = buffer.array()

        val tileStore = tileStore
        val dataId = id
        val bytesPerSample = bytesPerSample

        if (requestAvailableDays != null) {
            retainedTileValue.bitmap = null
            val slicesToSkip: HashMap<Int, String> = HashMap()

            // skip slices whose time is not a valid time of the layer
            if (bitmap.byteCount / requestAvailableDays.size != tileDataSize) {
                var slice = 0
                for (date in requestAvailableDays) {
                    val day = Timeline.validTimesList[layerState.layerId]!!.contains(
                        date.substring(2, date.length - 2)
                    )
                    if (!day) {
                        // We want to retain the index here for ranges
                        slicesToSkip[slice] = date
                    }
                    slice++
                }
            }

            // Keyed by the packed slice index, that is the position among slices that were not
            // skipped.
            val sliceBytes = HashMap<Int, ByteArray>()
            var skippedSlices = 0
            var slice = 0
            val coords = retainedTileValue.coord
            for (date in requestAvailableDays) {
                val newCoord = TileCoord(
                    x = coords.x,
                    y = coords.y,
                    z = coords.z,
                    time = date
                )
                val sampleTile = Tile(newCoord)

                // we skip slices that have no data
                if (slicesToSkip.containsKey(slice)) {
                    skippedSlices++
                    slice++
                    continue
                }

                sampleTile.encoded = true
                sampleTile.dateKey = date
                sampleTile.state = TileState.Processing

                // Example: with 3 days and slice 1 skipped, there are 2 packed slices and a
                // 4096-byte row; slice 2 is packed slice 1 at offset 2048, so row r is copied from
                // r*4096+2048.
                val effectiveSlices: Int = requestAvailableDays.size - slicesToSkip.size
                val effectiveSlice = slice - skippedSlices
                // bytes in one row of a slice
                val sliceByteSize: Int = encodedTileSize * 4
                val totalBytesPerRow: Int = effectiveSlices * sliceByteSize
                val imageData = ByteArray(tileDataSize)
                val offsetForSlice: Int = effectiveSlice * sliceByteSize
                var row = 0
                while (row < encodedTileSize) {
                    System.arraycopy(bitmapBytes, row * totalBytesPerRow + offsetForSlice, imageData, row * sliceByteSize, sliceByteSize)
                    row++
                }

                sampleTile.bitmap = imageData
                sliceBytes[effectiveSlice] = imageData

                val imageBitmap = sampleTile.bitmap as ByteArray?
                if (imageBitmap != null) {
                    // The slice bytes move into `TileData` and the raw field is cleared, so the
                    // bytes stay only in `sliceBytes` and the image.
                    sampleTile.image = TileData(imageBitmap, isEncoded, bytesPerSample, dataId)
                    sampleTile.bitmap = null
                    if (isEncoded) {
                        tileStore.applyTileOffsets(sampleTile, tileCache)
                    }
                    // The key is added to `updateResults` before the tile is cached.
                    tileCache.updateResults.add(sampleTile.key)
                    tileCache.addTile(sampleTile, newCoord)
                    sampleTile.state = TileState.Ready
                } else {
                    Logger.debug(
                        "JalriNexEncodedTileSource",
                        LogCategories.tiles,
                        "onTileLoaded() newTile.data was null, so encodedDate was not initialized!!!"
                    )
                }

                slice++
            }

            // fill the skipped slices from their neighbouring slices
            for (slice in slicesToSkip.keys) {
                val newCoord = TileCoord(
                    x = coords.x,
                    y = coords.y,
                    z = coords.z,
                    time = requestAvailableDays[slice]
                )
                val sampleTile = Tile(newCoord)

                sampleTile.encoded = true
                sampleTile.dateKey = requestAvailableDays[slice]
                sampleTile.state = TileState.Processing

                // take the neighbouring slice, or blend both neighbours in the middle
                if (slice == 0) {
                    sampleTile.bitmap = sliceBytes[1]
                } else if (slice == requestAvailableDays.size - 1){
                    sampleTile.bitmap = sliceBytes[slice - 1]
                } else if (sliceBytes[slice - 1] != null && sliceBytes[slice + 1] != null){
                    val mix = 0.5f
                    sampleTile.bitmap = sliceBytes[slice - 1]!!.mixByteArraysLinear(sliceBytes[slice + 1]!!, mix)
                }

                val imageBitmap = sampleTile.bitmap as ByteArray
                sampleTile.image = TileData(imageBitmap, isEncoded, bytesPerSample, dataId)
                if (isEncoded) {
                    tileStore.applyTileOffsets(sampleTile, tileCache)
                }
                tileCache.addTile(sampleTile, newCoord)
                sampleTile.state = TileState.Ready
                sampleTile.bitmap = null
            }

            // Clearing the map releases the slice buffers once every time has its tile.
            sliceBytes.clear()

        } else {
            // A single-time response becomes the master tile's image in full, with no slicing.
            retainedTileValue.image = TileData(bitmapBytes, isEncoded, bytesPerSample, dataId)
            retainedTileValue.state = TileState.Processing
            if (isEncoded) {
                tileStore.applyTileOffsets(retainedTileValue, tileCache)
            }
            retainedTileValue.bitmap = null
            retainedTileValue.state = TileState.Ready
            tileCache.addTile(retainedTileValue, retainedTileValue.coord)
            // The load-complete event fires only when the flag is set and no tiles in the cache
            // are still retained.
            if (tileCache.retainedTiles.size == 0 && _shouldTriggerLoadCompleteEvent) {
                ImageTileSource._apiEvent.value = LoadCompleteEvent()
            }
        }
        // Releases the master tile's retention for both branches.
        tileCache.setTileRetained(retainedTileValue, false)
    }
}
