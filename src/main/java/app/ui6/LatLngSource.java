/*
 * Abstract source of a single map position, read through getPosition.
 */
package app.ui6;

import com.google.android.gms.maps.model.LatLng;

public abstract class LatLngSource {
    public abstract LatLng getPosition();
}
