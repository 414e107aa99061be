/*
 * Gives typed access to the views of the home_toolbar_secondary layout. Both inflate overloads end
 * in bind, which looks up each required child by id and stops at the first one that is absent,
 * turning its id into a resource name for the exception message. When every child is found, it
 * builds a holder whose public final fields point at those views. The root ConstraintLayout is
 * returned by getRoot and is also stored as homeToolbarLogoLogo.
 */
package dalritor.applink.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.R;

public final class HomeToolbarSecondaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerBackCaret;

  @NonNull
  public final View headerBackTouch;

  @NonNull
  public final TextView headerScreenTitle;

  /**
   * Same object as the root view, not a child found by lookup, so changes made through it affect
   * what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout homeToolbarLogoLogo;

  @NonNull
  public final View homeToolbarSpacer;

  private HomeToolbarSecondaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerBackCaret, @NonNull View headerBackTouch,
      @NonNull TextView headerScreenTitle, @NonNull ConstraintLayout homeToolbarLogoLogo,
      @NonNull View homeToolbarSpacer) {
    this.rootView = rootView;
    this.headerBackCaret = headerBackCaret;
    this.headerBackTouch = headerBackTouch;
    this.headerScreenTitle = headerScreenTitle;
    this.homeToolbarLogoLogo = homeToolbarLogoLogo;
    this.homeToolbarSpacer = homeToolbarSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a parent and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeToolbarSecondaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attachToRoot false lets the parent supply layout params
    // while attaching stays under this method's control. A true attachToParent therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_toolbar_secondary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarSecondaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the error path,
    // with id still holding the failed lookup. So of the header caret, touch area, title and
    // spacer, the first one absent in that order is the one reported.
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException. Found children
      // are likewise cast to their declared field types.
      ConstraintLayout homeToolbarLogoLogo = (ConstraintLayout) rootView;

      id = R.id.home_toolbar_spacer;
      View homeToolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarSpacer == null) {
        break missingId;
      }

      return new HomeToolbarSecondaryBinding((ConstraintLayout) rootView, headerBackCaret,
          headerBackTouch, headerScreenTitle, homeToolbarLogoLogo, homeToolbarSpacer);
    }
    // getResourceName gives the id's full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
