/*
 * Binds the plan item description layout's two views, a checkmark image and a text, to typed
 * fields. Both inflate methods build the view tree and pass its root to bind. bind then looks up
 * each view by id and either builds the binding or throws, naming the first id it could not find.
 */
package dalritor.applink.soldavik.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.soldavik.R;

/**
 * An item description layout for the storage plan list.
 */
public final class SoldavikItemdescBinding implements ViewBinding {
  /**
   * This is the layout's outermost view, which bind casts from its argument. The layout's root
   * must therefore be a ConstraintLayout, or bind throws ClassCastException.
   */
  private final ConstraintLayout rootView;

  /**
   * A checkmark for the plan item description.
   */
  public final ImageView soldavikItemDescriptionCheckmark;

  /**
   * A description text for the plan item.
   */
  public final TextView soldavikItemDescriptionText;

  private SoldavikItemdescBinding(ConstraintLayout rootView,
      ImageView soldavikItemDescriptionCheckmark,
      TextView soldavikItemDescriptionText) {
    this.rootView = rootView;
    this.soldavikItemDescriptionCheckmark = soldavikItemDescriptionCheckmark;
    this.soldavikItemDescriptionText = soldavikItemDescriptionText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SoldavikItemdescBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SoldavikItemdescBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the parent only supplies layout
    // parameters. Attaching happens below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.soldavik_itemdesc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SoldavikItemdescBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The checkmark is looked up first, so if both views are absent the exception names
    // soldavik_item_description_checkmark.
    missingId: {
      id = R.id.soldavik_item_description_checkmark;
      ImageView soldavikItemDescriptionCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikItemDescriptionCheckmark == null) {
        break missingId;
      }

      id = R.id.soldavik_item_description_text;
      TextView soldavikItemDescriptionText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (soldavikItemDescriptionText == null) {
        break missingId;
      }

      return new SoldavikItemdescBinding((ConstraintLayout) rootView,
          soldavikItemDescriptionCheckmark, soldavikItemDescriptionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
