/*
 * Binds a layout that has a ConstraintLayout root holding a single ComposeView, which bind finds
 * by id. inflate creates the tree from R.layout.fragment_create_group and attaches it to the
 * parent only through an explicit addView. bind either returns a binding with both views set or
 * throws a NullPointerException naming the missing id.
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

public final class FragmentCreateGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set only after bind has found it non-null, so readers need no null check.
   */
  @NonNull
  public final ComposeView groupCreateScreenCompose;

  private FragmentCreateGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView groupCreateScreenCompose) {
    this.rootView = rootView;
    this.groupCreateScreenCompose = groupCreateScreenCompose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_group, parent, false);
    // Requires a non-null parent when true; otherwise addView throws before any binding exists.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.groupCreateScreenCompose;
      ComposeView groupCreateScreenCompose = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (groupCreateScreenCompose == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind received a view that is not a
      // ConstraintLayout.
      return new FragmentCreateGroupBinding((ConstraintLayout) rootView, groupCreateScreenCompose);
    }
    // id is never reassigned, so when this runs the message always names groupCreateScreenCompose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
