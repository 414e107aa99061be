/*
 * Fires the timeline's "advance" trigger at its position, then copies currentDate into storedDate.
 */
package app.request

import com.jalrinex.mapsgl.anim.Timeline

class AdvanceTimelineAction(private val timeline: Timeline) {
    suspend operator fun invoke() {
        timeline.triggerAny("advance", timeline.position)
        timeline.storedDate = timeline.currentDate
    }
}
