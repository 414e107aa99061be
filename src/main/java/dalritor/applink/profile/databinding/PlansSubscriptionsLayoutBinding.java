/*
 * Binds a LinearLayout holding three subscription rows. Each row is bound as an
 * AccountItemBinding, so callers reach every row's name, label and angle views. bind finds each
 * row below the root and binds it immediately. The object exists only once all three rows and
 * their inner views resolve.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.profile.R;

public final class PlansSubscriptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountItemBinding backyardCamera;

  @NonNull
  public final AccountItemBinding feedingPlotCamera;

  @NonNull
  public final AccountItemBinding insiderClubMembership;

  private PlansSubscriptionsLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AccountItemBinding backyardCamera,
      @NonNull AccountItemBinding feedingPlotCamera,
      @NonNull AccountItemBinding insiderClubMembership) {
    this.rootView = rootView;
    this.backyardCamera = backyardCamera;
    this.feedingPlotCamera = feedingPlotCamera;
    this.insiderClubMembership = insiderClubMembership;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansSubscriptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansSubscriptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the addView below does, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.plans_subscriptions_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlansSubscriptionsLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.backyard_camera;
      View backyardCamera = ViewBindings.findChildViewById(rootView, id);
      if (backyardCamera == null) {
        break missingId;
      }
      // A failure inside this row's bind concerns ids within the row, so the outer id, here
      // backyard_camera, is not what that error names.
      AccountItemBinding binding_backyardCamera = AccountItemBinding.bind(backyardCamera);

      id = R.id.feeding_plot_camera;
      View feedingPlotCamera = ViewBindings.findChildViewById(rootView, id);
      if (feedingPlotCamera == null) {
        break missingId;
      }
      AccountItemBinding binding_feedingPlotCamera = AccountItemBinding.bind(feedingPlotCamera);

      id = R.id.insider_club_membership;
      View insiderClubMembership = ViewBindings.findChildViewById(rootView, id);
      if (insiderClubMembership == null) {
        break missingId;
      }
      AccountItemBinding binding_insiderClubMembership = AccountItemBinding.bind(insiderClubMembership);

      return new PlansSubscriptionsLayoutBinding((LinearLayout) rootView, binding_backyardCamera,
          binding_feedingPlotCamera, binding_insiderClubMembership);
    }
    // For example, a layout without insider_club_membership reports a name ending in
    // id/insider_club_membership after both camera rows were already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
