/*
 * Binds the account_layout list: four account rows, each bound as an AccountItemBinding, separated
 * by four divider views. bind walks the children in a fixed sequence and binds each row as soon as
 * it is found. It builds the object only once all eight children resolve. Because each row's bind
 * searches only inside that row, the four rows can reuse the same inner ids without collision.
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

public final class AccountLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AccountItemBinding accountManagment;

  @NonNull
  public final View accountManagmentBottomDivider;

  @NonNull
  public final AccountItemBinding payment;

  @NonNull
  public final View paymentBottomDivider;

  @NonNull
  public final View plansBottomDivider;

  @NonNull
  public final AccountItemBinding plansSubscriptions;

  @NonNull
  public final AccountItemBinding profile;

  @NonNull
  public final View profileBottomDivider;

  private AccountLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AccountItemBinding accountManagment, @NonNull View accountManagmentBottomDivider,
      @NonNull AccountItemBinding payment, @NonNull View paymentBottomDivider,
      @NonNull View plansBottomDivider, @NonNull AccountItemBinding plansSubscriptions,
      @NonNull AccountItemBinding profile, @NonNull View profileBottomDivider) {
    this.rootView = rootView;
    this.accountManagment = accountManagment;
    this.accountManagmentBottomDivider = accountManagmentBottomDivider;
    this.payment = payment;
    this.paymentBottomDivider = paymentBottomDivider;
    this.plansBottomDivider = plansBottomDivider;
    this.plansSubscriptions = plansSubscriptions;
    this.profile = profile;
    this.profileBottomDivider = profileBottomDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: nothing is attached, and the caller places the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.account_managment;
      // The lookup searches below rootView for this id. If two views shared it, only the first one
      // found would be bound.
      View accountManagment = ViewBindings.findChildViewById(rootView, id);
      if (accountManagment == null) {
        break missingId;
      }
      AccountItemBinding binding_accountManagment = AccountItemBinding.bind(accountManagment);

      id = R.id.account_managment_bottomDivider;
      View accountManagmentBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountManagmentBottomDivider == null) {
        break missingId;
      }

      id = R.id.payment;
      View payment = ViewBindings.findChildViewById(rootView, id);
      if (payment == null) {
        break missingId;
      }
      AccountItemBinding binding_payment = AccountItemBinding.bind(payment);

      id = R.id.payment_bottomDivider;
      View paymentBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentBottomDivider == null) {
        break missingId;
      }

      // plans_bottomDivider is checked before plans_subscriptions, so if both are absent the
      // divider is the one named in the error.
      id = R.id.plans_bottomDivider;
      View plansBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (plansBottomDivider == null) {
        break missingId;
      }

      id = R.id.plans_subscriptions;
      View plansSubscriptions = ViewBindings.findChildViewById(rootView, id);
      if (plansSubscriptions == null) {
        break missingId;
      }
      AccountItemBinding binding_plansSubscriptions = AccountItemBinding.bind(plansSubscriptions);

      id = R.id.profile;
      View profile = ViewBindings.findChildViewById(rootView, id);
      if (profile == null) {
        break missingId;
      }
      AccountItemBinding binding_profile = AccountItemBinding.bind(profile);

      id = R.id.profile_bottomDivider;
      View profileBottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (profileBottomDivider == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Any other root type throws ClassCastException here,
      // after every child has already been found and bound.
      return new AccountLayoutBinding((LinearLayout) rootView, binding_accountManagment,
          accountManagmentBottomDivider, binding_payment, paymentBottomDivider, plansBottomDivider,
          binding_plansSubscriptions, binding_profile, profileBottomDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
