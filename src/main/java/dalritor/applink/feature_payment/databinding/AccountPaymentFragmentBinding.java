/*
 * Gives typed access to the account_payment_fragment layout: a progress bar, two labelled
 * RecyclerViews inside a LinearLayout, and an included no-connection banner wrapped in its own
 * binding. The inflate overloads build the tree and hand it to bind. bind resolves each required
 * child in a fixed order and throws on the first one that is absent. The nested banner binding is
 * created inside bind from the banner's root view, so the banner is bound in the same pass as this
 * layout.
 */
package dalritor.applink.feature_payment.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;

public final class AccountPaymentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included banner, built in bind from the view that carries
   * banner_noconnection_level2.
   */
  @NonNull
  public final BaseNoConnectionBannerBinding bannerNoconnectionLevel2;

  @NonNull
  public final LinearLayout paymentContent;

  @NonNull
  public final TextView paymentHistoryLabel;

  @NonNull
  public final RecyclerView paymentHistoryRecyclerview;

  @NonNull
  public final TextView paymentMethodLabel;

  @NonNull
  public final RecyclerView paymentMethodRecyclerview;

  /**
   * Same object as rootView, because bind assigns the layout root itself to this field.
   */
  @NonNull
  public final ConstraintLayout plansSubscriptionsRoot;

  @NonNull
  public final ProgressBar progressbar;

  private AccountPaymentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseNoConnectionBannerBinding bannerNoconnectionLevel2,
      @NonNull LinearLayout paymentContent, @NonNull TextView paymentHistoryLabel,
      @NonNull RecyclerView paymentHistoryRecyclerview, @NonNull TextView paymentMethodLabel,
      @NonNull RecyclerView paymentMethodRecyclerview,
      @NonNull ConstraintLayout plansSubscriptionsRoot, @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.bannerNoconnectionLevel2 = bannerNoconnectionLevel2;
    this.paymentContent = paymentContent;
    this.paymentHistoryLabel = paymentHistoryLabel;
    this.paymentHistoryRecyclerview = paymentHistoryRecyclerview;
    this.paymentMethodLabel = paymentMethodLabel;
    this.paymentMethodRecyclerview = paymentMethodRecyclerview;
    this.plansSubscriptionsRoot = plansSubscriptionsRoot;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating with a null parent leaves the root's layout_* attributes unapplied, since no parent
   * supplies layout parameters.
   */
  @NonNull
  public static AccountPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is never delegated to the inflater; the root is added with addView afterwards, and
   * attachToParent true with a null parent throws a NullPointerException there.
   */
  @NonNull
  public static AccountPaymentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_payment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountPaymentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it holding the id that was not found.
    // Only the first missing view in this order is reported.
    missingId: {
      id = R.id.banner_noconnection_level2;
      View bannerNoconnectionLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionLevel2 == null) {
        break missingId;
      }
      // The banner is bound as soon as it is found, so the nested bind runs before the remaining
      // lookups of this layout.
      BaseNoConnectionBannerBinding bindingBannerNoconnectionLevel2 = BaseNoConnectionBannerBinding.bind(bannerNoconnectionLevel2);

      id = R.id.payment_content;
      LinearLayout paymentContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentContent == null) {
        break missingId;
      }

      id = R.id.payment_history_label;
      TextView paymentHistoryLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryLabel == null) {
        break missingId;
      }

      id = R.id.payment_history_recyclerview;
      RecyclerView paymentHistoryRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentHistoryRecyclerview == null) {
        break missingId;
      }

      id = R.id.payment_method_label;
      TextView paymentMethodLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodLabel == null) {
        break missingId;
      }

      id = R.id.payment_method_recyclerview;
      RecyclerView paymentMethodRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRecyclerview == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, not the
      // missing-view exception.
      ConstraintLayout plansSubscriptionsRoot = (ConstraintLayout) rootView;

      id = R.id.progressbar;
      ProgressBar progressbar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      return new AccountPaymentFragmentBinding((ConstraintLayout) rootView,
          bindingBannerNoconnectionLevel2, paymentContent, paymentHistoryLabel,
          paymentHistoryRecyclerview, paymentMethodLabel, paymentMethodRecyclerview,
          plansSubscriptionsRoot, progressbar);
    }
    // The numeric id becomes its package:id/name form for the message. For example, a missing
    // progressbar is reported by its progressbar entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
