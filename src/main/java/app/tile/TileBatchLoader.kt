/*
 * Fans a batch of pending tile requests out as coroutines, grouped by compact hash, and either
 * waits for them or hands the wait to a background logger. Each hash is parsed into a TileCoord,
 * and hashes that fail to parse are skipped. Encoded sources get one job per chunk of keys and
 * refresh the host's available tiles on the render thread afterwards, while other sources get one
 * job per key. Timeline.threadDownload decides whether load suspends until every job ends.
 */
package app.tile

import android.util.Log
import app.camera.ui.HashParser
import app.request.TileRequestOptions
import com.jalrinex.mapsgl.anim.Timeline
import com.jalrinex.mapsgl.map.mapbox.MapboxMapController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch

internal class TileBatchLoader(
    private val host: TilePyramidLoader,
    private val pendingTileKeys: HashMap<String, List<String>>,
    private val parentScope: CoroutineScope,
    private val callback: TileRequestOptions,
) {

    /**
     * An extension on the caller's scope, so the request jobs are its children; parentScope is
     * used only for the completion logger.
     */
    suspend fun CoroutineScope.load() {

        val allRequestJobs = mutableListOf<Job>()
        var totalRequestsEnqueued = 0
        val layer = host.layer

        if (layer.source.isEncoded) {
            for ((compactHash, tildataKeys) in pendingTileKeys) {
                val tc = HashParser.parseHashCompact(compactHash)
                if (tc != null) {
                    // Chunk size is 24 divided by the dataset count with integer division, e.g. 3
                    // datasets give chunks of 8, so 10 keys become chunks of 8 and 2.
                    val pkc = tildataKeys.chunked(24 / layer.source.datasets.size)
                    for (item in pkc) {

                        val job = launch {
                            try {
                                // startTime!! sits inside the try, so a missing start time is
                                // logged like any request failure and the render-thread refresh
                                // below still runs.
                                layer.source.requestTiles(tc, callback,  host.startTime!!, true, item)
                            } catch (ex: Exception) {
                                Log.e("TilePyramid", "Error in tile request job for ${tc.toBaseKey()}", ex)
                            }
                            (layer.mapController as MapboxMapController?)?.mapboxMap?.executeOnRenderThread {
                                host.generateAvailableTiles()
                            }
                        }
                        allRequestJobs.add(job)
                        totalRequestsEnqueued++
                    }
                }
            }
        } else {
            for ((compactHash, tildataKeys) in pendingTileKeys) {
                val tc = HashParser.parseHashCompact(compactHash)
                if (tc != null) {
                    for (item in tildataKeys) {
                        val job = launch {
                            try {
                                layer.source.requestTiles(tc, callback, item, true)
                            } catch (ex: Exception) {
                                // a failed request is ignored
                                Log.e("TilePyramid", "Error in tile request job for ${tc.toBaseKey()}", ex)
                            }
                        }
                        allRequestJobs.add(job)
                        totalRequestsEnqueued++
                    }
                }
            }

        }

        if (!Timeline.threadDownload) {
            allRequestJobs.joinAll()
        } else {
            if (allRequestJobs.isNotEmpty()) {
                val finalTotalCount = totalRequestsEnqueued
                parentScope.launch(Dispatchers.IO) {
                    try {
                        allRequestJobs.joinAll() // Wait for all jobs to complete
                        Log.i("TilePyramid", "[CompletionLogger] Batch of $finalTotalCount download jobs completed.")

                    } catch (e: kotlinx.coroutines.CancellationException) {
                        Log.w("TilePyramid", "[CompletionLogger] Waiting coroutine cancelled.")
                    } catch (e: Exception) {
                        Log.e("TilePyramid", "[CompletionLogger] Error waiting for job batch completion", e)
                    }
                }

                // Runs right after the logger is launched, without waiting for the jobs, and
                // reports the retained-tile count at that moment.
                layer.mapController!!.checkDownloadStatus(layer.id, layer.source.tileCache.retainedTiles.size)
            }
        }
    }
}
