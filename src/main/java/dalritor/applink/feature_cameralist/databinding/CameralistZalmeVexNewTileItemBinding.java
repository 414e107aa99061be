/*
 * Wraps the inflated cameralist_shared_camera_new_tile_item layout and keeps only its
 * ConstraintLayout root. No child view is looked up, so bind cannot fail on a missing ID. It fails
 * only on a null or wrongly typed root.
 */
package dalritor.applink.feature_cameralist.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.feature_cameralist.R;

public final class CameralistZalmeVexNewTileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CameralistZalmeVexNewTileItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameralistZalmeVexNewTileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameralistZalmeVexNewTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout root rather than parent is why attachToRoot is false. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.cameralist_shared_camera_new_tile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameralistZalmeVexNewTileItemBinding bind(@NonNull View rootView) {
    // Casting null would succeed and yield a binding whose getRoot returns null, so this explicit
    // check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not a ConstraintLayout.
    return new CameralistZalmeVexNewTileItemBinding((ConstraintLayout) rootView);
  }
}
