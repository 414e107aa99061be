/*
 * Gives typed access to the views of the maps_lineform_layout resource: title, name, a text input
 * with its inner edit field, and cancel, delete and save text views inside an action-button row.
 * Inflation through either inflate overload ends in bind. bind checks ten child ids in a fixed
 * order and throws NullPointerException naming the first absent one; otherwise it returns an
 * immutable holder whose getRoot and mapsLineformLayout are the same ConstraintLayout.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.maps.R;
import dalritor.spykit.widget.DalritorEditText;

public final class MapsLineformLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapsLineformCancel;

  /**
   * The TextInputLayout and the edit field below are bound as two separate fields under two
   * separate ids, so both ids must be present.
   */
  @NonNull
  public final TextInputLayout mapsLineformCustomLabel;

  @NonNull
  public final DalritorEditText mapsLineformCustomLabelEt;

  @NonNull
  public final TextView mapsLineformDelete;

  /**
   * Filled from the root view itself, not from a child lookup, so it is never a separate view from
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout mapsLineformLayout;

  @NonNull
  public final TextView mapsLineformName;

  @NonNull
  public final TextView mapsLineformSave;

  @NonNull
  public final TextView mapsLineformTitle;

  @NonNull
  public final View mapsMarkerformSwipeuphandle;

  @NonNull
  public final LinearLayoutCompat viewActionButtons;

  /**
   * Private, so the only way to get an instance is bind, after every lookup has returned non-null.
   */
  private MapsLineformLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mapsLineformCancel, @NonNull TextInputLayout mapsLineformCustomLabel,
      @NonNull DalritorEditText mapsLineformCustomLabelEt, @NonNull TextView mapsLineformDelete,
      @NonNull ConstraintLayout mapsLineformLayout, @NonNull TextView mapsLineformName,
      @NonNull TextView mapsLineformSave, @NonNull TextView mapsLineformTitle,
      @NonNull View mapsMarkerformSwipeuphandle, @NonNull LinearLayoutCompat viewActionButtons) {
    this.rootView = rootView;
    this.mapsLineformCancel = mapsLineformCancel;
    this.mapsLineformCustomLabel = mapsLineformCustomLabel;
    this.mapsLineformCustomLabelEt = mapsLineformCustomLabelEt;
    this.mapsLineformDelete = mapsLineformDelete;
    this.mapsLineformLayout = mapsLineformLayout;
    this.mapsLineformName = mapsLineformName;
    this.mapsLineformSave = mapsLineformSave;
    this.mapsLineformTitle = mapsLineformTitle;
    this.mapsMarkerformSwipeuphandle = mapsMarkerformSwipeuphandle;
    this.viewActionButtons = viewActionButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsLineformLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root's layout_ attributes are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsLineformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the optional addView below does it instead. A
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.maps_lineform_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run top to bottom, with ViewBindings.findChildViewById under rootView. The first null
   * ends the labeled block, so only one missing id is ever reported even if several are absent.
   */
  @NonNull
  public static MapsLineformLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.maps_lineform_cancel;
      TextView mapsLineformCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsLineformCancel == null) {
        break missingId;
      }

      id = R.id.maps_lineform_custom_label;
      TextInputLayout mapsLineformCustomLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsLineformCustomLabel == null) {
        break missingId;
      }

      id = R.id.maps_lineform_custom_label_et;
      // The view under this id must be a DalritorEditText. Any other class throws
      // ClassCastException here instead of the missing-view exception.
      DalritorEditText mapsLineformCustomLabelEt = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (mapsLineformCustomLabelEt == null) {
        break missingId;
      }

      id = R.id.maps_lineform_delete;
      TextView mapsLineformDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsLineformDelete == null) {
        break missingId;
      }

      // Cast rather than looked up. A root of another class throws ClassCastException here, but
      // only if the cancel, custom label, edit field and delete lookups have already succeeded.
      ConstraintLayout mapsLineformLayout = (ConstraintLayout) rootView;

      id = R.id.maps_lineform_name;
      TextView mapsLineformName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsLineformName == null) {
        break missingId;
      }

      id = R.id.maps_lineform_save;
      TextView mapsLineformSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsLineformSave == null) {
        break missingId;
      }

      id = R.id.maps_lineform_title;
      TextView mapsLineformTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsLineformTitle == null) {
        break missingId;
      }

      // A plain View with no cast, so any view class under this id is accepted. The id carries the
      // markerform prefix as it stands and must exist in this layout.
      id = R.id.maps_markerform_swipeuphandle;
      View mapsMarkerformSwipeuphandle = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformSwipeuphandle == null) {
        break missingId;
      }

      id = R.id.view_action_buttons;
      // The row holding the action text views must be a LinearLayoutCompat; the cast fails on a
      // plain LinearLayout.
      LinearLayoutCompat viewActionButtons = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (viewActionButtons == null) {
        break missingId;
      }

      return new MapsLineformLayoutBinding((ConstraintLayout) rootView, mapsLineformCancel,
          mapsLineformCustomLabel, mapsLineformCustomLabelEt, mapsLineformDelete,
          mapsLineformLayout, mapsLineformName, mapsLineformSave, mapsLineformTitle,
          mapsMarkerformSwipeuphandle, viewActionButtons);
    }
    // Only reached through a break, so id is the lookup that returned null; its resource name
    // completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
