/*
 * Holds typed references to the views of the profile_plan_item layout: the plan name, its label,
 * an angle view and the cell that contains them. inflate passes a freshly inflated root to bind,
 * which resolves the children in order and throws, naming the first one it cannot find.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.profile.R;

public final class ProfilePlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView planName;

  @NonNull
  public final View planNameAngle;

  /**
   * The cell is the layout root itself, so this field and rootView refer to the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout planNameCell;

  @NonNull
  public final TextView planNameLabel;

  private ProfilePlanItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView planName,
      @NonNull View planNameAngle, @NonNull ConstraintLayout planNameCell,
      @NonNull TextView planNameLabel) {
    this.rootView = rootView;
    this.planName = planName;
    this.planNameAngle = planNameAngle;
    this.planNameCell = planNameCell;
    this.planNameLabel = planNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfilePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching
    // happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.profile_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfilePlanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.plan_name;
      TextView planName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_name_angle;
      // Looked up without a cast, so any view type with this id satisfies the field.
      View planNameAngle = ViewBindings.findChildViewById(rootView, id);
      if (planNameAngle == null) {
        break missingId;
      }

      // Taken from the root rather than by id. The cast throws ClassCastException if the root is
      // not a ConstraintLayout, before the label lookup runs.
      ConstraintLayout planNameCell = (ConstraintLayout) rootView;

      id = R.id.plan_name_label;
      TextView planNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planNameLabel == null) {
        break missingId;
      }

      return new ProfilePlanItemBinding((ConstraintLayout) rootView, planName, planNameAngle,
          planNameCell, planNameLabel);
    }
    // id still holds the value from the failed lookup, for example R.id.plan_name_label when only
    // the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
