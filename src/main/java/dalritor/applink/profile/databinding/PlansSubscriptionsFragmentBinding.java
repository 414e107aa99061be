/*
 * Binds the plans and subscriptions screen. It holds a no-connection banner bound through its own
 * binding, a content container with a label, and two RecyclerViews for memberships and plans. bind
 * checks the banner first, then the four direct children, and only then aliases the root as
 * plansSubscriptionsRoot. Because inflate runs the same bind, a layout missing any of these ids
 * fails when the binding is created, not when a view is first used.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.profile.R;

public final class PlansSubscriptionsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseNoConnectionBannerBinding bannerNoconnectionLevel2;

  @NonNull
  public final RecyclerView membershipRecyclerview;

  @NonNull
  public final LinearLayout plansAndSubscriptionContent;

  @NonNull
  public final TextView plansLabel;

  @NonNull
  public final RecyclerView plansRecyclerview;

  /**
   * Same object as rootView; bind casts the root instead of looking this up.
   */
  @NonNull
  public final ConstraintLayout plansSubscriptionsRoot;

  private PlansSubscriptionsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseNoConnectionBannerBinding bannerNoconnectionLevel2,
      @NonNull RecyclerView membershipRecyclerview,
      @NonNull LinearLayout plansAndSubscriptionContent, @NonNull TextView plansLabel,
      @NonNull RecyclerView plansRecyclerview,
      @NonNull ConstraintLayout plansSubscriptionsRoot) {
    this.rootView = rootView;
    this.bannerNoconnectionLevel2 = bannerNoconnectionLevel2;
    this.membershipRecyclerview = membershipRecyclerview;
    this.plansAndSubscriptionContent = plansAndSubscriptionContent;
    this.plansLabel = plansLabel;
    this.plansRecyclerview = plansRecyclerview;
    this.plansSubscriptionsRoot = plansSubscriptionsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlansSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent layout params; the caller decides where the root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlansSubscriptionsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The parent only lends layout params, and the explicit
    // addView below attaches, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.plans_subscriptions_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlansSubscriptionsFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.banner_noconnection_level2;
      View bannerNoconnectionLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionLevel2 == null) {
        break missingId;
      }
      // The banner binding is created before the remaining lookups, so any exception from its bind
      // stops this method before the screen's own children are checked.
      BaseNoConnectionBannerBinding binding_bannerNoconnectionLevel2 = BaseNoConnectionBannerBinding.bind(bannerNoconnectionLevel2);

      id = R.id.membership_recyclerview;
      RecyclerView membershipRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (membershipRecyclerview == null) {
        break missingId;
      }

      id = R.id.plans_and_subscription_content;
      // The cast requires a LinearLayout under this id. Any other type throws ClassCastException
      // instead of the missing-view error.
      LinearLayout plansAndSubscriptionContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (plansAndSubscriptionContent == null) {
        break missingId;
      }

      id = R.id.plans_label;
      TextView plansLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (plansLabel == null) {
        break missingId;
      }

      id = R.id.plans_recyclerview;
      RecyclerView plansRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerview == null) {
        break missingId;
      }

      // The root is aliased last because it needs no lookup. The cast still throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      ConstraintLayout plansSubscriptionsRoot = (ConstraintLayout) rootView;

      return new PlansSubscriptionsFragmentBinding((ConstraintLayout) rootView,
          binding_bannerNoconnectionLevel2, membershipRecyclerview, plansAndSubscriptionContent,
          plansLabel, plansRecyclerview, plansSubscriptionsRoot);
    }
    // For example, a layout without plans_label reports a name ending in id/plans_label, and
    // plans_recyclerview is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
