/*
 * Binds the welcome_content layout, an AdminGestureBlockingConstraintLayout root with three
 * MaterialButtons, two TextViewDalritor texts, a background image, a ComposeSpinner and an
 * included hidden banner link. bind resolves eight children by id in a fixed order and returns an
 * instance only when all of them are found. Otherwise it throws a NullPointerException naming the
 * first missing one. The banner link is kept as a BaseHiddenBannerLinkBinding built from the found
 * view, not as a raw view. WelcomeActivityBinding.bind calls this bind on its welcome_content
 * child, so a failure here also stops that outer binding.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.base.admin.AdminGestureBlockingConstraintLayout;
import dalritor.applink.base.databinding.BaseHiddenBannerLinkBinding;
import dalritor.applink.base.widget.MaterialButton;
import dalritor.applink.base.widget.TextViewDalritor;
import dalritor.applink.base.widget.spinner.ComposeSpinner;
import dalritor.applink.onboarding.R;

public final class WelcomeContentBinding implements ViewBinding {
  @NonNull
  private final AdminGestureBlockingConstraintLayout rootView;

  @NonNull
  public final BaseHiddenBannerLinkBinding hiddenBannerLinkRoot;

  @NonNull
  public final MaterialButton welcomeActivate;

  @NonNull
  public final MaterialButton welcomeAutologinscan;

  @NonNull
  public final ImageView welcomeBackground;

  /**
   * Same object as rootView; both come from the cast of the root passed to bind.
   */
  @NonNull
  public final AdminGestureBlockingConstraintLayout welcomeContent;

  @NonNull
  public final MaterialButton welcomeLogin;

  @NonNull
  public final TextViewDalritor welcomeNewToDalritor;

  @NonNull
  public final ComposeSpinner welcomeServerSelector;

  @NonNull
  public final TextViewDalritor welcomeServercurrent;

  private WelcomeContentBinding(@NonNull AdminGestureBlockingConstraintLayout rootView,
      @NonNull BaseHiddenBannerLinkBinding hiddenBannerLinkRoot,
      @NonNull MaterialButton welcomeActivate, @NonNull MaterialButton welcomeAutologinscan,
      @NonNull ImageView welcomeBackground,
      @NonNull AdminGestureBlockingConstraintLayout welcomeContent,
      @NonNull MaterialButton welcomeLogin, @NonNull TextViewDalritor welcomeNewToDalritor,
      @NonNull ComposeSpinner welcomeServerSelector,
      @NonNull TextViewDalritor welcomeServercurrent) {
    this.rootView = rootView;
    this.hiddenBannerLinkRoot = hiddenBannerLinkRoot;
    this.welcomeActivate = welcomeActivate;
    this.welcomeAutologinscan = welcomeAutologinscan;
    this.welcomeBackground = welcomeBackground;
    this.welcomeContent = welcomeContent;
    this.welcomeLogin = welcomeLogin;
    this.welcomeNewToDalritor = welcomeNewToDalritor;
    this.welcomeServerSelector = welcomeServerSelector;
    this.welcomeServercurrent = welcomeServercurrent;
  }

  @Override
  @NonNull
  public AdminGestureBlockingConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached against parent so layout params come from it, then attaches with addView
    // so bind receives the layout root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.welcome_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeContentBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup so that after a break it holds the id whose view was not
    // found.
    int id;
    missingId: {
      id = R.id.hidden_banner_link_root;
      View hiddenBannerLinkRoot = ViewBindings.findChildViewById(rootView, id);
      if (hiddenBannerLinkRoot == null) {
        break missingId;
      }
      // Only the wrapper is stored. Anything BaseHiddenBannerLinkBinding.bind throws leaves this
      // method without reaching the missing-id message below.
      BaseHiddenBannerLinkBinding binding_hiddenBannerLinkRoot = BaseHiddenBannerLinkBinding.bind(hiddenBannerLinkRoot);

      id = R.id.welcome_activate;
      // The cast throws ClassCastException if the view with this id is not a MaterialButton; a
      // type mismatch is not reported as a missing id.
      MaterialButton welcomeActivate = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (welcomeActivate == null) {
        break missingId;
      }

      id = R.id.welcome_autologinscan;
      MaterialButton welcomeAutologinscan = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (welcomeAutologinscan == null) {
        break missingId;
      }

      id = R.id.welcome_background;
      ImageView welcomeBackground = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeBackground == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root that is not an
      // AdminGestureBlockingConstraintLayout fails after four children were found but before
      // welcome_login is looked up.
      AdminGestureBlockingConstraintLayout welcomeContent = (AdminGestureBlockingConstraintLayout) rootView;

      id = R.id.welcome_login;
      MaterialButton welcomeLogin = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogin == null) {
        break missingId;
      }

      // Ids in this layout mix underscores and camelCase. The lookup must use the exact entry
      // name, welcome_newToDalritor.
      id = R.id.welcome_newToDalritor;
      TextViewDalritor welcomeNewToDalritor = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (welcomeNewToDalritor == null) {
        break missingId;
      }

      id = R.id.welcome_serverSelector;
      // Stored as found; the later servercurrent lookup is independent of the spinner, so each can
      // fail on its own.
      ComposeSpinner welcomeServerSelector = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (welcomeServerSelector == null) {
        break missingId;
      }

      id = R.id.welcome_servercurrent;
      TextViewDalritor welcomeServercurrent = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (welcomeServercurrent == null) {
        break missingId;
      }

      return new WelcomeContentBinding((AdminGestureBlockingConstraintLayout) rootView,
          binding_hiddenBannerLinkRoot, welcomeActivate, welcomeAutologinscan, welcomeBackground,
          welcomeContent, welcomeLogin, welcomeNewToDalritor, welcomeServerSelector,
          welcomeServercurrent);
    }
    // For example, if only welcome_servercurrent is missing, the seven earlier lookups succeed and
    // the exception names <package>:id/welcome_servercurrent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
