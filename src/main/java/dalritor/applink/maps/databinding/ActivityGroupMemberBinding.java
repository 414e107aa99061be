/*
 * Binds the R.layout.activity_group_member layout: a ConstraintLayout root containing a
 * ComposeView with id group_member_compose. Either inflate overload builds the views and passes
 * the root to bind. bind finds that one child, throwing a NullPointerException with the id's
 * resource name if it is missing. On success it returns a holder with the root in both rootView
 * and main.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.maps.R;

public final class ActivityGroupMemberBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComposeView groupMemberCompose;

  /**
   * Refers to the root itself, assigned by the cast in bind.
   */
  public final ConstraintLayout main;

  private ActivityGroupMemberBinding(ConstraintLayout rootView,
      ComposeView groupMemberCompose, ConstraintLayout main) {
    this.rootView = rootView;
    this.groupMemberCompose = groupMemberCompose;
    this.main = main;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the returned root is not placed in any view group; the
   * caller must add it or set it as content.
   */
  public static ActivityGroupMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGroupMemberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned root is the layout itself; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGroupMemberBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.group_member_compose;
      ComposeView groupMemberCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (groupMemberCompose == null) {
        break missingId;
      }

      // No lookup: rootView must itself be a ConstraintLayout, or this cast throws
      // ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityGroupMemberBinding((ConstraintLayout) rootView, groupMemberCompose, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
