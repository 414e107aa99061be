/*
 * Binds the update_payment_method_fragment layout: a Stripe CardInputWidget and an update button
 * under a ConstraintLayout root, which is also exposed as plansSubscriptionsRoot. inflate builds
 * the tree and passes it to bind. bind resolves both children in order and throws naming the first
 * absent id.
 */
package dalritor.applink.feature_payment.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalritor.dalritorApp.R;
import com.stripe.android.view.CardInputWidget;

import androidx.viewbinding.ViewBinding;

public final class UpdatePaymentMethodFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardInputWidget cardInputWidget;

  @NonNull
  public final TextView paymentMethodUpdateBtn;

  @NonNull
  public final ConstraintLayout plansSubscriptionsRoot;

  private UpdatePaymentMethodFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardInputWidget cardInputWidget, @NonNull TextView paymentMethodUpdateBtn,
      @NonNull ConstraintLayout plansSubscriptionsRoot) {
    this.rootView = rootView;
    this.cardInputWidget = cardInputWidget;
    this.paymentMethodUpdateBtn = paymentMethodUpdateBtn;
    this.plansSubscriptionsRoot = plansSubscriptionsRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the root's layout_* attributes produce no layout parameters; use the
   * three-argument overload to supply a parent.
   */
  @NonNull
  public static UpdatePaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdatePaymentMethodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.update_payment_method_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdatePaymentMethodFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is reassigned before each lookup, a missing cardInputWidget stops binding at
    // once, and its id, not that of payment_method_update_btn, reaches the message.
    missingId: {
      id = R.id.cardInputWidget;
      // A view with this id of another type throws ClassCastException from the cast rather than
      // the missing-view exception.
      CardInputWidget cardInputWidget = (CardInputWidget) ViewBindings.findChildViewById(rootView, id);
      if (cardInputWidget == null) {
        break missingId;
      }

      id = R.id.payment_method_update_btn;
      TextView paymentMethodUpdateBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodUpdateBtn == null) {
        break missingId;
      }

      ConstraintLayout plansSubscriptionsRoot = (ConstraintLayout) rootView;

      return new UpdatePaymentMethodFragmentBinding((ConstraintLayout) rootView, cardInputWidget,
          paymentMethodUpdateBtn, plansSubscriptionsRoot);
    }
    // getResourceName gives the full package:id/name form, which becomes the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
