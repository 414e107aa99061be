/*
 * Gives typed access to the views of marker_view_layout, a LinearLayout root with one TextView.
 * The ids and layout come from the dalritor.applink.zalsatix R class rather than
 * dalritor.applink's. inflate builds the tree and hands it to bind, which either returns the
 * holder or throws naming the missing id.
 */
package dalritor.applink.zalsatix.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.zalsatix.R;

public final class MarkerViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markerTextView;

  private MarkerViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView markerTextView) {
    this.rootView = rootView;
    this.markerTextView = markerTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarkerViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarkerViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done afterward by addView, so a
    // non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.marker_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarkerViewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // With a single lookup, the error path can only ever report markerTextView.
    missingId: {
      id = R.id.markerTextView;
      TextView markerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (markerTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though the TextView was
      // found.
      return new MarkerViewLayoutBinding((LinearLayout) rootView, markerTextView);
    }
    // Produces the package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
