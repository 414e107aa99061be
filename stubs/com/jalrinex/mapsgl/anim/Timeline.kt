// Stand-in for the core of the weather-tile map renderer (com.jalrinex.mapsgl), which the project
// holds only in part: the animation timeline of the weather layers. It keeps the range, position
// and play state that the app sets and hands them back; it draws nothing. Only the members the
// app calls.
package com.jalrinex.mapsgl.anim

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Whether the timeline is at its start, running or stopped part way. */
enum class AnimationState { initial, playing, paused }

/**
 * The time range that the weather layers animate over, and where the animation stands in it:
 * position 0 is [start], 1 is [end].
 */
class Timeline {
    var state: AnimationState = AnimationState.initial
        private set
    var start: Date = Date()
    var end: Date = Date()
    /** Seconds that one run from start to end takes. */
    var duration: Double = 0.0
    var repeat: Boolean = true
    var position: Double = 0.0
    var storedDate: Date? = null
    /** Whether frames A and B are blended as the animation runs. */
    var dataMeld: Boolean = false
        private set
    private val events = ArrayList<Pair<String, Any?>>()

    val currentDate: Date get() = Date(start.time + ((end.time - start.time) * position).toLong())
    val currentTimeStringA: String get() = iso(currentDate)
    val currentTimeStringB: String get() = iso(end)

    fun setEndDateUsingOffset(offset: Long, start: Date) {
        end = Date(start.time + offset)
    }

    fun play() { state = AnimationState.playing }
    fun pause() { if (state == AnimationState.playing) state = AnimationState.paused }
    fun reset() {
        state = AnimationState.initial
        position = 0.0
    }

    fun updateDataMeld(meld: Boolean) { dataMeld = meld }

    /** Records an event of the timeline (e.g. "advance") with its value. */
    fun triggerAny(event: String, value: Any?) { events.add(event to value) }

    companion object {
        /** The frame times of the layers shown, as ISO strings. */
        @JvmField var times: Array<String> = emptyArray()
        @JvmField var currentPhaseA: Int = 0
        @JvmField var threadDownload: Boolean = false
        @JvmField var totalDownloads: Int = 0
        @JvmField var movedOnTileLoaded: Boolean = false
        /** The valid frame times of each layer, by layer id. */
        @JvmField val validTimesList: HashMap<String, List<String>> = HashMap()

        private fun iso(date: Date): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(date)
    }
}
