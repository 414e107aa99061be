/*
 * Binds a layout with a FrameLayout root and one TextView inside it. inflate reads
 * R.layout.maps_cluster_layout, attaches to the parent only by an explicit addView, and then calls
 * bind. bind finds the TextView by id and returns the binding, or throws a NullPointerException
 * naming that id.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.maps.R;

public final class MapsClusterLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Always non-null: bind only constructs the binding after this lookup succeeds.
   */
  @NonNull
  public final TextView mapsClusterNumber;

  private MapsClusterLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView mapsClusterNumber) {
    this.rootView = rootView;
    this.mapsClusterNumber = mapsClusterNumber;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsClusterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsClusterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.maps_cluster_layout, parent, false);
    // When attachToParent is true, parent must be non-null here, since the inflater itself never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsClusterLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.maps_cluster_number;
      TextView mapsClusterNumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsClusterNumber == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new MapsClusterLayoutBinding((FrameLayout) rootView, mapsClusterNumber);
    }
    // Runs only after the break, when id still holds maps_cluster_number, the sole lookup here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
