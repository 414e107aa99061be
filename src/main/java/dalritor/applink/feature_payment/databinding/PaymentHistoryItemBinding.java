/*
 * Gives typed access to the payment_history_item layout: one invoice row with a divider view, an
 * image and four text labels under a ConstraintLayout root. A row comes from inflate, which builds
 * the tree and passes it to bind, or from bind on an already inflated tree. bind resolves the six
 * children in a fixed order and stops at the first absent one. The binding then holds only these
 * final references.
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

public final class PaymentHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLineView;

  /**
   * Same object as rootView, since bind assigns the root itself to this field.
   */
  @NonNull
  public final ConstraintLayout invoiceCell;

  @NonNull
  public final TextView invoiceDateLabel;

  @NonNull
  public final ImageView invoiceImg;

  @NonNull
  public final TextView invoiceLabel;

  @NonNull
  public final TextView invoiceNameLabel;

  @NonNull
  public final TextView invoicePrice;

  private PaymentHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLineView, @NonNull ConstraintLayout invoiceCell,
      @NonNull TextView invoiceDateLabel, @NonNull ImageView invoiceImg,
      @NonNull TextView invoiceLabel, @NonNull TextView invoiceNameLabel,
      @NonNull TextView invoicePrice) {
    this.rootView = rootView;
    this.bottomLineView = bottomLineView;
    this.invoiceCell = invoiceCell;
    this.invoiceDateLabel = invoiceDateLabel;
    this.invoiceImg = invoiceImg;
    this.invoiceLabel = invoiceLabel;
    this.invoiceNameLabel = invoiceNameLabel;
    this.invoicePrice = invoicePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes are not turned into layout parameters; pass a
   * parent through the other overload when they matter.
   */
  @NonNull
  public static PaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is left to addView after inflation, so attachToParent true with a null parent throws
   * a NullPointerException.
   */
  @NonNull
  public static PaymentHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup keeps the failing id available after a break. If
    // bottomLineView and invoice_img are both absent, only bottomLineView is reported, because it
    // is checked first.
    missingId: {
      id = R.id.bottomLineView;
      // The result is taken as a plain View with no cast, so this lookup can fail only on absence,
      // not on type.
      View bottomLineView = ViewBindings.findChildViewById(rootView, id);
      if (bottomLineView == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout invoiceCell = (ConstraintLayout) rootView;

      id = R.id.invoice_date_label;
      TextView invoiceDateLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceDateLabel == null) {
        break missingId;
      }

      id = R.id.invoice_img;
      ImageView invoiceImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceImg == null) {
        break missingId;
      }

      id = R.id.invoice_label;
      TextView invoiceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceLabel == null) {
        break missingId;
      }

      id = R.id.invoice_name_label;
      TextView invoiceNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoiceNameLabel == null) {
        break missingId;
      }

      id = R.id.invoice_price;
      TextView invoicePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invoicePrice == null) {
        break missingId;
      }

      return new PaymentHistoryItemBinding((ConstraintLayout) rootView, bottomLineView, invoiceCell,
          invoiceDateLabel, invoiceImg, invoiceLabel, invoiceNameLabel, invoicePrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
