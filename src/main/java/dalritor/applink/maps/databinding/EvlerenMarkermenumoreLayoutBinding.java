/*
 * Binds a small layout whose ConstraintLayout root contains one ComposeView, giving callers the
 * root and that view as typed fields. inflate builds the tree from
 * R.layout.evleren_markermenumore_layout and passes its root to bind. bind finds the ComposeView
 * by id and throws a NullPointerException naming the id when it is absent.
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

public final class EvlerenMarkermenumoreLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView mapsCameraItemMenuInclude;

  /**
   * Same object as rootView: bind casts the root for this field instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout mapsCameraItemMenuSheet;

  private EvlerenMarkermenumoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView mapsCameraItemMenuInclude,
      @NonNull ConstraintLayout mapsCameraItemMenuSheet) {
    this.rootView = rootView;
    this.mapsCameraItemMenuInclude = mapsCameraItemMenuInclude;
    this.mapsCameraItemMenuSheet = mapsCameraItemMenuSheet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EvlerenMarkermenumoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EvlerenMarkermenumoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; a true attachToParent is honoured by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.evleren_markermenumore_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EvlerenMarkermenumoreLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.maps_camera_item_menu_include;
      ComposeView mapsCameraItemMenuInclude = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (mapsCameraItemMenuInclude == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after the
      // ComposeView lookup has succeeded.
      ConstraintLayout mapsCameraItemMenuSheet = (ConstraintLayout) rootView;

      return new EvlerenMarkermenumoreLayoutBinding((ConstraintLayout) rootView,
          mapsCameraItemMenuInclude, mapsCameraItemMenuSheet);
    }
    // Reached only through the break, when id still holds the ComposeView id, the sole lookup in
    // this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
