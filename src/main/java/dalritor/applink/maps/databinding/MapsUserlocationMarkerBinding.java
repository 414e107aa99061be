/*
 * Wraps the inflated maps_userlocation_marker layout, whose top view must be a ConstraintLayout,
 * in a ViewBinding: both inflate overloads inflate the resource and pass its root to bind, which
 * only checks for null and casts, since no child views are looked up.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.maps.R;

@SuppressWarnings("unused")
public final class MapsUserlocationMarkerBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static MapsUserlocationMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsUserlocationMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than parent, so bind
    // gets the ConstraintLayout; parent still supplies its layout params.
    View root = inflater.inflate(R.layout.maps_userlocation_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private MapsUserlocationMarkerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static MapsUserlocationMarkerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MapsUserlocationMarkerBinding((ConstraintLayout)rootView);
  }
}
