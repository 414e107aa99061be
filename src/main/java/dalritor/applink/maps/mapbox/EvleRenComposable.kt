package dalritor.applink.maps.mapbox

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LifecycleStartEffect
import app.map.ui.MapReadyCallback
import app.ui6.PlaybackState
import evleren.MapMode
import app.ui6.drawEvleRen
import app.ui6.pointAnnotationManager
import com.google.android.gms.maps.model.LatLng
import com.mapbox.geojson.Point
import dalritor.applink.maps.R

/** One step of the weather timeline: half an hour, in milliseconds. */
private const val TIMELINE_STEP_MS = 30L * 60L * 1000L

/** The timeline's last step (18 half-hour steps), as the timeline's slider ends there. */
private const val TIMELINE_END_STEP = 18f

/** The pause between two steps while the weather timeline plays, in milliseconds. */
private const val TIMELINE_STEP_DELAY_MS = 1000L

/**
 * The advanced map screen, the content of [EvleRenFragment]: the map ([drawEvleRen], with the
 * fragment's view model and its marker, shape and line display helpers), a progress indicator
 * until the map is ready, and the weather timeline controls while the view helper shows them.
 *
 * - A tap or a long press on the map drops a pending marker there ([dropPendingMarker]).
 * - A press on the selected parcel fits the camera to it.
 * - When the map view is ready, [MapReadyCallback] stores it with its annotation managers and
 *   starts the map's listeners and collectors; the view model holds the map view too, so the map
 *   counts as ready (again at each start of the view, as the fragment's onStop takes it away).
 */
@Composable
fun EvleRenFragment.EvleRenComposable() {
    val fragment = this
    val loading = remember { mutableStateOf(true) }
    // The fragment's onStop takes the map view from the view model; it is handed back at each
    // start of the view, once the map has been ready.
    LifecycleStartEffect(Unit) {
        mapView?.let { evleRenViewModel.setMapView(it) }
        onStopOrDispose { }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        drawEvleRen(
            modifier = Modifier.fillMaxSize(),
            evleRenViewModel = evleRenViewModel,
            evleRenMarkerDisplayHelper = evleRenMarkerDisplayHelper,
            evleRenShapeDisplayHelper = evleRenShapeDisplayHelper,
            evleRenLineDisplayHelper = evleRenLineDisplayHelper,
            onMapLongClick = { dropPendingMarker(it) },
            onMapClick = { dropPendingMarker(it) },
            onParcelItemPressed = { parcel ->
                parcel?.let {
                    val points = it.polygons.flatMap { polygon -> polygon.coordinates.flatten() }
                        .map { coordinate -> Point.fromLngLat(coordinate.longitude, coordinate.latitude) }
                    if (points.isNotEmpty()) evleRenViewHelper.fitCameraToPoints(points)
                }
            },
            onMapReady = { mapView, _, circleManager, polygonManager ->
                MapReadyCallback(loading, fragment)(mapView, pointAnnotationManager, polygonManager, circleManager)
                evleRenViewModel.setMapView(mapView)
            },
        )
        if (loading.value) {
            CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
        }
        if (weatherControls.isVisible) {
            WeatherTimelineControls(
                fragment,
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(16.dp),
            )
        }
    }
}

/**
 * A tap on the map at [point] drops a pending marker there, unless a shape is being drawn, a
 * measurement runs or a weather layer shows (the map's tap job, as the click dispatcher's tap
 * case of the left-out click handler has it).
 */
private fun EvleRenFragment.dropPendingMarker(point: Point) {
    val state = evleRenViewModel.state.value
    if (state.mapMode != MapMode.DrawingShape &&
        state.mapMode != MapMode.Measure &&
        state.mapWeatherType == null
    ) {
        evleRenViewHelper.addPendingMarker(LatLng(point.latitude(), point.longitude()))
    }
}

/**
 * The weather timeline controls: the play button (pause while playing, replay at the end) and a
 * slider over the 18 half-hour steps from now. Playing steps the fragment's timeline player, and
 * each step moves the map's weather layer to that time; moving the slider shows its step.
 */
@Composable
private fun WeatherTimelineControls(fragment: EvleRenFragment, modifier: Modifier) {
    val player = fragment.timelinePlaybackState
    val viewHelper = fragment.evleRenViewHelper
    val playState = player.playState.value
    val showStep: (Long) -> Unit = { step -> viewHelper.seekWeatherTimeline(step * TIMELINE_STEP_MS) }
    Column(
        modifier = modifier
            .background(Color(0xCC000000), RoundedCornerShape(10.dp))
            .padding(8.dp)
    ) {
        Text(text = fragment.stringProvider.getString(R.string.timeline), color = Color.White)
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = {
                when (playState) {
                    PlaybackState.Finished -> {
                        player.rewind()
                        viewHelper.resetWeatherTimeline()
                    }
                    // Paused is the running loop: the button pauses it, as the fragment's onPause does.
                    PlaybackState.Paused -> {
                        player.pause()
                        fragment.evleRenWeatherHelper.pauseTimeline()
                    }
                    PlaybackState.Play -> player.start(TIMELINE_END_STEP, TIMELINE_STEP_DELAY_MS, showStep)
                }
            }) {
                Text(
                    text = fragment.stringProvider.getString(
                        when (playState) {
                            PlaybackState.Finished -> R.string.replay
                            PlaybackState.Paused -> R.string.timeline_pause
                            PlaybackState.Play -> R.string.timeline_play
                        }
                    ),
                    color = Color.White,
                )
            }
            Slider(
                value = player.sliderPosition.floatValue,
                onValueChange = { player.sliderPosition.floatValue = it },
                onValueChangeFinished = { player.loadDate(player.sliderPosition.floatValue.toLong(), showStep) },
                valueRange = 0f..TIMELINE_END_STEP,
                steps = TIMELINE_END_STEP.toInt() - 1,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
