/*
 * Gives typed references to the views of the marker form layout, so callers reach each widget
 * through a field instead of repeated lookups. Both inflate methods build the view tree and pass
 * it to bind. bind resolves every required id under the root in a fixed order and creates the
 * instance only when all of them are found. The constructor is private and only bind calls it, so
 * every public field of a returned instance points at a view that existed when bind ran. The root
 * is a ScrollView, returned by getRoot and also stored in mapsMarkerformRoot, which hold the same
 * object.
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

public final class MapsMarkerformLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind, kept for getRoot; it is the same object as mapsMarkerformRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Barrier, whose position follows the outer edge of the views it references;
   * it draws nothing itself.
   */
  @NonNull
  public final Barrier mapsMarkerformBottomBarrier;

  @NonNull
  public final TextView mapsMarkerformCamera;

  @NonNull
  public final ComposeSpinner mapsMarkerformCameraSpinner;

  @NonNull
  public final TextView mapsMarkerformCustomLabel;

  @NonNull
  public final DalritorEditText mapsMarkerformCustomLabelEt;

  @NonNull
  public final TextInputLayout mapsMarkerformCustomLabelTil;

  @NonNull
  public final TextView mapsMarkerformDelete;

  /**
   * A ConstraintLayout found below the root by id, so it is a different view from the ScrollView
   * root.
   */
  @NonNull
  public final ConstraintLayout mapsMarkerformLayout;

  @NonNull
  public final TextView mapsMarkerformMarkerType;

  @NonNull
  public final ComposeSpinner mapsMarkerformMarkerTypeSpinner;

  @NonNull
  public final ScrollView mapsMarkerformRoot;

  @NonNull
  public final TextView mapsMarkerformSave;

  @NonNull
  public final View mapsMarkerformSwipeuphandle;

  /**
   * Looked up by view_action_buttons, an id the shape form binding also resolves; each binding
   * searches only inside its own root.
   */
  @NonNull
  public final LinearLayoutCompat viewActionButtons;

  private MapsMarkerformLayoutBinding(@NonNull ScrollView rootView,
      @NonNull Barrier mapsMarkerformBottomBarrier, @NonNull TextView mapsMarkerformCamera,
      @NonNull ComposeSpinner mapsMarkerformCameraSpinner,
      @NonNull TextView mapsMarkerformCustomLabel,
      @NonNull DalritorEditText mapsMarkerformCustomLabelEt,
      @NonNull TextInputLayout mapsMarkerformCustomLabelTil, @NonNull TextView mapsMarkerformDelete,
      @NonNull ConstraintLayout mapsMarkerformLayout,
      @NonNull TextView mapsMarkerformMarkerType,
      @NonNull ComposeSpinner mapsMarkerformMarkerTypeSpinner, @NonNull ScrollView mapsMarkerformRoot,
      @NonNull TextView mapsMarkerformSave, @NonNull View mapsMarkerformSwipeuphandle,
      @NonNull LinearLayoutCompat viewActionButtons) {
    this.rootView = rootView;
    this.mapsMarkerformBottomBarrier = mapsMarkerformBottomBarrier;
    this.mapsMarkerformCamera = mapsMarkerformCamera;
    this.mapsMarkerformCameraSpinner = mapsMarkerformCameraSpinner;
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
    this.viewActionButtons = viewActionButtons;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build LayoutParams for the root, so the
   * root's layout_ attributes are not applied until it is added somewhere.
   */
  @NonNull
  public static MapsMarkerformLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsMarkerformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the inflater returns the layout's own root rather than the parent; a
    // given parent only supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.maps_markerform_layout, parent, false);
    // attachToParent true with a null parent fails with a NullPointerException on addView, so
    // callers must pair true with a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached, so a layout that lacks a required id fails
    // right here.
    return bind(root);
  }

  @NonNull
  public static MapsMarkerformLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when the block is left by break it names the first
    // view that was not found.
    int id;
    // A null from any lookup breaks out of this block, skips the constructor and falls through to
    // the exception after it.
    missingId: {
      id = R.id.maps_markerform_bottomBarrier;
      // findChildViewById searches the views beneath rootView; a view that has this id but is not
      // a Barrier causes a ClassCastException, not the NullPointerException below.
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

      id = R.id.maps_markerform_markerType;
      TextView mapsMarkerformMarkerType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformMarkerType == null) {
        break missingId;
      }

      id = R.id.maps_markerform_marker_type_spinner;
      ComposeSpinner mapsMarkerformMarkerTypeSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformMarkerTypeSpinner == null) {
        break missingId;
      }

      // The root is obtained by casting rather than by lookup, so id is left unchanged; a bound
      // view that is not a ScrollView throws ClassCastException here.
      ScrollView mapsMarkerformRoot = (ScrollView) rootView;

      id = R.id.maps_markerform_save;
      TextView mapsMarkerformSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformSave == null) {
        break missingId;
      }

      id = R.id.maps_markerform_swipeuphandle;
      // Kept as a plain View with no cast, so any view class satisfies this id.
      View mapsMarkerformSwipeuphandle = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformSwipeuphandle == null) {
        break missingId;
      }

      id = R.id.view_action_buttons;
      LinearLayoutCompat viewActionButtons = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (viewActionButtons == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups returned non-null views.
      return new MapsMarkerformLayoutBinding((ScrollView) rootView, mapsMarkerformBottomBarrier,
          mapsMarkerformCamera, mapsMarkerformCameraSpinner, mapsMarkerformCustomLabel,
          mapsMarkerformCustomLabelEt, mapsMarkerformCustomLabelTil, mapsMarkerformDelete,
          mapsMarkerformLayout, mapsMarkerformMarkerType, mapsMarkerformMarkerTypeSpinner,
          mapsMarkerformRoot, mapsMarkerformSave, mapsMarkerformSwipeuphandle, viewActionButtons);
    }
    // getResourceName gives the full package:type/entry name; for example, if only the camera
    // spinner were absent, id would be R.id.maps_markerform_camera_spinner and the message would
    // end in id/maps_markerform_camera_spinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
