/*
 * Wraps the view tree of one inflated form layout, whose root is a ScrollView, and exposes each
 * child it needs as a final public field so callers reach the views without their own id lookups.
 * Both inflate methods build the tree from R.layout.evleren_markerform_layout and hand its root to
 * bind, which is also the entry point for a tree that already exists. bind resolves every required
 * id in a fixed order and either returns a fully populated binding or throws. A returned instance
 * therefore never holds a null view, and it keeps no other state once built.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.base.widget.spinner.ComposeSpinner;
import dalritor.applink.maps.R;
import dalritor.spykit.widget.DalritorEditText;

public final class EvlerenMarkerformLayoutBinding implements ViewBinding {
  /**
   * The tree's root as given to bind; getRoot returns it, and it is the same object as
   * mapsMarkerformRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Like every public view field here, set once in the constructor from a lookup in bind that must
   * have found a non-null view.
   */
  @NonNull
  public final Barrier mapsMarkerformBottomBarrier;

  @NonNull
  public final TextView mapsMarkerformCamera;

  @NonNull
  public final ComposeSpinner mapsMarkerformCameraSpinner;

  @NonNull
  public final TextView mapsMarkerformCancel;

  @NonNull
  public final TextView mapsMarkerformCustomLabel;

  @NonNull
  public final DalritorEditText mapsMarkerformCustomLabelEt;

  @NonNull
  public final TextInputLayout mapsMarkerformCustomLabelTil;

  @NonNull
  public final TextView mapsMarkerformDelete;

  @NonNull
  public final ConstraintLayout mapsMarkerformLayout;

  @NonNull
  public final TextView mapsMarkerformMarkerType;

  @NonNull
  public final ComposeSpinner mapsMarkerformMarkerTypeSpinner;

  /**
   * Not looked up by id: bind assigns the root itself here, so this field and rootView always
   * refer to one ScrollView.
   */
  @NonNull
  public final ScrollView mapsMarkerformRoot;

  @NonNull
  public final TextView mapsMarkerformSave;

  /**
   * Typed as plain View, so bind applies no cast and any view class carrying this id is accepted.
   */
  @NonNull
  public final View mapsMarkerformSwipeuphandle;

  @NonNull
  public final TextView mapsMarkerformTitle;

  @NonNull
  public final LinearLayoutCompat viewActionButtons;

  /**
   * Private, so bind is the only way to get an instance; each argument is stored as is, relying on
   * bind to have checked them all for null.
   */
  private EvlerenMarkerformLayoutBinding(@NonNull ScrollView rootView,
      @NonNull Barrier mapsMarkerformBottomBarrier, @NonNull TextView mapsMarkerformCamera,
      @NonNull ComposeSpinner mapsMarkerformCameraSpinner, @NonNull TextView mapsMarkerformCancel,
      @NonNull TextView mapsMarkerformCustomLabel,
      @NonNull DalritorEditText mapsMarkerformCustomLabelEt,
      @NonNull TextInputLayout mapsMarkerformCustomLabelTil, @NonNull TextView mapsMarkerformDelete,
      @NonNull ConstraintLayout mapsMarkerformLayout, @NonNull TextView mapsMarkerformMarkerType,
      @NonNull ComposeSpinner mapsMarkerformMarkerTypeSpinner,
      @NonNull ScrollView mapsMarkerformRoot, @NonNull TextView mapsMarkerformSave,
      @NonNull View mapsMarkerformSwipeuphandle, @NonNull TextView mapsMarkerformTitle,
      @NonNull LinearLayoutCompat viewActionButtons) {
    this.rootView = rootView;
    this.mapsMarkerformBottomBarrier = mapsMarkerformBottomBarrier;
    this.mapsMarkerformCamera = mapsMarkerformCamera;
    this.mapsMarkerformCameraSpinner = mapsMarkerformCameraSpinner;
    this.mapsMarkerformCancel = mapsMarkerformCancel;
    this.mapsMarkerformCustomLabel = mapsMarkerformCustomLabel;
    this.mapsMarkerformCustomLabelEt = mapsMarkerformCustomLabelEt;
    this.mapsMarkerformCustomLabelTil = mapsMarkerformCustomLabelTil;
    this.mapsMarkerformDelete = mapsMarkerformDelete;
    this.mapsMarkerformLayout = mapsMarkerformLayout;
    this.mapsMarkerformMarkerType = mapsMarkerformMarkerType;
    this.mapsMarkerformMarkerTypeSpinner = mapsMarkerformMarkerTypeSpinner;
    this.mapsMarkerformRoot = mapsMarkerformRoot;
    this.mapsMarkerformSave = mapsMarkerformSave;
    this.mapsMarkerformSwipeuphandle = mapsMarkerformSwipeuphandle;
    this.mapsMarkerformTitle = mapsMarkerformTitle;
    this.viewActionButtons = viewActionButtons;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EvlerenMarkerformLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the inflated root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvlerenMarkerformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching lets the inflater use parent only to build layout params;
    // the explicit addView below does the attach instead.
    View root = inflater.inflate(R.layout.evleren_markerform_layout, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvlerenMarkerformLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Each id is stored before its lookup; this ordering is what lets the code after the block
      // name the missing view.
      id = R.id.maps_markerform_bottom_barrier;
      // If a view with this id exists but is of another class, the cast throws ClassCastException
      // rather than the missing-view error.
      Barrier mapsMarkerformBottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformBottomBarrier == null) {
        break missingId;
      }

      id = R.id.maps_markerform_camera;
      TextView mapsMarkerformCamera = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformCamera == null) {
        break missingId;
      }

      id = R.id.maps_markerform_camera_spinner;
      ComposeSpinner mapsMarkerformCameraSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformCameraSpinner == null) {
        break missingId;
      }

      id = R.id.maps_markerform_cancel;
      TextView mapsMarkerformCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformCancel == null) {
        break missingId;
      }

      id = R.id.maps_markerform_custom_label;
      TextView mapsMarkerformCustomLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformCustomLabel == null) {
        break missingId;
      }

      id = R.id.maps_markerform_custom_label_et;
      DalritorEditText mapsMarkerformCustomLabelEt = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformCustomLabelEt == null) {
        break missingId;
      }

      id = R.id.maps_markerform_custom_label_til;
      TextInputLayout mapsMarkerformCustomLabelTil = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformCustomLabelTil == null) {
        break missingId;
      }

      id = R.id.maps_markerform_delete;
      TextView mapsMarkerformDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformDelete == null) {
        break missingId;
      }

      id = R.id.maps_markerform_layout;
      ConstraintLayout mapsMarkerformLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformLayout == null) {
        break missingId;
      }

      id = R.id.maps_markerform_marker_type;
      TextView mapsMarkerformMarkerType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformMarkerType == null) {
        break missingId;
      }

      id = R.id.maps_markerform_marker_type_spinner;
      ComposeSpinner mapsMarkerformMarkerTypeSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformMarkerTypeSpinner == null) {
        break missingId;
      }

      // The root is cast rather than looked up; a root that is not a ScrollView throws
      // ClassCastException here, after the eleven lookups above have passed.
      ScrollView mapsMarkerformRoot = (ScrollView) rootView;

      id = R.id.maps_markerform_save;
      TextView mapsMarkerformSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformSave == null) {
        break missingId;
      }

      id = R.id.maps_markerform_swipeuphandle;
      View mapsMarkerformSwipeuphandle = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformSwipeuphandle == null) {
        break missingId;
      }

      id = R.id.maps_markerform_title;
      TextView mapsMarkerformTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformTitle == null) {
        break missingId;
      }

      id = R.id.view_action_buttons;
      LinearLayoutCompat viewActionButtons = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (viewActionButtons == null) {
        break missingId;
      }

      // Reached only when all fifteen id lookups found a view, so every field of the new binding
      // is non-null.
      return new EvlerenMarkerformLayoutBinding((ScrollView) rootView,
          mapsMarkerformBottomBarrier, mapsMarkerformCamera, mapsMarkerformCameraSpinner,
          mapsMarkerformCancel, mapsMarkerformCustomLabel, mapsMarkerformCustomLabelEt,
          mapsMarkerformCustomLabelTil, mapsMarkerformDelete, mapsMarkerformLayout,
          mapsMarkerformMarkerType, mapsMarkerformMarkerTypeSpinner, mapsMarkerformRoot,
          mapsMarkerformSave, mapsMarkerformSwipeuphandle, mapsMarkerformTitle, viewActionButtons);
    }
    // Only a break reaches this line. The failing id is turned into its resource name in
    // package:type/entry form. Lookups run top to bottom, so if both maps_markerform_camera and
    // maps_markerform_save are absent, the message names camera, the earlier of the two.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout that lacks a required id as a NullPointerException carrying its name,
    // instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
