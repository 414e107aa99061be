/*
 * Wraps a layout whose root view is itself a ComposeView, so binding needs no child lookups.
 * inflate inflates the layout, optionally adds it to a parent and calls bind, and bind casts the
 * root and stores it as both the root and the composeView field.
 */
package dalritor.applink.feature_cameralist.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

import dalritor.applink.feature_cameralist.R;

public final class CameralistCameraNewTileItemBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Always the same object as rootView, because bind passes one reference for both.
   */
  @NonNull
  public final ComposeView composeView;

  private CameralistCameraNewTileItemBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static CameralistCameraNewTileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameralistCameraNewTileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, so bind can cast it to
    // ComposeView.
    View root = inflater.inflate(R.layout.cameralist_camera_new_tile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameralistCameraNewTileItemBinding bind(@NonNull View rootView) {
    // Rejects a null root early with the message "rootView" instead of failing later on the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the compose view
    ComposeView composeView = (ComposeView) rootView;

    // If the layout's root is not a ComposeView, the cast above throws ClassCastException before
    // this point.
    return new CameralistCameraNewTileItemBinding(composeView, composeView);
  }
}
