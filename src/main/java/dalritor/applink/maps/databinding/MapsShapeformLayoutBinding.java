/*
 * Gives typed access to the views of the shape editing form: a title, name, label input, area and
 * perimeter rows, and save, cancel and delete actions. inflate builds the tree from
 * R.layout.maps_shapeform_layout and always passes it to bind. bind looks up fifteen ids under the
 * ConstraintLayout root in field order and fails on the first that is absent. In the marker form
 * the ConstraintLayout field is a child found by id, but here mapsShapeformLayout is the root
 * itself. The swipe handle and action button row use ids that the marker form binding also
 * resolves.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.maps.R;
import dalritor.spykit.widget.DalritorEditText;

public final class MapsShapeformLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Carries the marker form's name and is looked up by R.id.maps_markerform_swipeuphandle, but it
   * is found inside this layout, so it is this form's own view.
   */
  @NonNull
  public final View mapsMarkerformSwipeuphandle;

  @NonNull
  public final TextView mapsShapeformAreaLabel;

  @NonNull
  public final LinearLayout mapsShapeformAreaRow;

  @NonNull
  public final TextView mapsShapeformAreaValue;

  @NonNull
  public final TextView mapsShapeformCancel;

  /**
   * Here the TextInputLayout holds the custom label name and the edit text has the Et suffix; in
   * the marker form that name belongs to a TextView and the input layout ends in Til.
   */
  @NonNull
  public final TextInputLayout mapsShapeformCustomLabel;

  @NonNull
  public final DalritorEditText mapsShapeformCustomLabelEt;

  @NonNull
  public final TextView mapsShapeformDelete;

  /**
   * The root itself, the same object getRoot returns, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout mapsShapeformLayout;

  @NonNull
  public final TextView mapsShapeformName;

  @NonNull
  public final TextView mapsShapeformPerimeterLabel;

  @NonNull
  public final LinearLayout mapsShapeformPerimeterRow;

  @NonNull
  public final TextView mapsShapeformPerimeterValue;

  @NonNull
  public final TextView mapsShapeformSave;

  @NonNull
  public final TextView mapsShapeformTitle;

  @NonNull
  public final LinearLayoutCompat viewActionButtons;

  /**
   * Reachable only through bind, which passes a non-null view for every parameter.
   */
  private MapsShapeformLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mapsMarkerformSwipeuphandle, @NonNull TextView mapsShapeformAreaLabel,
      @NonNull LinearLayout mapsShapeformAreaRow, @NonNull TextView mapsShapeformAreaValue,
      @NonNull TextView mapsShapeformCancel,
      @NonNull TextInputLayout mapsShapeformCustomLabel,
      @NonNull DalritorEditText mapsShapeformCustomLabelEt, @NonNull TextView mapsShapeformDelete,
      @NonNull ConstraintLayout mapsShapeformLayout, @NonNull TextView mapsShapeformName,
      @NonNull TextView mapsShapeformPerimeterLabel,
      @NonNull LinearLayout mapsShapeformPerimeterRow,
      @NonNull TextView mapsShapeformPerimeterValue, @NonNull TextView mapsShapeformSave,
      @NonNull TextView mapsShapeformTitle, @NonNull LinearLayoutCompat viewActionButtons) {
    this.rootView = rootView;
    this.mapsMarkerformSwipeuphandle = mapsMarkerformSwipeuphandle;
    this.mapsShapeformAreaLabel = mapsShapeformAreaLabel;
    this.mapsShapeformAreaRow = mapsShapeformAreaRow;
    this.mapsShapeformAreaValue = mapsShapeformAreaValue;
    this.mapsShapeformCancel = mapsShapeformCancel;
    this.mapsShapeformCustomLabel = mapsShapeformCustomLabel;
    this.mapsShapeformCustomLabelEt = mapsShapeformCustomLabelEt;
    this.mapsShapeformDelete = mapsShapeformDelete;
    this.mapsShapeformLayout = mapsShapeformLayout;
    this.mapsShapeformName = mapsShapeformName;
    this.mapsShapeformPerimeterLabel = mapsShapeformPerimeterLabel;
    this.mapsShapeformPerimeterRow = mapsShapeformPerimeterRow;
    this.mapsShapeformPerimeterValue = mapsShapeformPerimeterValue;
    this.mapsShapeformSave = mapsShapeformSave;
    this.mapsShapeformTitle = mapsShapeformTitle;
    this.viewActionButtons = viewActionButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root gets no LayoutParams from a container, so it must be sized when it
   * is added later.
   */
  @NonNull
  public static MapsShapeformLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsShapeformLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns this layout's root, which bind needs; passing true would return
    // the parent instead.
    View root = inflater.inflate(R.layout.maps_shapeform_layout, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapsShapeformLayoutBinding bind(@NonNull View rootView) {
    // id always holds the id of the current lookup, so after a break it names the first view not
    // found.
    int id;
    // Each null lookup leaves this labeled block early, so the constructor below runs only when
    // all lookups succeed.
    missingId: {
      id = R.id.maps_markerform_swipeuphandle;
      View mapsMarkerformSwipeuphandle = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerformSwipeuphandle == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_area_label;
      TextView mapsShapeformAreaLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformAreaLabel == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_area_row;
      LinearLayout mapsShapeformAreaRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformAreaRow == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_area_value;
      TextView mapsShapeformAreaValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformAreaValue == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_cancel;
      TextView mapsShapeformCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformCancel == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_custom_label;
      // A view with this id that is not a TextInputLayout throws ClassCastException here instead
      // of reaching the exception below.
      TextInputLayout mapsShapeformCustomLabel = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformCustomLabel == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_custom_label_et;
      DalritorEditText mapsShapeformCustomLabelEt = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformCustomLabelEt == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_delete;
      TextView mapsShapeformDelete = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformDelete == null) {
        break missingId;
      }

      // The root is cast instead of searched, so id still names the delete view; a root that is
      // not a ConstraintLayout throws ClassCastException.
      ConstraintLayout mapsShapeformLayout = (ConstraintLayout) rootView;

      id = R.id.maps_shapeform_name;
      TextView mapsShapeformName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformName == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_perimeter_label;
      TextView mapsShapeformPerimeterLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformPerimeterLabel == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_perimeter_row;
      LinearLayout mapsShapeformPerimeterRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformPerimeterRow == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_perimeter_value;
      TextView mapsShapeformPerimeterValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformPerimeterValue == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_save;
      TextView mapsShapeformSave = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformSave == null) {
        break missingId;
      }

      id = R.id.maps_shapeform_title;
      TextView mapsShapeformTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsShapeformTitle == null) {
        break missingId;
      }

      id = R.id.view_action_buttons;
      LinearLayoutCompat viewActionButtons = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (viewActionButtons == null) {
        break missingId;
      }

      // rootView appears twice in effect, as the private root and as mapsShapeformLayout, both the
      // same object.
      return new MapsShapeformLayoutBinding((ConstraintLayout) rootView,
          mapsMarkerformSwipeuphandle, mapsShapeformAreaLabel, mapsShapeformAreaRow,
          mapsShapeformAreaValue, mapsShapeformCancel, mapsShapeformCustomLabel,
          mapsShapeformCustomLabelEt, mapsShapeformDelete, mapsShapeformLayout, mapsShapeformName,
          mapsShapeformPerimeterLabel, mapsShapeformPerimeterRow, mapsShapeformPerimeterValue,
          mapsShapeformSave, mapsShapeformTitle, viewActionButtons);
    }
    // If the title were absent, id would be R.id.maps_shapeform_title and its full resource name
    // would complete the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
