/*
 * Gives typed access to the views of the home_toolbar_support_secondary layout. Either inflate
 * overload creates the view tree and passes its root to bind. bind fetches five children by id in
 * a fixed order and, if all are present, wraps them with the root in a holder. If any child is
 * missing, it throws a NullPointerException naming that child's id. The root ConstraintLayout
 * serves both as getRoot's result and as the homeToolbarLogoLogo field.
 */
package dalritor.applink.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.R;

public final class HomeToolbarSupportSecondaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerBackCaret;

  @NonNull
  public final View headerBackTouch;

  @NonNull
  public final TextView headerScreenTitle;

  /**
   * Typed as android.widget.Space, so bind casts the found view to Space and throws
   * ClassCastException if the layout puts another widget type under this id.
   */
  @NonNull
  public final Space headerScreenTitlespace;

  /**
   * Refers to the root itself rather than a looked-up child.
   */
  @NonNull
  public final ConstraintLayout homeToolbarLogoLogo;

  @NonNull
  public final View homeToolbarSpacer;

  private HomeToolbarSupportSecondaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerBackCaret, @NonNull View headerBackTouch,
      @NonNull TextView headerScreenTitle, @NonNull Space headerScreenTitlespace,
      @NonNull ConstraintLayout homeToolbarLogoLogo, @NonNull View homeToolbarSpacer) {
    this.rootView = rootView;
    this.headerBackCaret = headerBackCaret;
    this.headerBackTouch = headerBackTouch;
    this.headerScreenTitle = headerScreenTitle;
    this.headerScreenTitlespace = headerScreenTitlespace;
    this.homeToolbarLogoLogo = homeToolbarLogoLogo;
    this.homeToolbarSpacer = homeToolbarSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarSupportSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching, so no parent
    // layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarSupportSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true. The parent is used only for
    // layout params, and the addView below attaches the view afterward, so a null parent with
    // attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.home_toolbar_support_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarSupportSecondaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed null check breaks out of this block to the throw below, with id set to the view
    // just sought. For example, if the caret, touch area and title exist but the Space does not,
    // id is R.id.header_screen_titlespace when the exception is built.
    missingId: {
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

      id = R.id.header_screen_title;
      TextView headerScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerScreenTitle == null) {
        break missingId;
      }

      id = R.id.header_screen_titlespace;
      Space headerScreenTitlespace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (headerScreenTitlespace == null) {
        break missingId;
      }

      // Cast before the spacer lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before the last check.
      ConstraintLayout homeToolbarLogoLogo = (ConstraintLayout) rootView;

      id = R.id.home_toolbar_spacer;
      View homeToolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarSpacer == null) {
        break missingId;
      }

      return new HomeToolbarSupportSecondaryBinding((ConstraintLayout) rootView, headerBackCaret,
          headerBackTouch, headerScreenTitle, headerScreenTitlespace, homeToolbarLogoLogo,
          homeToolbarSpacer);
    }
    // Turns the numeric id back into its package:type/name form so the message shows the layout id
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
