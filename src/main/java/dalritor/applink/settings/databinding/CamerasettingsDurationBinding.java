/*
 * Binds the camerasettings_duration layout, exposing two ComposeSpinner children, a Guideline, a
 * label TextView, an ImageView and a plain View alongside the ConstraintLayout root. Either
 * inflate overload produces the tree and passes its root to bind. bind looks up the six children
 * in a fixed order and throws NullPointerException naming the first id not found. Otherwise it
 * hands everything to the private constructor.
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
import androidx.constraintlayout.widget.Guideline;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

import dalritor.applink.base.widget.spinner.ComposeSpinner;

/**
 * CamerasettingsDurationBinding represents layout camerasettings_duration.xml
 */
public final class CamerasettingsDurationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline camerasettingsDurationGuideline;

  @NonNull
  public final TextView camerasettingsDurationLabel;

  @NonNull
  public final ComposeSpinner camerasettingsDurationSpinnerHour;

  @NonNull
  public final ComposeSpinner camerasettingsDurationSpinnerMinute;

  @NonNull
  public final ImageView camerasettingsDurationTooltips;

  @NonNull
  public final View camerasettingsDurationTooltipsTouch;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private CamerasettingsDurationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline camerasettingsDurationGuideline,
      @NonNull TextView camerasettingsDurationLabel,
      @NonNull ComposeSpinner camerasettingsDurationSpinnerHour,
      @NonNull ComposeSpinner camerasettingsDurationSpinnerMinute,
      @NonNull ImageView camerasettingsDurationTooltips,
      @NonNull View camerasettingsDurationTooltipsTouch) {
    this.rootView = rootView;
    this.camerasettingsDurationGuideline = camerasettingsDurationGuideline;
    this.camerasettingsDurationLabel = camerasettingsDurationLabel;
    this.camerasettingsDurationSpinnerHour = camerasettingsDurationSpinnerHour;
    this.camerasettingsDurationSpinnerMinute = camerasettingsDurationSpinnerMinute;
    this.camerasettingsDurationTooltips = camerasettingsDurationTooltips;
    this.camerasettingsDurationTooltipsTouch = camerasettingsDurationTooltipsTouch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamerasettingsDurationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout params are not resolved against any
    // container and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamerasettingsDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params because attachToRoot is false. The attach step is
    // the explicit addView, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.camerasettings_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamerasettingsDurationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Failed lookups break to the code after this block with id naming the failed view. For
    // example, if the minute spinner is absent, the guideline, label and hour spinner were already
    // found, id is camerasettings_duration_spinner_minute, and the two tooltip lookups are
    // skipped.
    missingId: {
      id = R.id.camerasettings_duration_guideline;
      Guideline camerasettingsDurationGuideline = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsDurationGuideline == null) {
        break missingId;
      }

      id = R.id.camerasettings_duration_label;
      TextView camerasettingsDurationLabel = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsDurationLabel == null) {
        break missingId;
      }

      id = R.id.camerasettings_duration_spinner_hour;
      // The lookup result is cast to ComposeSpinner on assignment, so a view of an unrelated class
      // under this id throws ClassCastException rather than reaching the null check.
      ComposeSpinner camerasettingsDurationSpinnerHour = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsDurationSpinnerHour == null) {
        break missingId;
      }

      id = R.id.camerasettings_duration_spinner_minute;
      ComposeSpinner camerasettingsDurationSpinnerMinute = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsDurationSpinnerMinute == null) {
        break missingId;
      }

      id = R.id.camerasettings_duration_tooltips;
      ImageView camerasettingsDurationTooltips = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsDurationTooltips == null) {
        break missingId;
      }

      id = R.id.camerasettings_duration_tooltips_touch;
      View camerasettingsDurationTooltipsTouch = ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsDurationTooltipsTouch == null) {
        break missingId;
      }

      return new CamerasettingsDurationBinding((ConstraintLayout) rootView,
          camerasettingsDurationGuideline, camerasettingsDurationLabel,
          camerasettingsDurationSpinnerHour, camerasettingsDurationSpinnerMinute,
          camerasettingsDurationTooltips, camerasettingsDurationTooltipsTouch);
    }
    // Maps the stored id back to its resource name, so the message identifies the view by its
    // layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
