/*
 * Binds the home_toolbar_logo_secondary layout: a FrameLayout root with alert, back caret, brand
 * logo and menu image views, a back view, a screen title and two ConstraintLayout groups. Unlike
 * the other toolbar bindings, no field refers to the root. All eight views are children found by
 * id, and getRoot is the only way to reach the FrameLayout. inflate builds the tree, and bind
 * checks every lookup before building the binding.
 */
package dalritor.applink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import dalritor.applink.R;

public final class HomeToolbarLogoSecondaryBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView headerAlert;

  public final ImageView headerBackCaret;

  /**
   * Typed as a plain View, so any view class with this id is accepted without a cast.
   */
  public final View headerBackTouch;

  public final ImageView headerBrandLogo;

  public final ImageView headerMenu;

  public final TextView headerScreenTitle;

  /**
   * homeToolbarLogo and homeToolbarTitle are both ConstraintLayout children looked up by id, and
   * neither is the root.
   */
  public final ConstraintLayout homeToolbarLogo;

  public final ConstraintLayout homeToolbarTitle;

  private HomeToolbarLogoSecondaryBinding(FrameLayout rootView,
      ImageView headerAlert, ImageView headerBackCaret,
      View headerBackTouch, ImageView headerBrandLogo,
      ImageView headerMenu, TextView headerScreenTitle,
      ConstraintLayout homeToolbarLogo, ConstraintLayout homeToolbarTitle) {
    this.rootView = rootView;
    this.headerAlert = headerAlert;
    this.headerBackCaret = headerBackCaret;
    this.headerBackTouch = headerBackTouch;
    this.headerBrandLogo = headerBrandLogo;
    this.headerMenu = headerMenu;
    this.headerScreenTitle = headerScreenTitle;
    this.homeToolbarLogo = homeToolbarLogo;
    this.homeToolbarTitle = homeToolbarTitle;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static HomeToolbarLogoSecondaryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeToolbarLogoSecondaryBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the FrameLayout root reaches bind rather than parent. A
    // true flag with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_toolbar_logo_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeToolbarLogoSecondaryBinding bind(View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, whose id then goes into the exception
    // message. For example, with header_menu missing, the four earlier views were found and the
    // last three are never searched.
    missingId: {
      id = R.id.header_alert;
      ImageView headerAlert = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerAlert == null) {
        break missingId;
      }

      id = R.id.header_back_caret;
      ImageView headerBackCaret = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBackCaret == null) {
        break missingId;
      }

      id = R.id.header_back_touch;
      View headerBackTouch = ViewBindings.findChildViewById(rootView, id);
      if (headerBackTouch == null) {
        break missingId;
      }

      id = R.id.header_brand_logo;
      ImageView headerBrandLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBrandLogo == null) {
        break missingId;
      }

      id = R.id.header_menu;
      ImageView headerMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerMenu == null) {
        break missingId;
      }

      id = R.id.header_screen_title;
      TextView headerScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerScreenTitle == null) {
        break missingId;
      }

      id = R.id.home_toolbar_logo;
      ConstraintLayout homeToolbarLogo = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarLogo == null) {
        break missingId;
      }

      id = R.id.home_toolbar_title;
      ConstraintLayout homeToolbarTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarTitle == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a FrameLayout throws ClassCastException
      // only after all eight lookups have succeeded.
      return new HomeToolbarLogoSecondaryBinding((FrameLayout) rootView, headerAlert,
          headerBackCaret, headerBackTouch, headerBrandLogo, headerMenu, headerScreenTitle,
          homeToolbarLogo, homeToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
