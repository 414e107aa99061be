/*
 * Runs one of six suspendable actions, picked by the case index given at construction, on a
 * receiver and argument cast to the types that branch expects. Four branches call private helpers:
 * one asks a source for metadata over a widened time window, one re-requests visible tiles for a
 * layer found by id, one fetches and parses a JSON metadata response for a vector tile source, and
 * one loads metadata through a source's own metadata object. The other two forward a string to a
 * lambda or to a controller's handler. An instance holds no mutable state; each invoke reads only
 * the three constructor values and its input.
 */
package app.animation

import app.map.callbacks.LayerSourceMatchLambda
import app.request.model.HttpRequest
import app.tiles.geojson.LayerInfo
import app.channel.SendController
import app.errors.ApiException
import com.jalrinex.mapsgl.data.series.AnimatorSync
import com.jalrinex.mapsgl.layers.tile.TileLayer
import com.jalrinex.mapsgl.map.MapController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import maps.tiles.VectorTileSource
import app.request.model.UrlResponse
import java.net.URL
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.logging.Logger
import org.json.JSONObject

/**
 * receiver and arg are typed only by the cast in the chosen branch, so a mismatched pair fails
 * with a ClassCastException when invoked, not when constructed.
 */
class MetadataLoader(
    private val caseIndex: Int,
    private val receiver: Any?,
    private val arg: Any?,
) : suspend (Any?) -> Unit { override suspend fun invoke(input: Any?) {
    // Only case 4 uses the invoke input; any index other than 0 to 4, negatives included, falls to
    // the else branch.
    when (caseIndex) {
        0 -> syncTimeline(receiver as com.jalrinex.mapsgl.sources.a_2, arg as AnimatorSync)
        1 -> refreshLayer(receiver as MapController, arg as String)
        2 -> fetchLayers(receiver as URL, arg as VectorTileSource)
        3 -> loadLayerMetadata(
            receiver as com.jalrinex.mapsgl.sources.b_2,
            arg as HttpRequest
        )
        4 -> (arg as LayerSourceMatchLambda).invoke(input as String)
        else -> (receiver as SendController).handler.invoke(arg as String)
    }
}

    /**
     * With a timeline running from 12:00 to 18:00, metadata is requested for 10:00 to 18:00; the
     * end is not widened.
     */
    private suspend fun syncTimeline(source: com.jalrinex.mapsgl.sources.a_2, animatorSync: AnimatorSync) {
        // Fetch from two hours before the timeline start
        source.fetchMetadata(Date(animatorSync.timeline.start.getTime() - 7200000), animatorSync.timeline.end)
    }


    /**
     * Does nothing when no layer is registered under sourceId; otherwise the layer must be a
     * TileLayer, and its tiles are requested for the current map bounds with the flag true.
     */
    private suspend fun refreshLayer(mapController: MapController, sourceId: String) {
        val layer = mapController.layers[sourceId]
        if (layer != null) {
            (layer as TileLayer).requestVisibleTiles(
                mapController.bounds,
                true
            )
        }
    }

    private suspend fun fetchLayers(url: URL, tileSource: VectorTileSource) {
        // A Bearer header is added only when the source has an auth provider that holds an access
        // token.
        val request = HttpRequest(url.toString())
        val provider = tileSource.authProvider
        provider?.accessToken?.let { token ->
            request.setAuthorization("Bearer ${token.value}")
        }
        try {
            // The request runs on the IO dispatcher so the call stays off the caller's thread; a
            // payload that is not a JSONObject returns early without setting metadataLoaded.
            val response = withContext(Dispatchers.IO) { request.execute() }
            val responseData = (response as UrlResponse).data
            val jsonObject = responseData as? JSONObject ?: return
            val keys = jsonObject.keys()
            // Only the value under the first key the iterator yields is read; an empty object or a
            // non-object value gives null.
            val innerObj = if (keys.hasNext()) {
                val firstKey = keys.next() as String
                jsonObject.optJSONObject(firstKey)
            } else {
                null
            }
            if (innerObj != null) {
                val layers = ArrayList<LayerInfo>().apply {
                   val layersArray = innerObj.optJSONArray("layers")
                    if (layersArray != null) {
                        for (i in 0 until layersArray.length()) {
                            val layer = layersArray.getJSONObject(i)
                            val name = layer.getString("name")
                            // A layer missing minZoom or maxZoom gets 0 or 21; a missing name
                            // makes getString throw, which the general catch logs and rethrows.
                            val minZoom = if (layer.has("minZoom")) layer.getInt("minZoom") else 0
                            val maxZoom = if (layer.has("maxZoom")) layer.getInt("maxZoom") else 21

                           // A fields key whose value is not an array gives an empty list, the
                           // same as a missing key.
                           val fields = if (layer.has("fields")) {
                               val fList = ArrayList<String>()
                                val fieldsJson = layer.optJSONArray("fields")
                                if (fieldsJson != null) {
                                   for (j in 0 until fieldsJson.length()) {
                                        fList.add(fieldsJson.optString(j))
                                    }
                                }
                                fList
                            } else {
                                listOf<String>()
                            }

                            add(
                                LayerInfo(
                                    name = name,
                                    minZoom = minZoom,
                                    maxZoom = maxZoom,
                                    fields = fields
                                )
                            )
                        }
                    }
                }

                val validTimes = ArrayList<Date>()
                val validTimesArray = innerObj.optJSONArray("validTimes")
                if (validTimesArray != null) {
                    // Each entry is parsed with an ISO pattern that needs a zone offset; a failing
                    // entry is skipped alone, so the rest are still kept.
                    val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.US)
                    for (idx in 0 until validTimesArray.length()) {
                        val validTimeStr = validTimesArray.optString(idx)
                        try {
                            dateFormat.parse(validTimeStr)?.let { validTimes.add(it) }
                        } catch (error: Exception) {
                            // Ignore failure to parse this particular date
                        }
                    }
                }

                // The source's zoom range comes from the first layer in the array only.
                tileSource.setMinZoom(layers.first().minZoom)
                tileSource.setMaxZoom(layers.first().maxZoom)
            }
            // Set whenever the response is a JSONObject, even if no inner object was found.
            tileSource.metadataLoaded = true
        } catch (authError: ApiException) {
            // A 401 is logged and replaced by a new ApiException; any other status is logged and
            // rethrown unchanged.
            if (authError.statusCode == 401) {
                Logger.getGlobal().severe("Authentication error")
                throw ApiException()
            } else {
               Logger.getGlobal().severe("Unexpected auth error: $authError")
               throw authError
            }
        } catch (general: Exception) {
            // Any other failure, such as a JSON parse error, is logged and rethrown.
            Logger.getGlobal().severe("Metadata load failed: $general")
            throw general
        } finally {
            // Runs on every exit path, including the early return and thrown errors.
            tileSource.metadataJob = null
        }
    }

    private suspend fun loadLayerMetadata(source:
    com.jalrinex.mapsgl.sources.b_2, request: HttpRequest) {
        val metadata = source.metadata
        val layerId = source.i.layerId
        val loaded = metadata.loadMetadata(request, layerId)
        // Zoom limits are copied from the metadata after loadMetadata runs, whether or not it
        // reported success; only a true result clears the metadata-needed flag.
        source.setMinZoom(source.metadata.zoomRange.minZoom)
        source.setMaxZoom(source.metadata.zoomRange.maxZoom)
        if (loaded) {
           source.setMetaDataNeeded(false)
        }
    }

}
