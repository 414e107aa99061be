/*
 * Wraps a layout whose only view is its ComposeView root, so rootView and
 * mapsMarkerdisplayMoreMenu hold the same object. inflate builds the layout and passes the root to
 * bind, which checks for null and casts the root. There are no child lookups, so the only failures
 * are a null root and a root that is not a ComposeView.
 */
package dalritor.applink.maps.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;

public final class EvlerenMarkerdisplayMenumoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Same object as rootView. Callers can set its content through either field.
   */
  @NonNull
  public final ComposeView mapsMarkerdisplayMoreMenu;

  private EvlerenMarkerdisplayMenumoreLayoutBinding(@NonNull ComposeView rootView,
      @NonNull ComposeView mapsMarkerdisplayMoreMenu) {
    this.rootView = rootView;
    this.mapsMarkerdisplayMoreMenu = mapsMarkerdisplayMoreMenu;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static EvlerenMarkerdisplayMenumoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvlerenMarkerdisplayMenumoreLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. The root is added below when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(2131558447, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvlerenMarkerdisplayMenumoreLayoutBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast without error and be stored in both
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ComposeView throws ClassCastException at this cast.
    ComposeView mapsMarkerdisplayMoreMenu = (ComposeView) rootView;

    return new EvlerenMarkerdisplayMenumoreLayoutBinding((ComposeView) rootView,
        mapsMarkerdisplayMoreMenu);
  }
}
