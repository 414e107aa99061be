/*
 * Builds the timeline panel: a header with the date and time for the selected hour, a play or
 * pause button, and a slider whose track is drawn by showTimeAxis with a title marker above it.
 * The slider's value is the player's progress state, counted in hours from the start of the
 * current hour over a range of 0 to 9. Dragging writes to that state directly; when the drag ends,
 * playback is paused if running and the caller jumps to the whole hour. Presses and jumps go to
 * the caller's callbacks, while this code reads the play state and writes progress and the
 * player's active flag.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import evleren.TimelinePlayer
import app.camera.banner.DateStringHelper
import app.camera.ui.ActionButton
import app.locale.StringProvider
import app.theme.TextStyles
import app.ui6.ActionButtonContent
import app.ui6.PlaybackState
import app.weather2.TimeFormat
import java.time.LocalDateTime

@Composable
fun showTitle(modifier: Modifier?, stringProvider: StringProvider) {
    // A null modifier falls back to the empty Modifier.
    Column(modifier ?: Modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringProvider.getString2(R.string.timeline).uppercase(),
            style = TextStyle(
                color = P0.r_2.d,
                fontSize = 12.sp,
                fontWeight = x1.z_2.j,
                fontFamily = TextStyles.fontFamily
            )
        )
        // Small rounded 2 by 16 dp bar under the title text, above the axis.
        Box(
            Modifier
                .width(2.dp)
                .height(16.dp)
                .background(P0.r_2.d, CircleShape)
        )
    }
}

@Composable
fun showTimeline(
    modifier: Modifier,
    stringProvider: StringProvider,
    timelinePlaybackState: TimelinePlayer,
    timeFormat: TimeFormat,
    onPausePressed: () -> Unit,
    onReloadPressed: () -> Unit,
    onStartTimeline: (Int) -> Unit,
    jumpToOffset: (Int) -> Unit,
    dateStringHelper: DateStringHelper,
    isResumed: Boolean,
    isStopping: Boolean
) {
    // Shared mutable state: the slider reads and writes it, and the header and button read it.
    val progress = timelinePlaybackState.progress
    // Start of the current hour, to which the header adds the progress; this and the minute below
    // are read again on each recomposition.
    val now = LocalDateTime.now().withMinute(0)
    // Minutes past the hour, used to shift the title marker along the first hour step.
    val minute = LocalDateTime.now().minute

    // Keep the player's active flag in line with the paused state
    if (isResumed && !isStopping) {
        // Runs on every recomposition: while resumed the flag equals whether playback is paused,
        // when not resumed an active flag is cleared, and while stopping it is left unchanged.
        timelinePlaybackState.isActive = timelinePlaybackState.playState.value == PlaybackState.Paused
    } else if (!isResumed && !isStopping && timelinePlaybackState.isActive) {
        timelinePlaybackState.isActive = false
    }
    Box(modifier.background(colorResource(R.color.background_panel), RoundedCornerShape(10.dp)).padding(8.dp)) {
        Column {
            // Progress is truncated to whole hours, e.g. 4.7 shows the time four hours after the
            // start of the current hour.
            Text(
                dateStringHelper.formatDateTime(now.plusHours(progress.floatValue.toLong()), false),
                style = TextStyle(
                    color = P0.r_2.d,
                    fontSize = 12.sp,
                    fontWeight = x1.z_2.l,
                    fontFamily = TextStyles.fontFamily,
                    letterSpacing = 0.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 16.2.sp
                )
            )
            Spacer(Modifier.height(8.dp))

            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    Modifier
                        .width(20.dp)
                        .height(20.dp)
                ) {
                    val playState = timelinePlaybackState.playState
                    ActionButton(
                        onClick = {
                            if (playState.value == PlaybackState.Paused) {
                                // When paused at the end of the range, 9, a press reloads; paused
                                // anywhere earlier starts from the whole hour, e.g. 3.8 starts at
                                // 3; while not paused, a press pauses.
                                if (timelinePlaybackState.progress.floatValue >= 9f) {
                                    onReloadPressed()
                                } else {
                                    onStartTimeline(timelinePlaybackState.progress.floatValue.toInt())
                                }
                            } else {
                                onPausePressed()
                            }
                        },
                        modifier = Modifier.fillMaxSize(),
                        color = P0.r_2.g
                    ) {
                        ActionButtonContent(playState)
                    }
                    // The indeterminate spinner overlays the button only while the screen is
                    // resumed and playback is paused.
                    if (isResumed && playState.value == PlaybackState.Paused) {
                        CircularProgressIndicator(Modifier.fillMaxSize(), colorResource(R.color.overlay_text_light), 2.dp)
                    }
                }
                Spacer(Modifier.width(10.dp))
                Box(Modifier.fillMaxWidth()) {
                    // The thumb is empty and the track is the time axis, so the filled bar shows
                    // the position; the range 0..9 matches the axis's nine steps.
                    Slider(
                        value = progress.floatValue,
                        onValueChange = { progress.floatValue = it },
                        modifier = Modifier.padding(horizontal = 8.dp),
                        onValueChangeFinished = {
                            if (timelinePlaybackState.playState.value != PlaybackState.Paused) {
                                // A running timeline is paused first, then the jump goes to the
                                // whole hour of the released value, e.g. 6.9 jumps to 6.
                                onPausePressed()
                            }
                            jumpToOffset(progress.floatValue.toInt())
                        },
                        thumb = {},
                        track = { showTimeAxis(it, timeFormat) },
                        valueRange = 0f..9f
                    )
                    // The title's left edge moves right by the elapsed minutes as a share of one
                    // hour step: at minute 30 on a 900 px track it sits at 900 / 9 * 30 / 60 = 50
                    // px.
                    showTitle(
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.TopStart)
                            .layout { measurable, constraints ->
                                val placeable = measurable.measure(constraints)
                                layout(placeable.width, placeable.height) {
                                    // Offset the marker by the current minute within the first hour
                                    placeable.placeRelative((constraints.maxWidth / 9f * minute / 60f).toInt(), 0)
                                }
                            },
                        stringProvider
                    )
                }
            }
        }
    }
}
