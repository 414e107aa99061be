/*
 * Binds the R.layout.activity_create_group layout, whose ConstraintLayout root holds a ComposeView
 * with id group_create_screen_compose. The inflate overloads build the views and pass the root to
 * bind. bind looks up that single child and throws a NullPointerException naming the id if it is
 * absent. Otherwise it stores the root, the ComposeView, and the root again as main.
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

public final class ActivityCreateGroupBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ComposeView groupCreateScreenCompose;

  /**
   * Same object as rootView; bind assigns it from the root cast, not from a lookup.
   */
  public final ConstraintLayout main;

  private ActivityCreateGroupBinding(ConstraintLayout rootView,
      ComposeView groupCreateScreenCompose, ConstraintLayout main) {
    this.rootView = rootView;
    this.groupCreateScreenCompose = groupCreateScreenCompose;
    this.main = main;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityCreateGroupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityCreateGroupBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand, so the binding's root is the
    // layout, not parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_create_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityCreateGroupBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.group_create_screen_compose;
      // The only required child, so a layout without this id always ends in the exception below.
      ComposeView groupCreateScreenCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (groupCreateScreenCompose == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout main = (ConstraintLayout) rootView;

      return new ActivityCreateGroupBinding((ConstraintLayout) rootView, groupCreateScreenCompose,
          main);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
