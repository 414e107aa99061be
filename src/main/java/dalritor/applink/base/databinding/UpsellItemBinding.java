/*
 * Wraps the upsell_item layout so callers get its LinearLayout root and two TextView children as
 * typed, non-null fields instead of looking them up by id. Both inflate overloads feed the new
 * tree into bind. bind resolves each child once, in a fixed order, and either builds the immutable
 * binding or throws naming the first id it could not find.
 */
package dalritor.applink.base.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.base.R;

public final class UpsellItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching by id, so this field
   * and getRoot() are interchangeable.
   */
  @NonNull
  public final LinearLayout upsellItem;

  @NonNull
  public final TextView upsellItemBtn;

  @NonNull
  public final TextView upsellItemText;

  private UpsellItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout upsellItem,
      @NonNull TextView upsellItemBtn, @NonNull TextView upsellItemText) {
    this.rootView = rootView;
    this.upsellItem = upsellItem;
    this.upsellItemBtn = upsellItemBtn;
    this.upsellItemText = upsellItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpsellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpsellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached, so parent only supplies layout parameters. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.upsell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpsellItemBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when both children are present.
      LinearLayout upsellItem = (LinearLayout) rootView;

      id = R.id.upsell_item_btn;
      TextView upsellItemBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upsellItemBtn == null) {
        break missingId;
      }

      id = R.id.upsell_item_text;
      TextView upsellItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (upsellItemText == null) {
        break missingId;
      }

      return new UpsellItemBinding((LinearLayout) rootView, upsellItem, upsellItemBtn,
          upsellItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
