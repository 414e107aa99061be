/*
 * Gives typed access to a layout made of a ConstraintLayout root and one ComposeView. Inflating
 * from R.layout.fragment_group_list feeds the new root into bind, and bind can also be called
 * directly on an existing tree. A successful bind returns both references; a missing ComposeView
 * ends in a NullPointerException carrying its resource name.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.maps.R;

public final class FragmentGroupListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guaranteed non-null once constructed, since bind breaks out before the constructor when the
   * lookup fails.
   */
  @NonNull
  public final ComposeView groupListScreenCompose;

  private FragmentGroupListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView groupListScreenCompose) {
    this.rootView = rootView;
    this.groupListScreenCompose = groupListScreenCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_group_list, parent, false);
    // The inflater was told not to attach, so this addView is the only attach and needs parent to
    // be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupListScreenCompose;
      ComposeView groupListScreenCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (groupListScreenCompose == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout, even though the
      // ComposeView was found.
      return new FragmentGroupListBinding((ConstraintLayout) rootView, groupListScreenCompose);
    }
    // Only the single lookup can fail, so the resource name here is always that of
    // groupListScreenCompose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
