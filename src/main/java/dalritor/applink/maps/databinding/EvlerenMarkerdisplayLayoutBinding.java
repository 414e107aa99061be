/*
 * Gives typed access to the marker detail layout: a ConstraintLayout holding text views, barriers,
 * groups, spacers and two included sub-layouts. inflate builds the layout and passes the root to
 * bind, and EvleRenFragmentBinding also calls bind for its marker display include. bind looks up
 * each view by ID in a fixed order. It binds the card include with CameralistCameraItemBinding and
 * the custom include with EvlerenMarkerCustomlayoutBinding, and it takes mapsMarkerdisplayRoot
 * from the root itself. Any missing view stops the lookup, and a NullPointerException names its
 * ID.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import dalritor.applink.feature_cameralist.databinding.CameralistCameraItemBinding;
import dalritor.applink.maps.R;

public final class EvlerenMarkerdisplayLayoutBinding implements ViewBinding {
  /**
   * The root returned by getRoot. bind also stores the same object in mapsMarkerdisplayRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView cameralistCameraItemComposeView;

  @NonNull
  public final TextView coordinatesLabel;

  @NonNull
  public final LinearLayout coordinatesLayout;

  @NonNull
  public final TextView mapsMarkerCreatedAtLabel;

  @NonNull
  public final TextView mapsMarkerCustomlayoutLabel;

  /**
   * A ConstraintLayout Barrier. Its position follows an edge of the views it references, so it
   * moves when they change size or visibility.
   */
  @NonNull
  public final Barrier mapsMarkerdisplayBottomitems;

  @NonNull
  public final View mapsMarkerdisplayBottomspacerNoline;

  @NonNull
  public final View mapsMarkerdisplayBottomspacerWithline;

  /**
   * A ConstraintLayout Group. Setting its visibility applies that visibility to every view it
   * references in the layout.
   */
  @NonNull
  public final Group mapsMarkerdisplayCameraGp;

  /**
   * Binding class from another module. Its fields are resolved by CameralistCameraItemBinding.bind
   * on the include's root.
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
   * Built by EvlerenMarkerCustomlayoutBinding.bind. A missing icon, label or name inside the
   * include throws from there, naming that inner ID.
   */
  @NonNull
  public final EvlerenMarkerCustomlayoutBinding mapsMarkerdisplayCustomInclude;

  @NonNull
  public final TextView mapsMarkerdisplayEdit;

  @NonNull
  public final Group mapsMarkerdisplayEditBottomgroup;

  @NonNull
  public final TextView mapsMarkerdisplayGpsCoordinates;

  /**
   * Same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final ConstraintLayout mapsMarkerdisplayRoot;

  @NonNull
  public final View mapsMarkerdisplaySwipeuphandle;

  @NonNull
  public final TextView mapsMarkerdisplayUpdateGPS;

  /**
   * Private, so only bind creates instances, and only after each argument has passed its null
   * check. The constructor just stores references.
   */
  private EvlerenMarkerdisplayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView cameralistCameraItemComposeView, @NonNull TextView coordinatesLabel,
      @NonNull LinearLayout coordinatesLayout, @NonNull TextView mapsMarkerCreatedAtLabel,
      @NonNull TextView mapsMarkerCustomlayoutLabel,
      @NonNull Barrier mapsMarkerdisplayBottomitems, @NonNull View mapsMarkerdisplayBottomspacerNoline,
      @NonNull View mapsMarkerdisplayBottomspacerWithline, @NonNull Group mapsMarkerdisplayCameraGp,
      @NonNull CameralistCameraItemBinding mapsMarkerdisplayCardInclude,
      @NonNull TextView mapsMarkerdisplayCopy, @NonNull Barrier mapsMarkerdisplayCopyitems,
      @NonNull Group mapsMarkerdisplayCustomGp,
      @NonNull EvlerenMarkerCustomlayoutBinding mapsMarkerdisplayCustomInclude,
      @NonNull TextView mapsMarkerdisplayEdit, @NonNull Group mapsMarkerdisplayEditBottomgroup,
      @NonNull TextView mapsMarkerdisplayGpsCoordinates,
      @NonNull ConstraintLayout mapsMarkerdisplayRoot, @NonNull View mapsMarkerdisplaySwipeuphandle,
      @NonNull TextView mapsMarkerdisplayUpdateGPS) {
    this.rootView = rootView;
    this.cameralistCameraItemComposeView = cameralistCameraItemComposeView;
    this.coordinatesLabel = coordinatesLabel;
    this.coordinatesLayout = coordinatesLayout;
    this.mapsMarkerCreatedAtLabel = mapsMarkerCreatedAtLabel;
    this.mapsMarkerCustomlayoutLabel = mapsMarkerCustomlayoutLabel;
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

  /**
   * Returns the root as a ConstraintLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvlerenMarkerdisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no container LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvlerenMarkerdisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive LayoutParams. The root is added below when attachToParent
    // is true, and that case needs a non-null parent.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the attach, so if a view is missing, the root stays in parent while
    // the NullPointerException propagates.
    return bind(root);
  }

  @NonNull
  public static EvlerenMarkerdisplayLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out to report its ID.
    int id;
    // Each failed check breaks out of this block. id then still holds the ID that was being
    // checked, and the code after the block throws with it.
    missingId: {
      id = R.id.cameralist_camera_item_compose_view;
      ComposeView cameralistCameraItemComposeView = ViewBindings.findChildViewById(rootView, id);
      if (cameralistCameraItemComposeView == null) {
        break missingId;
      }

      id = R.id.coordinates_label;
      TextView coordinatesLabel = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesLabel == null) {
        break missingId;
      }

      id = R.id.coordinates_layout;
      LinearLayout coordinatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatesLayout == null) {
        break missingId;
      }

      id = R.id.maps_marker_created_at_label;
      TextView mapsMarkerCreatedAtLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerCreatedAtLabel == null) {
        break missingId;
      }

      // The local name uses a lowercase c, unlike the field mapsMarkerCustomlayoutLabel. The
      // constructor receives it by position, so it still lands in that field.
      id = R.id.maps_markercustomlayout_label;
      TextView mapsMarkercustomlayoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkercustomlayoutLabel == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_bottomitems;
      Barrier mapsMarkerdisplayBottomitems = ViewBindings.findChildViewById(rootView, id);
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
      Group mapsMarkerdisplayCameraGp = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCameraGp == null) {
        break missingId;
      }

      // An include is located as a plain View first; the binding for its contents is built on the
      // next step only if it exists.
      id = R.id.maps_markerdisplay_card_include;
      View mapsMarkerdisplayCardInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCardInclude == null) {
        break missingId;
      }
      // If a view inside the card layout is missing, that binding's bind throws before any later
      // lookup here runs.
      CameralistCameraItemBinding binding_mapsMarkerdisplayCardInclude = CameralistCameraItemBinding.bind(mapsMarkerdisplayCardInclude);

      id = R.id.maps_markerdisplay_copy;
      TextView mapsMarkerdisplayCopy = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCopy == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_copyitems;
      Barrier mapsMarkerdisplayCopyitems = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCopyitems == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_custom_gp;
      Group mapsMarkerdisplayCustomGp = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCustomGp == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_custom_include;
      View mapsMarkerdisplayCustomInclude = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCustomInclude == null) {
        break missingId;
      }
      // Binds the custom include with EvlerenMarkerCustomlayoutBinding, which does its own four
      // lookups beneath this child.
      EvlerenMarkerCustomlayoutBinding binding_mapsMarkerdisplayCustomInclude = EvlerenMarkerCustomlayoutBinding.bind(mapsMarkerdisplayCustomInclude);

      id = R.id.maps_markerdisplay_edit;
      TextView mapsMarkerdisplayEdit = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayEdit == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_edit_bottomgroup;
      Group mapsMarkerdisplayEditBottomgroup = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayEditBottomgroup == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_gps_coordinates;
      TextView mapsMarkerdisplayGpsCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayGpsCoordinates == null) {
        break missingId;
      }

      // No lookup is done for the root field; the root itself is cast. A root of another type
      // throws ClassCastException here.
      ConstraintLayout mapsMarkerdisplayRoot = (ConstraintLayout) rootView;

      id = R.id.maps_markerdisplay_swipeuphandle;
      View mapsMarkerdisplaySwipeuphandle = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplaySwipeuphandle == null) {
        break missingId;
      }

      // Final lookup. Passing it means every view the constructor needs has been found.
      id = R.id.maps_markerdisplay_update_GPS;
      TextView mapsMarkerdisplayUpdateGPS = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayUpdateGPS == null) {
        break missingId;
      }

      // Reached only when no break occurred, so each argument is non-null. The root is cast again
      // for the private field.
      return new EvlerenMarkerdisplayLayoutBinding((ConstraintLayout) rootView,
          cameralistCameraItemComposeView, coordinatesLabel, coordinatesLayout, mapsMarkerCreatedAtLabel,
          mapsMarkercustomlayoutLabel, mapsMarkerdisplayBottomitems,
          mapsMarkerdisplayBottomspacerNoline, mapsMarkerdisplayBottomspacerWithline,
          mapsMarkerdisplayCameraGp, binding_mapsMarkerdisplayCardInclude, mapsMarkerdisplayCopy,
          mapsMarkerdisplayCopyitems, mapsMarkerdisplayCustomGp,
          binding_mapsMarkerdisplayCustomInclude, mapsMarkerdisplayEdit,
          mapsMarkerdisplayEditBottomgroup, mapsMarkerdisplayGpsCoordinates, mapsMarkerdisplayRoot,
          mapsMarkerdisplaySwipeuphandle, mapsMarkerdisplayUpdateGPS);
    }
    // getResourceName produces the package:type/entry name of the missing ID for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
