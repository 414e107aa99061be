/*
 * Draws a playback timeline card with a time label, a play/pause button and a slider spanning nine
 * hours from the current full hour. All playback state lives in the TimelinePlayer passed in. The
 * slider writes its position straight into sliderPosition, and the button and the end of a drag
 * turn that position into the start, pause, reload and jump callbacks. Each recomposition also
 * updates the player's isActive flag from visibility and play state, and labels laid over the
 * slider are shifted left by the minutes already past in the hour.
 */
package app.ui

import evleren.TimelinePlayer
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.applink.prefs.TimeFormat
import app.camera.banner.DateStringHelper
import app.locale.StringProvider
import app.theme.TextStyles
import app.ui6.PlaybackState
import java.time.LocalDateTime

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PlaybackTimeline(
    modifier: Modifier,
    onStartTimeline: (Int) -> Unit,
    jumpToOffset: (Int) -> Unit,
    onReloadPressed: () -> Unit,
    onPausePressed: () -> Unit,
    timeFormat: TimeFormat,
    dateStringHelper: DateStringHelper,
    isVisible: Boolean,
    stringProvider: StringProvider,
    timelinePlaybackState: TimelinePlayer,
    isCompact: Boolean
) {
    val sliderPosition = timelinePlaybackState.sliderPosition
    // Both time values are read anew at every recomposition, so the label and the shift follow the
    // clock only when something recomposes; withMinute(0) leaves seconds and nanoseconds in
    // hourDate.
    val minute = LocalDateTime.now().minute
    val hourDate = LocalDateTime.now().withMinute(0)
    // In full mode, being visible makes isActive true exactly while paused, and hiding clears it;
    // in compact mode isActive is never written here.
    if (isVisible && !isCompact) {
        timelinePlaybackState.isActive =
            timelinePlaybackState.playState.value == PlaybackState.Paused
    } else if (!isVisible && !isCompact && timelinePlaybackState.isActive) {
        timelinePlaybackState.isActive = false
    }
    Box(
        modifier =
            modifier
                .background(colorResource(R.color.textColor), RoundedCornerShape(10.dp))
                .padding(horizontal = 8.dp, vertical = 8.dp)
    ) {
        // For example, at 14:37 with the slider at 5.7, the fraction is dropped to 5 and the label
        // shows 14:00 plus 150 minutes, that is 16:30.
        Column {
            // each slider step stands for 30 minutes after the current full hour
            Text(
                text = dateStringHelper.formatDate(
                    hourDate.plusMinutes(sliderPosition.floatValue.toLong() * 30),
                    true
                ),
                style =
                    TextStyle(
                        color = Color.LightGray,
                        fontSize = 12.sp,
                        fontFamily = TextStyles.fontFamily,
                        fontWeight = FontWeight.Light,
                        letterSpacing = 0.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 16.2.sp
                    )
            )
            Spacer(modifier = Modifier.height(8.dp))
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.width(20.dp).height(20.dp)) {
                    // Must match the upper end of the slider's valueRange; 18 steps of 30 minutes
                    // put the end 540 minutes, nine hours, past the full hour.
                    val sliderMax = 18f
                    val playState = timelinePlaybackState.playState
                    // A slider at its end asks for a reload instead, so this button never starts
                    // playback at offset 18; otherwise a click starts from the truncated position
                    // when paused, or pauses.
                    Surface(
                        onClick = {
                            val position = timelinePlaybackState.sliderPosition.floatValue
                            if (position >= sliderMax) {
                                onReloadPressed()
                            } else if (playState.value == PlaybackState.Paused) {
                                onStartTimeline(position.toInt())
                            } else {
                                onPausePressed()
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        color = Color.Green
                    ) {
                        // Shows play while paused and pause in every other state, matching what a
                        // click does.
                        Icon(
                            painter = painterResource(
                                if (playState.value == PlaybackState.Paused) {
                                    R.drawable.ic_play_circle
                                } else {
                                    R.drawable.ic_pause_circle
                                }
                            ),
                            contentDescription = null
                        )
                    }
                    // Drawn after the button in the same Box, so the ring lies over it; it shows
                    // only while the card is visible and playback is paused.
                    if (isVisible && playState.value == PlaybackState.Paused) {
                        CircularProgressIndicator(
                            modifier = Modifier.fillMaxSize(),
                            color = colorResource(R.color.accent),
                            strokeWidth = 2.dp
                        )
                    }
                }
                Spacer(modifier = Modifier.width(10.dp))
                Box(modifier = Modifier.fillMaxWidth()) {
                    // No steps are set, so the value moves continuously and every callback gets it
                    // truncated toward zero.
                    Slider(
                        value = sliderPosition.floatValue,
                        onValueChange = { sliderPosition.floatValue = it },
                        modifier = Modifier.padding(horizontal = 8.dp),
                        onValueChangeFinished = {
                            if (timelinePlaybackState.playState.value != PlaybackState.Paused) {
                                // Playback is paused before jumpToOffset is called, so the jump is
                                // requested against a paused player, using the whole part of the
                                // released position.
                                onPausePressed()
                            }
                            jumpToOffset(sliderPosition.floatValue.toInt())
                        },
                        colors =
                            SliderDefaults.colors(
                                activeTrackColor = colorResource(R.color.accent),
                                activeTickColor = colorResource(R.color.accent),
                                inactiveTrackColor = Color.LightGray,
                                inactiveTickColor = Color.LightGray
                            ),
                        thumb = {
                            Box(
                                modifier =
                                    Modifier
                                        .size(12.dp)
                                        .background(Color.White, CircleShape)
                            )
                        },
                        track = { sliderState ->
                            SliderDefaults.Track(sliderState = sliderState)
                        },
                        valueRange = 0f..18f
                    )
                    // As the later child of the Box it is laid over the slider, pinned to the top
                    // start and shifted by the current minute.
                    showTitle(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .align(Alignment.TopStart)
                                .shiftByMinute(minute),
                        stringProvider = stringProvider
                    )
                }
            }
        }
    }
}

// moves the labels along with the minutes already passed in the current hour
private fun Modifier.shiftByMinute(minute: Int): Modifier =
    layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // Reports the child's own size, so the shift moves only where it is placed and not how
        // much room parents give it.
        layout(placeable.width, placeable.height) {
            // The offset is the share of the slider's 540-minute span already past in the hour:
            // with a width of 300px at minute 37 it is -11100/540, which integer division
            // truncates to -20px; placeRelative mirrors the direction in right-to-left layouts.
            placeable.placeRelative(-placeable.width * minute / (18 * 30), 0)
        }
    }
