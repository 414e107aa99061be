/*
 * Mirrors the map camera's bearing into a Compose state whenever a camera animator reports a
 * change.
 */
package app.ui6;

import com.mapbox.maps.MapView;
import com.mapbox.maps.plugin.animation.CameraAnimatorChangeListener;

import androidx.compose.runtime.MutableState;

public final class BearingListener implements CameraAnimatorChangeListener {
    public final MutableState bearingState;
    public final MapView mapView;

    public BearingListener(MutableState bearingState, MapView mapView) {
        this.bearingState = bearingState;
        this.mapView = mapView;
    }

    @Override
    public final void onChanged(Object value) {
        ((Double) value).doubleValue();
        // The stored bearing comes from the map's current camera state, not from the reported
        // value, and is narrowed from double to float.
        float bearing = (float) mapView.getMapboxMap().getCameraState().getBearing();
        bearingState.setValue(Float.valueOf(bearing));
    }
}
