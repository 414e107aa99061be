/*
 * Binds the maps_markerdisplay_layout resource: coordinate, copy, edit and GPS-update text views,
 * constraint Barriers and Groups, spacer views, and two included sub-layouts. Each included
 * sub-layout is exposed as its own binding rather than as a raw view. bind looks up fourteen ids
 * in order. For each include it finds the include's root view and immediately delegates to that
 * layout's bind, so nested lookups happen in the middle of this one. A missing id here throws
 * NullPointerException with this layout's id; an exception from a nested bind passes through
 * unchanged.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import dalritor.applink.feature_cameralist.databinding.CameralistCameraItemBinding;
import dalritor.applink.maps.R;

public final class MapsMarkerdisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier mapsMarkerdisplayBottomitems;

  @NonNull
  public final View mapsMarkerdisplayBottomspacerNoline;

  @NonNull
  public final View mapsMarkerdisplayBottomspacerWithline;

  @NonNull
  public final Group mapsMarkerdisplayCameraGp;

  /**
   * Holds a binding, not a view. Its views are reached through this object, and it is built from
   * the view found under maps_markerdisplay_card_include.
   */
  @NonNull
  public final CameralistCameraItemBinding mapsMarkerdisplayCardInclude;

  @NonNull
  public final TextView mapsMarkerdisplayCopy;

  @NonNull
  public final Barrier mapsMarkerdisplayCopyitems;

  @NonNull
  public final Group mapsMarkerdisplayCustomGp;

  /**
   * Built by MapsMarkerCustomlayoutBinding.bind, so its getRoot is the FrameLayout found under
   * maps_markerdisplay_custom_include, not this layout's root.
   */
  @NonNull
  public final MapsMarkerCustomlayoutBinding mapsMarkerdisplayCustomInclude;

  @NonNull
  public final TextView mapsMarkerdisplayEdit;

  @NonNull
  public final Group mapsMarkerdisplayEditBottomgroup;

  @NonNull
  public final TextView mapsMarkerdisplayGpsCoordinates;

  /**
   * Set from the root view itself, so it and getRoot return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout mapsMarkerdisplayRoot;

  @NonNull
  public final View mapsMarkerdisplaySwipeuphandle;

  /**
   * Bound from the id maps_markerdisplay_update_g_p_s.
   */
  @NonNull
  public final TextView mapsMarkerdisplayUpdateGPS;

  /**
   * Private; bind is the only caller and passes the two nested bindings in place of the include
   * views.
   */
  private MapsMarkerdisplayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier mapsMarkerdisplayBottomitems,
      @NonNull View mapsMarkerdisplayBottomspacerNoline,
      @NonNull View mapsMarkerdisplayBottomspacerWithline, @NonNull Group mapsMarkerdisplayCameraGp,
      @NonNull CameralistCameraItemBinding mapsMarkerdisplayCardInclude,
      @NonNull TextView mapsMarkerdisplayCopy, @NonNull Barrier mapsMarkerdisplayCopyitems,
      @NonNull Group mapsMarkerdisplayCustomGp,
      @NonNull MapsMarkerCustomlayoutBinding mapsMarkerdisplayCustomInclude,
      @NonNull TextView mapsMarkerdisplayEdit, @NonNull Group mapsMarkerdisplayEditBottomgroup,
      @NonNull TextView mapsMarkerdisplayGpsCoordinates,
      @NonNull ConstraintLayout mapsMarkerdisplayRoot,
      @NonNull View mapsMarkerdisplaySwipeuphandle, @NonNull TextView mapsMarkerdisplayUpdateGPS) {
    this.rootView = rootView;
    this.mapsMarkerdisplayBottomitems = mapsMarkerdisplayBottomitems;
    this.mapsMarkerdisplayBottomspacerNoline = mapsMarkerdisplayBottomspacerNoline;
    this.mapsMarkerdisplayBottomspacerWithline = mapsMarkerdisplayBottomspacerWithline;
    this.mapsMarkerdisplayCameraGp = mapsMarkerdisplayCameraGp;
    this.mapsMarkerdisplayCardInclude = mapsMarkerdisplayCardInclude;
    this.mapsMarkerdisplayCopy = mapsMarkerdisplayCopy;
    this.mapsMarkerdisplayCopyitems = mapsMarkerdisplayCopyitems;
    this.mapsMarkerdisplayCustomGp = mapsMarkerdisplayCustomGp;
    this.mapsMarkerdisplayCustomInclude = mapsMarkerdisplayCustomInclude;
    this.mapsMarkerdisplayEdit = mapsMarkerdisplayEdit;
    this.mapsMarkerdisplayEditBottomgroup = mapsMarkerdisplayEditBottomgroup;
    this.mapsMarkerdisplayGpsCoordinates = mapsMarkerdisplayGpsCoordinates;
    this.mapsMarkerdisplayRoot = mapsMarkerdisplayRoot;
    this.mapsMarkerdisplaySwipeuphandle = mapsMarkerdisplaySwipeuphandle;
    this.mapsMarkerdisplayUpdateGPS = mapsMarkerdisplayUpdateGPS;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapsMarkerdisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsMarkerdisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand below when asked. attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.maps_markerdisplay_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById under rootView. Order matters: the camera
   * include is bound before the copy and custom ids are checked, and the custom include before
   * edit and GPS. A failure inside a nested bind therefore wins over any later missing id in this
   * layout.
   */
  @NonNull
  public static MapsMarkerdisplayLayoutBinding bind(@NonNull View rootView) {
    // Tracks only this method's lookups, so the message built below never names an id from a
    // nested layout.
    int id;
    missingId: {
      id = R.id.maps_markerdisplay_bottomitems;
      Barrier mapsMarkerdisplayBottomitems = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayBottomitems == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_bottomspacer_noline;
      View mapsMarkerdisplayBottomspacerNoline = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayBottomspacerNoline == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_bottomspacer_withline;
      View mapsMarkerdisplayBottomspacerWithline = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayBottomspacerWithline == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_camera_gp;
      Group mapsMarkerdisplayCameraGp = (Group) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCameraGp == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_card_include;
      // Looked up as a plain View because this view is not stored. Only the binding built from it
      // is kept.
      View mapsMarkerdisplayCardInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCardInclude == null) {
        break missingId;
      }
      // Called before the remaining ids are checked. Nothing here catches what this nested bind
      // throws, so its exception leaves this method as is.
      CameralistCameraItemBinding binding_mapsMarkerdisplayCardInclude = CameralistCameraItemBinding.bind(mapsMarkerdisplayCardInclude);

      id = R.id.maps_markerdisplay_copy;
      TextView mapsMarkerdisplayCopy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCopy == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_copyitems;
      Barrier mapsMarkerdisplayCopyitems = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCopyitems == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_custom_gp;
      Group mapsMarkerdisplayCustomGp = (Group) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCustomGp == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_custom_include;
      // The include's root must be a FrameLayout, or MapsMarkerCustomlayoutBinding.bind throws
      // ClassCastException. If its icon, label or inner ConstraintLayout is absent, it throws its
      // own NullPointerException naming that id.
      View mapsMarkerdisplayCustomInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCustomInclude == null) {
        break missingId;
      }
      MapsMarkerCustomlayoutBinding binding_mapsMarkerdisplayCustomInclude = MapsMarkerCustomlayoutBinding.bind(mapsMarkerdisplayCustomInclude);

      id = R.id.maps_markerdisplay_edit;
      TextView mapsMarkerdisplayEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayEdit == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_edit_bottomgroup;
      Group mapsMarkerdisplayEditBottomgroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayEditBottomgroup == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_gps_coordinates;
      TextView mapsMarkerdisplayGpsCoordinates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayGpsCoordinates == null) {
        break missingId;
      }

      // Cast, not looked up, and reached only after every earlier lookup and both nested binds
      // succeed; a non-ConstraintLayout root then throws ClassCastException.
      ConstraintLayout mapsMarkerdisplayRoot = (ConstraintLayout) rootView;

      id = R.id.maps_markerdisplay_swipeuphandle;
      View mapsMarkerdisplaySwipeuphandle = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplaySwipeuphandle == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_update_g_p_s;
      TextView mapsMarkerdisplayUpdateGPS = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayUpdateGPS == null) {
        break missingId;
      }

      // The raw include views are dropped here; only the nested bindings reach the fields.
      return new MapsMarkerdisplayLayoutBinding((ConstraintLayout) rootView,
          mapsMarkerdisplayBottomitems, mapsMarkerdisplayBottomspacerNoline,
          mapsMarkerdisplayBottomspacerWithline, mapsMarkerdisplayCameraGp,
          binding_mapsMarkerdisplayCardInclude, mapsMarkerdisplayCopy, mapsMarkerdisplayCopyitems,
          mapsMarkerdisplayCustomGp, binding_mapsMarkerdisplayCustomInclude, mapsMarkerdisplayEdit,
          mapsMarkerdisplayEditBottomgroup, mapsMarkerdisplayGpsCoordinates,
          mapsMarkerdisplayRoot, mapsMarkerdisplaySwipeuphandle, mapsMarkerdisplayUpdateGPS);
    }
    // Reached only by a break in this method, so id is one of this layout's own ids. A missing
    // maps_markerdisplay_copy, for example, gives a message ending in id/maps_markerdisplay_copy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
