/*
 * Binds the payment_method_item layout, a row with a card image and three text views whose
 * ConstraintLayout root is also exposed as paymentMethodCell. inflate creates the tree and
 * delegates to bind. bind looks up the card label, card image, update button and renewal label in
 * that order, and returns a binding only when all four are found. The instance holds nothing but
 * these final references.
 */
package dalritor.applink.feature_payment.databinding;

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

public final class PaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardEndingLabel;

  @NonNull
  public final ImageView cardImage;

  /**
   * Same object as rootView; it is the root itself, not a child.
   */
  @NonNull
  public final ConstraintLayout paymentMethodCell;

  @NonNull
  public final TextView paymentUpdateBtn;

  @NonNull
  public final TextView usedRenewalLabel;

  private PaymentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardEndingLabel, @NonNull ImageView cardImage,
      @NonNull ConstraintLayout paymentMethodCell, @NonNull TextView paymentUpdateBtn,
      @NonNull TextView usedRenewalLabel) {
    this.rootView = rootView;
    this.cardEndingLabel = cardEndingLabel;
    this.cardImage = cardImage;
    this.paymentMethodCell = paymentMethodCell;
    this.paymentUpdateBtn = paymentUpdateBtn;
    this.usedRenewalLabel = usedRenewalLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach. When attachToParent is true the root is added with
   * addView, which throws a NullPointerException for a null parent.
   */
  @NonNull
  public static PaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so on a break it names the first missing view. If
    // cardImage is absent, card_ending_label has already been found and cardImage is the one
    // reported.
    missingId: {
      id = R.id.card_ending_label;
      TextView cardEndingLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardEndingLabel == null) {
        break missingId;
      }

      id = R.id.cardImage;
      ImageView cardImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cardImage == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException, not the missing-view exception, if the
      // root is another view type.
      ConstraintLayout paymentMethodCell = (ConstraintLayout) rootView;

      id = R.id.payment_update_btn;
      TextView paymentUpdateBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentUpdateBtn == null) {
        break missingId;
      }

      id = R.id.used_renewal_label;
      TextView usedRenewalLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usedRenewalLabel == null) {
        break missingId;
      }

      return new PaymentMethodItemBinding((ConstraintLayout) rootView, cardEndingLabel, cardImage,
          paymentMethodCell, paymentUpdateBtn, usedRenewalLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
