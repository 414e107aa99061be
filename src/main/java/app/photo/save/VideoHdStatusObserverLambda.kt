/*
 * Counterpart of HdStatusObserverLambda for videos: collects the same load events with a mode 1
 * HdStatusCollector, which stamps shownTimes on the PhotoHdStatusHelper, and suspends until its
 * coroutine is cancelled.
 */
package app.photo.save

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asSharedFlow

class VideoHdStatusObserverLambda(
    val helper: PhotoHdStatusHelper
) : suspend (CoroutineScope) -> Unit {
    /** The launch-block form its starter uses; the continuation is not kept. */
    constructor(helper: PhotoHdStatusHelper, continuation: Any?) : this(helper)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend fun invoke() {
        val source = helper.galleryRepository.loadEvents
        val flow = source.asSharedFlow()
        val collector = HdStatusCollector(helper, 1)
        flow.collect(collector)
    }
}
