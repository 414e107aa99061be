/*
 * Binds the home_toolbar_delete layout: a ConstraintLayout root with cancel and delete image views
 * and a spacer view. bind looks up the three children in order and takes the root itself as
 * homeToolbarLogoDelete. It then either returns a complete binding or throws NullPointerException
 * naming the first missing id.
 */
package dalritor.applink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import dalritor.applink.R;

public final class HomeToolbarDeleteBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView headerMenuCancel;

  public final ImageView headerMenuDelete;

  /**
   * The same object as rootView and getRoot, not a separate child.
   */
  public final ConstraintLayout homeToolbarLogoDelete;

  public final View homeToolbarSpacer;

  private HomeToolbarDeleteBinding(ConstraintLayout rootView,
      ImageView headerMenuCancel, ImageView headerMenuDelete,
      ConstraintLayout homeToolbarLogoDelete, View homeToolbarSpacer) {
    this.rootView = rootView;
    this.headerMenuCancel = headerMenuCancel;
    this.headerMenuDelete = headerMenuDelete;
    this.homeToolbarLogoDelete = homeToolbarLogoDelete;
    this.homeToolbarSpacer = homeToolbarSpacer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeToolbarDeleteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout root is inflated detached and attached only when asked, so bind always receives the
   * layout root rather than parent. Passing true with a null parent throws NullPointerException.
   */
  public static HomeToolbarDeleteBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_toolbar_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeToolbarDeleteBinding bind(View rootView) {
    int id;
    // id is updated before every lookup, so after a break it names the view that was missing. If
    // header_menu_cancel is absent, header_menu_delete and the spacer are never searched.
    missingId: {
      id = R.id.header_menu_cancel;
      ImageView headerMenuCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerMenuCancel == null) {
        break missingId;
      }

      id = R.id.header_menu_delete;
      ImageView headerMenuDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerMenuDelete == null) {
        break missingId;
      }

      // Cast, not looked up. A root that is not a ConstraintLayout throws ClassCastException here,
      // after both image views were found.
      ConstraintLayout homeToolbarLogoDelete = (ConstraintLayout) rootView;

      id = R.id.home_toolbar_spacer;
      View homeToolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarSpacer == null) {
        break missingId;
      }

      return new HomeToolbarDeleteBinding((ConstraintLayout) rootView, headerMenuCancel,
          headerMenuDelete, homeToolbarLogoDelete, homeToolbarSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
