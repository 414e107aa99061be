/*
 * Binds the R.layout.activity_group_header views after they are inflated straight into an existing
 * parent rather than under a root of their own. inflate requires a parent, inflates the layout
 * into it, and then calls bind on that parent. As a result, the lookups search the parent and
 * getRoot returns the parent, not a layout root. bind finds five children by id and returns the
 * holder when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dalritor.applink.maps.R;

public final class ActivityGroupHeaderBinding implements ViewBinding {
  /**
   * Typed View because it is whatever view bind was given; after inflate it is the parent
   * ViewGroup.
   */
  private final View rootView;

  public final ImageView profileModificationHeaderBack;

  /**
   * This and the next two fields are plain Views, so bind accepts any widget type under their ids
   * without a cast.
   */
  public final View profileModificationHeaderBackbutton;

  public final View profileModificationHeaderBottomseparator;

  public final View profileModificationHeaderContainer;

  public final TextView profileModificationHeaderTitle;

  private ActivityGroupHeaderBinding(View rootView,
      ImageView profileModificationHeaderBack,
      View profileModificationHeaderBackbutton,
      View profileModificationHeaderBottomseparator,
      View profileModificationHeaderContainer,
      TextView profileModificationHeaderTitle) {
    this.rootView = rootView;
    this.profileModificationHeaderBack = profileModificationHeaderBack;
    this.profileModificationHeaderBackbutton = profileModificationHeaderBackbutton;
    this.profileModificationHeaderBottomseparator = profileModificationHeaderBottomseparator;
    this.profileModificationHeaderContainer = profileModificationHeaderContainer;
    this.profileModificationHeaderTitle = profileModificationHeaderTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Also usable on a parent the layout was inflated into elsewhere; rootView is stored exactly as
   * given.
   */
  public static ActivityGroupHeaderBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // Checked in this order, so with several ids absent the message names the earliest, for
      // example profileModificationHeaderBack ahead of profileModificationHeaderTitle.
      id = R.id.profileModificationHeaderBack;
      ImageView profileModificationHeaderBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderBack == null) {
        break missingId;
      }

      id = R.id.profileModificationHeader_backbutton;
      View profileModificationHeaderBackbutton = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderBackbutton == null) {
        break missingId;
      }

      id = R.id.profileModificationHeader_bottomseparator;
      View profileModificationHeaderBottomseparator = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderBottomseparator == null) {
        break missingId;
      }

      id = R.id.profileModificationHeader_container;
      View profileModificationHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderContainer == null) {
        break missingId;
      }

      id = R.id.profileModificationHeaderTitle;
      // The cast requires a TextView under this id; another widget type throws ClassCastException
      // rather than the missing-view error.
      TextView profileModificationHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderTitle == null) {
        break missingId;
      }

      return new ActivityGroupHeaderBinding(rootView, profileModificationHeaderBack,
          profileModificationHeaderBackbutton, profileModificationHeaderBottomseparator,
          profileModificationHeaderContainer, profileModificationHeaderTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * There is no parent-less overload because this layout can only be inflated into a parent.
   */
  public static ActivityGroupHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Fails with the message "parent" before inflating, so nothing is built when parent is null.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This inflate call attaches the new views to parent, which is why bind is given parent
    // instead of the inflater's return value.
    inflater.inflate(R.layout.activity_group_header, parent);
    // If a required id is missing, the inflated views stay in parent even though bind throws.
    return bind(parent);
  }
}
