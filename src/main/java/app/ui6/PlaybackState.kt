package app.ui6

/**
 * The weather timeline's play button state: Play is idle (the button offers play), Paused is the
 * running loop (the button offers pause), Finished is the end of the timeline.
 */
enum class PlaybackState {
    Play,
    Paused,
    Finished,
}
