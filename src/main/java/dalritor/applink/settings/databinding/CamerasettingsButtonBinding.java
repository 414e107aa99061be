/*
 * Binds the camerasettings_button layout, a ConstraintLayout root with two TextViews, an ImageView
 * and a plain View, to typed fields. Both inflate overloads pass the inflated root to bind. bind
 * searches for the four children by id, throws a NullPointerException naming the first it cannot
 * find, and otherwise builds the binding. Instances hold only these references.
 */
package dalritor.applink.settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

/**
 * CamerasettingsButtonBinding represents layout camerasettings_button.xml
 */
public final class CamerasettingsButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView camerasettingsActionButton;

  @NonNull
  public final TextView camerasettingsActionLabel;

  @NonNull
  public final ImageView camerasettingsButtonTooltips;

  @NonNull
  public final View camerasettingsButtonTooltipsTouch;

  private CamerasettingsButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView camerasettingsActionButton, @NonNull TextView camerasettingsActionLabel,
      @NonNull ImageView camerasettingsButtonTooltips,
      @NonNull View camerasettingsButtonTooltipsTouch) {
    this.rootView = rootView;
    this.camerasettingsActionButton = camerasettingsActionButton;
    this.camerasettingsActionLabel = camerasettingsActionLabel;
    this.camerasettingsButtonTooltips = camerasettingsButtonTooltips;
    this.camerasettingsButtonTooltipsTouch = camerasettingsButtonTooltipsTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamerasettingsButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the root gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamerasettingsButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root. Attaching is done
    // by addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.camerasettings_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamerasettingsButtonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from any of the four checks skips the return below. With the action label absent,
    // for instance, id ends as camerasettings_action_label and the two later lookups never run.
    missingId: {
      id = R.id.camerasettings_action_button;
      TextView camerasettingsActionButton = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsActionButton == null) {
        break missingId;
      }

      id = R.id.camerasettings_action_label;
      TextView camerasettingsActionLabel = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsActionLabel == null) {
        break missingId;
      }

      id = R.id.camerasettings_button_tooltips;
      ImageView camerasettingsButtonTooltips = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsButtonTooltips == null) {
        break missingId;
      }

      id = R.id.camerasettings_button_tooltips_touch;
      View camerasettingsButtonTooltipsTouch = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsButtonTooltipsTouch == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all children were found.
      return new CamerasettingsButtonBinding((ConstraintLayout) rootView,
          camerasettingsActionButton, camerasettingsActionLabel, camerasettingsButtonTooltips,
          camerasettingsButtonTooltipsTouch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
