/*
 * Fetches layer metadata once and copies its valid times and zoom bounds into the shared
 * TileCacheSettings. loadMetadata keeps one IO coroutine in loadJob so concurrent callers wait on
 * it instead of fetching again, and the loaded flag makes later calls return at once.
 */
package app.tiles.geojson

import app.event.EventDispatcher
import app.event.EventDispatcherProvider
import app.request.model.HttpRequest
import app.request.model.UrlResponse
import auth.AuthException
import com.jalrinex.mapsgl.anim.Timeline
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import maps.tiles.TileCacheSettings
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.logging.Logger
import kotlin.jvm.internal.Ref

internal class MetadataLoader(val data: TileCacheSettings) : EventDispatcherProvider {
    private var loadJob: Deferred<Unit>? = null
    private var loaded = false
    override val eventDispatcher = EventDispatcher()

    init {
        LinkedHashMap<String?, FloatArray?>()
    }

    /**
     * Returns true when metadata is already loaded or this call's load succeeds; a call that finds
     * another load running returns false after waiting.
     */
    suspend fun loadMetadata(request: HttpRequest, layerId: String): Boolean {
        if (this.loaded) return true
        // Failure flag set inside the coroutine and read after await, so the caller learns of
        // errors the coroutine swallowed.
        val ref = Ref.BooleanRef()
        var result = this.loadJob
        if (result == null) {
            result = CoroutineScope(Dispatchers.IO).async {
                try {
                    val urlResponse: UrlResponse = request.fetch()
                    val body = urlResponse.data
                    if (body is JSONObject) {
                        val inputFormat = SimpleDateFormat(
                            "yyyy-MM-dd'T'HH:mm:ssXXX",
                            Locale.US
                        )
                        // pendingTimes spans all top-level keys, while the date list below is
                        // rebuilt for each key.
                        val minZoomList = ArrayList<Float>()
                        val maxZoomList = ArrayList<Float>()
                        val pendingTimes = ArrayList<String>()
                        val keys: Iterator<String> = body.keys()
                        while (keys.hasNext()) {
                            val zoomValue = body.getJSONObject(keys.next())
                            val jsonArraySingle =
                                zoomValue.getJSONArray("validTimes")
                            val myDateList = ArrayList<Date>()
                            val number = jsonArraySingle.length()
                            for (index in 0 until number) {
                                val rawtime = jsonArraySingle.getString(index)
                                // Only the stored string is rewritten, so a time ending +00:00 is
                                // kept ending Z; parsing uses the raw text, which the XXX offset
                                // pattern accepts.
                                val timefix = rawtime.replace("+00:00", "Z")
                                val tile = inputFormat.parse(rawtime)
                                if (tile != null) {
                                    myDateList.add(tile)
                                }
                                pendingTimes.add(timefix)
                            }

                            if (zoomValue.has("minZoom")) {
                                val minZoom =
                                    zoomValue.optDouble("minZoom", -1.0).toFloat()
                                if (minZoom >= 0.0f) {
                                    minZoomList.add(minZoom)
                                }
                            }
                            if (zoomValue.has("maxZoom")) {
                                val maxZoom =
                                    zoomValue.optDouble("maxZoom", -1.0).toFloat()
                                if (maxZoom >= 0.0f) {
                                    maxZoomList.add(maxZoom)
                                }
                            }

                            // These writes repeat for each key, so data ends with the last key's
                            // dates but every key's times; last() throws on an empty list, which
                            // the generic catch records as a failed load.
                            data.loadedTiles = myDateList
                            data.cacheEndDate = pendingTimes.last()
                            data.pendingTiles = pendingTimes
                        }

                        if (minZoomList.isNotEmpty()) {
                            // The list is non-empty here, so the fallback never applies; data
                            // keeps its earlier bounds when no key gave one.
                            data.minZoom = minZoomList.minOrNull() ?: 0.0f
                        }
                        if (maxZoomList.isNotEmpty()) {
                            data.maxZoom = maxZoomList.maxOrNull() ?: 21.0f
                        }
                        data.minZoomValues = minZoomList.toFloatArray()
                        data.maxZoomValues = maxZoomList.toFloatArray()

                        Timeline.validTimesList.put(layerId, (pendingTimes))
                    }
                } catch (exception: AuthException) {
                    // A 401 is logged and rethrown as a fresh AuthException; other auth errors are
                    // rethrown as is, reaching the caller through await.
                    if (exception.statusCode == 401) {
                        Logger.getGlobal().severe("Authentication error")
                        throw AuthException()
                    }
                    Logger.getGlobal().severe("Unexpected auth error: ${exception}")
                    throw exception
                } catch (e: Exception) {
                    Logger.getGlobal().severe("Metadata load failed: ${e}")
                    ref.element = true
                } finally {
                    // Marks success only when no generic exception set the flag, and clears
                    // loadJob so a later call can start a new fetch.
                    loaded = !ref.element
                    loadJob = null
                }
            }
            this.loadJob = result
            result.await()
            return !ref.element
        }
        // A load is already running: wait for it to finish.
        try {
            // join waits without rethrowing the job's failure, and this path returns false
            // whatever the outcome.
            result.join()
            return false
        } catch (e: Exception) {
            println("Metadata loading task failed: ${e.localizedMessage}")
            throw e
        }
    }
}
