/*
 * Wraps one inflated layout whose root is a ScrollView and exposes its views as typed public
 * fields. Callers either use an inflate method, which always ends in bind, or pass an already
 * inflated root straight to bind. bind looks up five child views by resource ID in a fixed order
 * and throws on the first one that is absent. The root itself is stored twice: once as the value
 * of getRoot and once as the scroll view field.
 */
package dalritor.applink.settings.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.settings.R;

public final class CamerasettingsFragmentBinding implements ViewBinding {
  /**
   * Holds the same ScrollView object as camerasettingsScrollview, because bind passes the cast
   * root for both. getRoot narrows ViewBinding's View return type to ScrollView so callers need no
   * cast.
   */
  private final ScrollView rootView;

  public final ImageView camerasettingsCameraIcon;

  public final TextView camerasettingsCameraLabel;

  public final LinearLayout camerasettingsContent;

  /**
   * Kept as a ViewStub. Once the stub is inflated it removes itself from the hierarchy, but this
   * field still points at the stub, not at the views that replace it.
   */
  public final ViewStub camerasettingsDataerrorRoot;

  public final ConstraintLayout camerasettingsRoot;

  public final ScrollView camerasettingsScrollview;

  private CamerasettingsFragmentBinding(ScrollView rootView,
      ImageView camerasettingsCameraIcon, TextView camerasettingsCameraLabel,
      LinearLayout camerasettingsContent, ViewStub camerasettingsDataerrorRoot,
      ConstraintLayout camerasettingsRoot, ScrollView camerasettingsScrollview) {
    this.rootView = rootView;
    this.camerasettingsCameraIcon = camerasettingsCameraIcon;
    this.camerasettingsCameraLabel = camerasettingsCameraLabel;
    this.camerasettingsContent = camerasettingsContent;
    this.camerasettingsDataerrorRoot = camerasettingsDataerrorRoot;
    this.camerasettingsRoot = camerasettingsRoot;
    this.camerasettingsScrollview = camerasettingsScrollview;
  }

  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  public static CamerasettingsFragmentBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // never attached.
    return inflate(inflater, null, false);
  }

  public static CamerasettingsFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attaching, so the parent only supplies layout
    // parameters here and the addView below does the actual attaching. parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(2131558474, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CamerasettingsFragmentBinding bind(View rootView) {
    int id;
    // id always holds the ID being looked up. A null result breaks out of the block with that ID
    // still set, so the error names the first missing view in this order, and the later views are
    // never searched.
    missingId: {
      id = R.id.camerasettings_camera_icon;
      ImageView camerasettingsCameraIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsCameraIcon == null) {
        break missingId;
      }

      id = R.id.camerasettings_camera_label;
      TextView camerasettingsCameraLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsCameraLabel == null) {
        break missingId;
      }

      id = R.id.camerasettings_content;
      LinearLayout camerasettingsContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsContent == null) {
        break missingId;
      }

      id = R.id.camerasettings_dataerror_root;
      ViewStub camerasettingsDataerrorRoot = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsDataerrorRoot == null) {
        break missingId;
      }

      id = R.id.camerasettings_root;
      ConstraintLayout camerasettingsRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (camerasettingsRoot == null) {
        break missingId;
      }

      // The scroll view is the root, which findChildViewById does not search, so it is obtained by
      // a cast instead. A root of another type throws ClassCastException here, not the
      // missing-view error.
      ScrollView camerasettingsScrollview = (ScrollView) rootView;

      return new CamerasettingsFragmentBinding((ScrollView) rootView, camerasettingsCameraIcon,
          camerasettingsCameraLabel, camerasettingsContent, camerasettingsDataerrorRoot,
          camerasettingsRoot, camerasettingsScrollview);
    }
    // Turns the numeric ID into its full package:type/name resource name so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
