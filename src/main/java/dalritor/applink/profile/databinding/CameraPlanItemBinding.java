/*
 * Binds one camera plan item: a camera title, a plan name with a detail line, an angle view, and
 * an upgrade container with its button text. bind resolves six children under the root and also
 * takes the root itself. Both inflate variants route through bind, so they apply the same checks.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.profile.R;

public final class CameraPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cameraTitle;

  @NonNull
  public final TextView detailPlanName;

  @NonNull
  public final TextView planName;

  @NonNull
  public final View planNameAngle;

  /**
   * Same object as rootView, because bind takes it from the root cast rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout planNameCell;

  /**
   * The container and its button are each found from the root, not from each other. bind succeeds
   * whatever their nesting, as long as each id appears somewhere below the root.
   */
  @NonNull
  public final RelativeLayout planUpgrade;

  @NonNull
  public final TextView planUpgradeBtn;

  private CameraPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cameraTitle, @NonNull TextView detailPlanName, @NonNull TextView planName,
      @NonNull View planNameAngle, @NonNull ConstraintLayout planNameCell,
      @NonNull RelativeLayout planUpgrade, @NonNull TextView planUpgradeBtn) {
    this.rootView = rootView;
    this.cameraTitle = cameraTitle;
    this.detailPlanName = detailPlanName;
    this.planName = planName;
    this.planNameAngle = planNameAngle;
    this.planNameCell = planNameCell;
    this.planUpgrade = planUpgrade;
    this.planUpgradeBtn = planUpgradeBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent only lends layout params. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.camera_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraPlanItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.camera_title;
      TextView cameraTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cameraTitle == null) {
        break missingId;
      }

      id = R.id.detail_plan_name;
      TextView detailPlanName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailPlanName == null) {
        break missingId;
      }

      id = R.id.plan_name;
      TextView planName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planName == null) {
        break missingId;
      }

      id = R.id.plan_name_angle;
      View planNameAngle = ViewBindings.findChildViewById(rootView, id);
      if (planNameAngle == null) {
        break missingId;
      }

      // This alias costs no lookup and sets no id, so a failure after this point names
      // plan_upgrade or plan_upgrade_btn.
      ConstraintLayout planNameCell = (ConstraintLayout) rootView;

      id = R.id.plan_upgrade;
      // A view with this id that is not a RelativeLayout makes the cast throw ClassCastException.
      // Only an absent view takes the break path.
      RelativeLayout planUpgrade = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (planUpgrade == null) {
        break missingId;
      }

      id = R.id.plan_upgrade_btn;
      TextView planUpgradeBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (planUpgradeBtn == null) {
        break missingId;
      }

      return new CameraPlanItemBinding((ConstraintLayout) rootView, cameraTitle, detailPlanName,
          planName, planNameAngle, planNameCell, planUpgrade, planUpgradeBtn);
    }
    // For example, an item without plan_upgrade_btn reports a name ending in id/plan_upgrade_btn
    // after all five earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
