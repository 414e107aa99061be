/*
 * Exposes the views of the shape detail layout as typed fields. These include copy and edit
 * actions, a coordinate block, a creation date, and area and perimeter rows, each split into label
 * and value. inflate builds the tree and hands it to bind, which resolves nineteen ids one by one
 * under the ConstraintLayout root and builds the instance only after all are present. Several ids
 * carry a marker or markerdisplay prefix, so they must match the layout's ids exactly, whatever
 * the class name suggests. getRoot and mapsMarkerdisplayRoot return the same root object.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import dalritor.applink.maps.R;

public final class MapsShapedisplayLayoutBinding implements ViewBinding {
  /**
   * The view given to bind; getRoot returns it, and mapsMarkerdisplayRoot holds the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapsMarkerCustomlayoutLabel;

  /**
   * A ConstraintLayout Barrier that follows the outer edge of the views it references and draws
   * nothing; mapsMarkerdisplayCopyitems is a second one.
   */
  @NonNull
  public final Barrier mapsMarkerdisplayBottomitems;

  /**
   * Both spacer ids are required by bind; they are plain Views, so any view class satisfies the
   * lookup.
   */
  @NonNull
  public final View mapsMarkerdisplayBottomspacerNoline;

  @NonNull
  public final View mapsMarkerdisplayBottomspacerWithline;

  @NonNull
  public final TextView mapsMarkerdisplayCopy;

  @NonNull
  public final Barrier mapsMarkerdisplayCopyitems;

  @NonNull
  public final TextView mapsMarkerdisplayEdit;

  /**
   * A ConstraintLayout Group: a visibility set on it applies to each view it references, so those
   * views change together through this one field.
   */
  @NonNull
  public final Group mapsMarkerdisplayEditBottomgroup;

  @NonNull
  public final TextView mapsMarkerdisplayGpsCoordinates;

  /**
   * A LinearLayout around the coordinate text; the lookup casts to that type, so a different
   * container class under this id throws ClassCastException.
   */
  @NonNull
  public final LinearLayout mapsMarkerdisplayGpsCoordinatesContainer;

  @NonNull
  public final ConstraintLayout mapsMarkerdisplayRoot;

  @NonNull
  public final View mapsMarkerdisplaySwipeuphandle;

  @NonNull
  public final TextView mapsShapeCoordinateTitle;

  @NonNull
  public final TextView mapsShapeCreatedDate;

  @NonNull
  public final TextView mapsShapedisplayAreaLabel;

  /**
   * The area and perimeter values each have a row container plus separate label and value
   * TextViews, so a row can be changed as a whole or its parts alone.
   */
  @NonNull
  public final LinearLayout mapsShapedisplayAreaRow;

  @NonNull
  public final TextView mapsShapedisplayAreaValue;

  @NonNull
  public final TextView mapsShapedisplayPerimeterLabel;

  @NonNull
  public final LinearLayout mapsShapedisplayPerimeterRow;

  @NonNull
  public final TextView mapsShapedisplayPerimeterValue;

  private MapsShapedisplayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mapsMarkerCustomlayoutLabel,
      @NonNull Barrier mapsMarkerdisplayBottomitems,
      @NonNull View mapsMarkerdisplayBottomspacerNoline,
      @NonNull View mapsMarkerdisplayBottomspacerWithline,
      @NonNull TextView mapsMarkerdisplayCopy, @NonNull Barrier mapsMarkerdisplayCopyitems,
      @NonNull TextView mapsMarkerdisplayEdit,
      @NonNull Group mapsMarkerdisplayEditBottomgroup,
      @NonNull TextView mapsMarkerdisplayGpsCoordinates,
      @NonNull LinearLayout mapsMarkerdisplayGpsCoordinatesContainer,
      @NonNull ConstraintLayout mapsMarkerdisplayRoot,
      @NonNull View mapsMarkerdisplaySwipeuphandle,
      @NonNull TextView mapsShapeCoordinateTitle, @NonNull TextView mapsShapeCreatedDate,
      @NonNull TextView mapsShapedisplayAreaLabel,
      @NonNull LinearLayout mapsShapedisplayAreaRow,
      @NonNull TextView mapsShapedisplayAreaValue,
      @NonNull TextView mapsShapedisplayPerimeterLabel,
      @NonNull LinearLayout mapsShapedisplayPerimeterRow,
      @NonNull TextView mapsShapedisplayPerimeterValue) {
    this.rootView = rootView;
    this.mapsMarkerCustomlayoutLabel = mapsMarkerCustomlayoutLabel;
    this.mapsMarkerdisplayBottomitems = mapsMarkerdisplayBottomitems;
    this.mapsMarkerdisplayBottomspacerNoline = mapsMarkerdisplayBottomspacerNoline;
    this.mapsMarkerdisplayBottomspacerWithline = mapsMarkerdisplayBottomspacerWithline;
    this.mapsMarkerdisplayCopy = mapsMarkerdisplayCopy;
    this.mapsMarkerdisplayCopyitems = mapsMarkerdisplayCopyitems;
    this.mapsMarkerdisplayEdit = mapsMarkerdisplayEdit;
    this.mapsMarkerdisplayEditBottomgroup = mapsMarkerdisplayEditBottomgroup;
    this.mapsMarkerdisplayGpsCoordinates = mapsMarkerdisplayGpsCoordinates;
    this.mapsMarkerdisplayGpsCoordinatesContainer = mapsMarkerdisplayGpsCoordinatesContainer;
    this.mapsMarkerdisplayRoot = mapsMarkerdisplayRoot;
    this.mapsMarkerdisplaySwipeuphandle = mapsMarkerdisplaySwipeuphandle;
    this.mapsShapeCoordinateTitle = mapsShapeCoordinateTitle;
    this.mapsShapeCreatedDate = mapsShapeCreatedDate;
    this.mapsShapedisplayAreaLabel = mapsShapedisplayAreaLabel;
    this.mapsShapedisplayAreaRow = mapsShapedisplayAreaRow;
    this.mapsShapedisplayAreaValue = mapsShapedisplayAreaValue;
    this.mapsShapedisplayPerimeterLabel = mapsShapedisplayPerimeterLabel;
    this.mapsShapedisplayPerimeterRow = mapsShapedisplayPerimeterRow;
    this.mapsShapedisplayPerimeterValue = mapsShapedisplayPerimeterValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent means no container to build LayoutParams for the root until it is attached
   * elsewhere.
   */
  @NonNull
  public static MapsShapedisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsShapedisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose, so the layout's own root comes back rather than the parent, and
    // attaching is left to the step below.
    View root = inflater.inflate(R.layout.maps_shapedisplay_layout, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsShapedisplayLayoutBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; on a break it names the view that could not be found.
    int id;
    // The first null lookup leaves this block, so later ids are never searched and the constructor
    // is skipped.
    missingId: {
      id = R.id.maps_marker_customlayout_label;
      TextView mapsMarkerCustomlayoutLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerCustomlayoutLabel == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_bottomitems;
      Barrier mapsMarkerdisplayBottomitems = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayBottomitems == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_bottomspacer_noline;
      // Plain View with no cast, so only the id has to be present, not any particular class.
      View mapsMarkerdisplayBottomspacerNoline = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayBottomspacerNoline == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_bottomspacer_withline;
      View mapsMarkerdisplayBottomspacerWithline = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayBottomspacerWithline == null) {
        break missingId;
      }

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

      id = R.id.maps_markerdisplay_edit;
      TextView mapsMarkerdisplayEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayEdit == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_edit_bottomgroup;
      // A Group is a ConstraintLayout helper that is itself a View, which is why findChildViewById
      // can return it by id.
      Group mapsMarkerdisplayEditBottomgroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayEditBottomgroup == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_gps_coordinates;
      TextView mapsMarkerdisplayGpsCoordinates = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayGpsCoordinates == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_gps_coordinates_container;
      LinearLayout mapsMarkerdisplayGpsCoordinatesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayGpsCoordinatesContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched, so id keeps the previous value; a bound view that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout mapsMarkerdisplayRoot = (ConstraintLayout) rootView;

      // Named as a swipe handle but kept as a plain View, so any view class satisfies this id.
      id = R.id.maps_markerdisplay_swipeuphandle;
      View mapsMarkerdisplaySwipeuphandle = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplaySwipeuphandle == null) {
        break missingId;
      }

      id = R.id.maps_shape_coordinate_title;
      TextView mapsShapeCoordinateTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeCoordinateTitle == null) {
        break missingId;
      }

      id = R.id.maps_shape_created_date;
      TextView mapsShapeCreatedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeCreatedDate == null) {
        break missingId;
      }

      id = R.id.maps_shapedisplay_area_label;
      TextView mapsShapedisplayAreaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapedisplayAreaLabel == null) {
        break missingId;
      }

      id = R.id.maps_shapedisplay_area_row;
      LinearLayout mapsShapedisplayAreaRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapedisplayAreaRow == null) {
        break missingId;
      }

      id = R.id.maps_shapedisplay_area_value;
      TextView mapsShapedisplayAreaValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapedisplayAreaValue == null) {
        break missingId;
      }

      id = R.id.maps_shapedisplay_perimeter_label;
      TextView mapsShapedisplayPerimeterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapedisplayPerimeterLabel == null) {
        break missingId;
      }

      id = R.id.maps_shapedisplay_perimeter_row;
      LinearLayout mapsShapedisplayPerimeterRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapedisplayPerimeterRow == null) {
        break missingId;
      }

      id = R.id.maps_shapedisplay_perimeter_value;
      TextView mapsShapedisplayPerimeterValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapedisplayPerimeterValue == null) {
        break missingId;
      }

      // rootView is cast once more for the private root field; it is the same object already
      // passed as mapsMarkerdisplayRoot.
      return new MapsShapedisplayLayoutBinding((ConstraintLayout) rootView,
          mapsMarkerCustomlayoutLabel, mapsMarkerdisplayBottomitems,
          mapsMarkerdisplayBottomspacerNoline, mapsMarkerdisplayBottomspacerWithline,
          mapsMarkerdisplayCopy, mapsMarkerdisplayCopyitems, mapsMarkerdisplayEdit,
          mapsMarkerdisplayEditBottomgroup, mapsMarkerdisplayGpsCoordinates,
          mapsMarkerdisplayGpsCoordinatesContainer, mapsMarkerdisplayRoot,
          mapsMarkerdisplaySwipeuphandle, mapsShapeCoordinateTitle, mapsShapeCreatedDate,
          mapsShapedisplayAreaLabel, mapsShapedisplayAreaRow, mapsShapedisplayAreaValue,
          mapsShapedisplayPerimeterLabel, mapsShapedisplayPerimeterRow,
          mapsShapedisplayPerimeterValue);
    }
    // For example, a layout without the perimeter value view stops at the last lookup with id set
    // to R.id.maps_shapedisplay_perimeter_value, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
