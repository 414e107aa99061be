/*
 * Gives typed access to a marker layout whose root is a LinearLayout and which holds an icon, an
 * inner LinearLayout and two text views. inflate builds the layout and passes its root to bind.
 * bind finds each view by ID beneath the root and throws a NullPointerException naming the first
 * one it cannot find. EvlerenMarkerdisplayLayoutBinding calls this bind for its custom include.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.maps.R;

public final class EvlerenMarkerCustomlayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mapsMarkerCustomlayoutIcon;

  /**
   * Found by an ID lookup beneath the root rather than taken from the root, so it need not be the
   * same object as rootView.
   */
  @NonNull
  public final LinearLayout mapsMarkerCustomlayoutRoot;

  @NonNull
  public final TextView mapsMarkerMarkertypeLabel;

  @NonNull
  public final TextView mapsMarkerTypeName;

  private EvlerenMarkerCustomlayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mapsMarkerCustomlayoutIcon,
      @NonNull LinearLayout mapsMarkerCustomlayoutRoot,
      @NonNull TextView mapsMarkerMarkertypeLabel, @NonNull TextView mapsMarkerTypeName) {
    this.rootView = rootView;
    this.mapsMarkerCustomlayoutIcon = mapsMarkerCustomlayoutIcon;
    this.mapsMarkerCustomlayoutRoot = mapsMarkerCustomlayoutRoot;
    this.mapsMarkerMarkertypeLabel = mapsMarkerMarkertypeLabel;
    this.mapsMarkerTypeName = mapsMarkerTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvlerenMarkerCustomlayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and does not attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvlerenMarkerCustomlayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its LayoutParams apply to the root. Attaching is done
    // separately below, and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131558445, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvlerenMarkerCustomlayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // A break out of this block leaves id at the lookup that failed; the throw below turns it into
    // a message.
    missingId: {
      id = R.id.maps_markerCustomlayout_icon;
      ImageView mapsMarkerCustomlayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerCustomlayoutIcon == null) {
        break missingId;
      }

      id = R.id.maps_markerCustomlayout_root;
      LinearLayout mapsMarkerCustomlayoutRoot = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerCustomlayoutRoot == null) {
        break missingId;
      }

      id = R.id.maps_marker_markertype_label;
      TextView mapsMarkerMarkertypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerMarkertypeLabel == null) {
        break missingId;
      }

      id = R.id.maps_marker_type_name;
      TextView mapsMarkerTypeName = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerTypeName == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. A root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new EvlerenMarkerCustomlayoutBinding((LinearLayout) rootView,
          mapsMarkerCustomlayoutIcon, mapsMarkerCustomlayoutRoot, mapsMarkerMarkertypeLabel,
          mapsMarkerTypeName);
    }
    // The numeric ID becomes its resource name, so the thrown message shows which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
