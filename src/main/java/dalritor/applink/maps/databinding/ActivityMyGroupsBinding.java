/*
 * Binds the R.layout.activity_my_groups layout, a ConstraintLayout root holding a ComposeView with
 * id group_list_screen_compose. Each inflate overload builds the views and passes the root to
 * bind. bind finds that single child and throws a NullPointerException with the id's resource name
 * if it cannot. On success the root is stored twice, as rootView and as main.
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

public final class ActivityMyGroupsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComposeView groupListScreenCompose;

  /**
   * Same object as rootView; bind fills it by casting the root, not by lookup.
   */
  public final ConstraintLayout main;

  private ActivityMyGroupsBinding(ConstraintLayout rootView,
      ComposeView groupListScreenCompose, ConstraintLayout main) {
    this.rootView = rootView;
    this.groupListScreenCompose = groupListScreenCompose;
    this.main = main;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attach, so the returned root still has to be added somewhere by the
   * caller.
   */
  public static ActivityMyGroupsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMyGroupsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand so the binding's root stays the layout; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_my_groups, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMyGroupsBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.group_list_screen_compose;
      ComposeView groupListScreenCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (groupListScreenCompose == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityMyGroupsBinding((ConstraintLayout) rootView, groupListScreenCompose, main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
