/*
 * Binds the add_payment_method_item layout, whose root ConstraintLayout doubles as the cell and
 * holds one required child, the add button. Callers get an instance from inflate, which builds the
 * tree and delegates to bind, or from bind on an existing tree.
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

import androidx.viewbinding.ViewBinding;

public final class AddPaymentMethodItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentAddBtn;

  /**
   * Same object as rootView, taken from the root rather than found among its children.
   */
  @NonNull
  public final ConstraintLayout paymentMethodCell;

  private AddPaymentMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentAddBtn, @NonNull ConstraintLayout paymentMethodCell) {
    this.rootView = rootView;
    this.paymentAddBtn = paymentAddBtn;
    this.paymentMethodCell = paymentMethodCell;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is attached with addView after
   * inflation.
   */
  @NonNull
  public static AddPaymentMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.add_payment_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddPaymentMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // Only payment_add_btn can be missing here. If it is, id still holds it when the block is
    // left, and the exception names it.
    missingId: {
      id = R.id.payment_add_btn;
      TextView paymentAddBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAddBtn == null) {
        break missingId;
      }

      ConstraintLayout paymentMethodCell = (ConstraintLayout) rootView;

      return new AddPaymentMethodItemBinding((ConstraintLayout) rootView, paymentAddBtn,
          paymentMethodCell);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
