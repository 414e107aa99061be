/*
 * Gives typed access to the cart icon layout. inflate builds the layout and passes its root to
 * bind. bind finds the count TextView under that root and throws a NullPointerException naming the
 * id when it is absent.
 */
package dalritor.applink.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import dalritor.applink.base.R;

/**
 * The cart icon's views: the count shown over the icon.
 */
public final class BaseCartIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cartItemCountTextView;

  private BaseCartIconBinding(@NonNull FrameLayout rootView, @NonNull TextView cartItemCountTextView) {
    this.rootView = rootView;
    this.cartItemCountTextView = cartItemCountTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseCartIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies LayoutParams, and addView below attaches
    // the view when asked. A null parent with attachToParent true throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.base_cart_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseCartIconBinding bind(@NonNull View rootView) {
    int id = R.id.cart_item_count_text_view;
    TextView cartItemCountTextView = ViewBindings.findChildViewById(rootView, id);
    if (cartItemCountTextView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Casting the root throws ClassCastException if the layout's top view is not a FrameLayout.
    return new BaseCartIconBinding((FrameLayout) rootView, cartItemCountTextView);
  }
}
