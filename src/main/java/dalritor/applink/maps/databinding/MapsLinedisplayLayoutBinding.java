/*
 * Holds typed references to the views of the maps_linedisplay_layout resource, whose root must be
 * a ConstraintLayout. The inflate overloads inflate that layout and pass the new tree to bind, and
 * bind can also be called on an already inflated tree. bind looks up each required child id in a
 * fixed order. It either builds an instance with every reference filled or throws
 * NullPointerException naming the first id it could not find. All fields are final and are set
 * once in the private constructor, so a built instance never changes which views it points at.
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

public final class MapsLinedisplayLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mapsLineCreatedDate;

  @NonNull
  public final LinearLayout mapsLineLengthText;

  @NonNull
  public final TextView mapsLineLengthTitle;

  @NonNull
  public final TextView mapsLineLengthValue;

  @NonNull
  public final TextView mapsLinedisplayEdit;

  /**
   * Not a child found by id: bind fills this with the root view cast to ConstraintLayout, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mapsLinedisplayRoot;

  @NonNull
  public final TextView mapsMarkerCustomlayoutLabel;

  @NonNull
  public final Barrier mapsMarkerdisplayBottomitems;

  /**
   * Typed as plain View, so bind accepts any view class under this id without a cast.
   */
  @NonNull
  public final View mapsMarkerdisplayBottomspacerNoline;

  @NonNull
  public final View mapsMarkerdisplayBottomspacerWithline;

  @NonNull
  public final Barrier mapsMarkerdisplayCopyitems;

  @NonNull
  public final Group mapsMarkerdisplayEditBottomgroup;

  @NonNull
  public final View mapsMarkerdisplaySwipeuphandle;

  /**
   * Private, so every instance comes from bind, which checks that each argument is non-null before
   * calling here.
   */
  private MapsLinedisplayLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mapsLineCreatedDate, @NonNull LinearLayout mapsLineLengthText,
      @NonNull TextView mapsLineLengthTitle, @NonNull TextView mapsLineLengthValue,
      @NonNull TextView mapsLinedisplayEdit, @NonNull ConstraintLayout mapsLinedisplayRoot,
      @NonNull TextView mapsMarkerCustomlayoutLabel, @NonNull Barrier mapsMarkerdisplayBottomitems,
      @NonNull View mapsMarkerdisplayBottomspacerNoline,
      @NonNull View mapsMarkerdisplayBottomspacerWithline,
      @NonNull Barrier mapsMarkerdisplayCopyitems, @NonNull Group mapsMarkerdisplayEditBottomgroup,
      @NonNull View mapsMarkerdisplaySwipeuphandle) {
    this.rootView = rootView;
    this.mapsLineCreatedDate = mapsLineCreatedDate;
    this.mapsLineLengthText = mapsLineLengthText;
    this.mapsLineLengthTitle = mapsLineLengthTitle;
    this.mapsLineLengthValue = mapsLineLengthValue;
    this.mapsLinedisplayEdit = mapsLinedisplayEdit;
    this.mapsLinedisplayRoot = mapsLinedisplayRoot;
    this.mapsMarkerCustomlayoutLabel = mapsMarkerCustomlayoutLabel;
    this.mapsMarkerdisplayBottomitems = mapsMarkerdisplayBottomitems;
    this.mapsMarkerdisplayBottomspacerNoline = mapsMarkerdisplayBottomspacerNoline;
    this.mapsMarkerdisplayBottomspacerWithline = mapsMarkerdisplayBottomspacerWithline;
    this.mapsMarkerdisplayCopyitems = mapsMarkerdisplayCopyitems;
    this.mapsMarkerdisplayEditBottomgroup = mapsMarkerdisplayEditBottomgroup;
    this.mapsMarkerdisplaySwipeuphandle = mapsMarkerdisplaySwipeuphandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build LayoutParams for the root, so the layout_
   * attributes on the layout's root element are not applied.
   */
  @NonNull
  public static MapsLinedisplayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapsLinedisplayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches the view itself. The parent is used only to
    // build the root's LayoutParams, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.maps_linedisplay_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here after addView, the new root stays attached to the parent.
    return bind(root);
  }

  /**
   * Each lookup searches under rootView via ViewBindings.findChildViewById and casts the result to
   * the field's declared class. A view of the wrong class under a known id throws
   * ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static MapsLinedisplayLayoutBinding bind(@NonNull View rootView) {
    // Always holds the id of the lookup being tried, so after a break it names the view that was
    // not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below;
    // only a run where every lookup succeeds reaches the constructor.
    missingId: {
      id = R.id.maps_line_created_date;
      TextView mapsLineCreatedDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsLineCreatedDate == null) {
        break missingId;
      }

      id = R.id.maps_line_length_text;
      LinearLayout mapsLineLengthText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsLineLengthText == null) {
        break missingId;
      }

      id = R.id.maps_line_length_title;
      TextView mapsLineLengthTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsLineLengthTitle == null) {
        break missingId;
      }

      id = R.id.maps_line_length_value;
      TextView mapsLineLengthValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsLineLengthValue == null) {
        break missingId;
      }

      id = R.id.maps_linedisplay_edit;
      TextView mapsLinedisplayEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mapsLinedisplayEdit == null) {
        break missingId;
      }

      // The root is cast rather than looked up. It is only reached after the first five lookups
      // succeed, so a missing earlier id is reported before a wrong root type.
      ConstraintLayout mapsLinedisplayRoot = (ConstraintLayout) rootView;

      // This id has the marker custom layout's naming but is looked up directly in this tree as a
      // TextView.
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
      View mapsMarkerdisplayBottomspacerNoline = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayBottomspacerNoline == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_bottomspacer_withline;
      View mapsMarkerdisplayBottomspacerWithline = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayBottomspacerWithline == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_copyitems;
      Barrier mapsMarkerdisplayCopyitems = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayCopyitems == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_edit_bottomgroup;
      Group mapsMarkerdisplayEditBottomgroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplayEditBottomgroup == null) {
        break missingId;
      }

      id = R.id.maps_markerdisplay_swipeuphandle;
      View mapsMarkerdisplaySwipeuphandle = ViewBindings.findChildViewById(rootView, id);
      if (mapsMarkerdisplaySwipeuphandle == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout a second time for the private rootView field, so it
      // and mapsLinedisplayRoot hold the same reference.
      return new MapsLinedisplayLayoutBinding((ConstraintLayout) rootView, mapsLineCreatedDate,
          mapsLineLengthText, mapsLineLengthTitle, mapsLineLengthValue, mapsLinedisplayEdit,
          mapsLinedisplayRoot, mapsMarkerCustomlayoutLabel, mapsMarkerdisplayBottomitems,
          mapsMarkerdisplayBottomspacerNoline, mapsMarkerdisplayBottomspacerWithline,
          mapsMarkerdisplayCopyitems, mapsMarkerdisplayEditBottomgroup,
          mapsMarkerdisplaySwipeuphandle);
    }
    // getResourceName returns the package:type/entry form. A missing maps_line_length_value
    // therefore yields a name ending in id/maps_line_length_value, preceded by the package.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see NullPointerException with the full resource name appended. For example, if the
    // first five lookups succeed and the label is absent, the message names
    // maps_marker_customlayout_label.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
