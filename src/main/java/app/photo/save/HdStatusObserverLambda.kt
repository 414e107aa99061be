/*
 * Collects the gallery repository's load events with a mode 0 HdStatusCollector, so pending HD
 * photos get timestamps in the helper; a shared flow never completes, so invoke suspends until its
 * coroutine is cancelled.
 */
package app.photo.save

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow

class HdStatusObserverLambda(
    val helper: PhotoViewHdStatusHelper
) : suspend (CoroutineScope) -> Unit {
    /** The launch-block form its starter uses; the continuation is not kept. */
    constructor(helper: PhotoViewHdStatusHelper, continuation: Any?) : this(helper)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val source = helper.galleryRepository.loadEvents
        val flow = source.asSharedFlow()
        val collector = HdStatusCollector(helper, 0)
        flow.collect(collector)
    }
}
