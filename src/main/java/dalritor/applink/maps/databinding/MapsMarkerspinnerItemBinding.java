/*
 * Binds the three child views of a marker spinner row, an icon, a name and a description, to
 * fields under a ConstraintLayout root. inflate creates the row and always passes it to bind. bind
 * looks up each child by id and throws on the first one it cannot find, so a returned instance has
 * every field set. mapsMarkerspinnerRoot and getRoot both return the root itself.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.maps.R;

public final class MapsMarkerspinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapsMarkerspinnerDescription;

  @NonNull
  public final ImageView mapsMarkerspinnerIcon;

  @NonNull
  public final TextView mapsMarkerspinnerName;

  @NonNull
  public final ConstraintLayout mapsMarkerspinnerRoot;

  private MapsMarkerspinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mapsMarkerspinnerDescription, @NonNull ImageView mapsMarkerspinnerIcon,
      @NonNull TextView mapsMarkerspinnerName, @NonNull ConstraintLayout mapsMarkerspinnerRoot) {
    this.rootView = rootView;
    this.mapsMarkerspinnerDescription = mapsMarkerspinnerDescription;
    this.mapsMarkerspinnerIcon = mapsMarkerspinnerIcon;
    this.mapsMarkerspinnerName = mapsMarkerspinnerName;
    this.mapsMarkerspinnerRoot = mapsMarkerspinnerRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsMarkerspinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsMarkerspinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sizes the root's LayoutParams; attaching happens separately below and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.maps_markerspinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsMarkerspinnerItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, description, icon, name; id is reset before each one, so after a
    // break it identifies the first absent child.
    missingId: {
      id = R.id.maps_markerspinner_description;
      TextView mapsMarkerspinnerDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerspinnerDescription == null) {
        break missingId;
      }

      id = R.id.maps_markerspinner_icon;
      ImageView mapsMarkerspinnerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerspinnerIcon == null) {
        break missingId;
      }

      id = R.id.maps_markerspinner_name;
      TextView mapsMarkerspinnerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerspinnerName == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so binding a view that is not a ConstraintLayout
      // throws ClassCastException rather than the NullPointerException below.
      ConstraintLayout mapsMarkerspinnerRoot = (ConstraintLayout) rootView;

      return new MapsMarkerspinnerItemBinding((ConstraintLayout) rootView,
          mapsMarkerspinnerDescription, mapsMarkerspinnerIcon, mapsMarkerspinnerName,
          mapsMarkerspinnerRoot);
    }
    // For an absent icon, id is R.id.maps_markerspinner_icon and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
