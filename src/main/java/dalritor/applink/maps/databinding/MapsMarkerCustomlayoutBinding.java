/*
 * Binds the maps_marker_customlayout resource: a FrameLayout root holding an icon, a label and a
 * ConstraintLayout found by id. Unlike the other layouts here, the ConstraintLayout is a child
 * looked up under the root, not the root itself. MapsMarkerdisplayLayoutBinding calls bind on the
 * view it finds under maps_markerdisplay_custom_include, so that view must be a FrameLayout with
 * these three ids beneath it.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.maps.R;

public final class MapsMarkerCustomlayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView mapsMarkerCustomlayoutIcon;

  @NonNull
  public final TextView mapsMarkerCustomlayoutLabel;

  /**
   * A descendant found by its own id, so it is a different object from rootView and from getRoot.
   */
  @NonNull
  public final ConstraintLayout mapsMarkerCustomlayoutRoot;

  private MapsMarkerCustomlayoutBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView mapsMarkerCustomlayoutIcon,
      @NonNull TextView mapsMarkerCustomlayoutLabel,
      @NonNull ConstraintLayout mapsMarkerCustomlayoutRoot) {
    this.rootView = rootView;
    this.mapsMarkerCustomlayoutIcon = mapsMarkerCustomlayoutIcon;
    this.mapsMarkerCustomlayoutLabel = mapsMarkerCustomlayoutLabel;
    this.mapsMarkerCustomlayoutRoot = mapsMarkerCustomlayoutRoot;
  }

  /**
   * Returns the FrameLayout, not mapsMarkerCustomlayoutRoot; callers adding this layout to a
   * parent must use this view.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsMarkerCustomlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsMarkerCustomlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maps_marker_customlayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks icon, label, then inner root, and reports the first one missing. When called from the
   * marker display binding, a failure here propagates out of that bind with this layout's id in
   * the message.
   */
  @NonNull
  public static MapsMarkerCustomlayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.maps_marker_customlayout_icon;
      ImageView mapsMarkerCustomlayoutIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerCustomlayoutIcon == null) {
        break missingId;
      }

      id = R.id.maps_marker_customlayout_label;
      TextView mapsMarkerCustomlayoutLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerCustomlayoutLabel == null) {
        break missingId;
      }

      id = R.id.maps_marker_customlayout_root;
      ConstraintLayout mapsMarkerCustomlayoutRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerCustomlayoutRoot == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed, so a root of another
      // class throws ClassCastException here rather than the missing-view exception.
      return new MapsMarkerCustomlayoutBinding((FrameLayout) rootView, mapsMarkerCustomlayoutIcon,
          mapsMarkerCustomlayoutLabel, mapsMarkerCustomlayoutRoot);
    }
    // For example, a tree lacking only the label yields a message ending in
    // id/maps_marker_customlayout_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
