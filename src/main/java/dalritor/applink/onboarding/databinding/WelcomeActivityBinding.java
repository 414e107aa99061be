/*
 * Binds the welcome_activity layout: a BlockingFrameLayout root holding a plain blocking-screen
 * view and three included sub-layouts. bind finds each include by id and hands it to the matching
 * binding's bind. Building this object therefore also builds WelcomeContentBinding and
 * WelcomeSplashcontentBinding and checks their children, and any exception from those calls passes
 * out of this bind unchanged. Callers reach nested views through the stored sub-bindings, for
 * example welcomeContent.welcomeLogin.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.onboarding.R;
import dalritor.spykit.touch.BlockingFrameLayout;

public final class WelcomeActivityBinding implements ViewBinding {
  @NonNull
  private final BlockingFrameLayout rootView;

  @NonNull
  public final WelcomeContentBinding welcomeContent;

  @NonNull
  public final BaseNoConnectionBannerBinding welcomeNoConnectionBannerInclude;

  @NonNull
  public final View welcomeNoConnectionBlockingScreen;

  /**
   * Same object as rootView, cast from the root passed to bind.
   */
  @NonNull
  public final BlockingFrameLayout welcomeRoot;

  @NonNull
  public final WelcomeSplashcontentBinding welcomeSplashcontent;

  private WelcomeActivityBinding(@NonNull BlockingFrameLayout rootView,
      @NonNull WelcomeContentBinding welcomeContent,
      @NonNull BaseNoConnectionBannerBinding welcomeNoConnectionBannerInclude,
      @NonNull View welcomeNoConnectionBlockingScreen,
      @NonNull BlockingFrameLayout welcomeRoot,
      @NonNull WelcomeSplashcontentBinding welcomeSplashcontent) {
    this.rootView = rootView;
    this.welcomeContent = welcomeContent;
    this.welcomeNoConnectionBannerInclude = welcomeNoConnectionBannerInclude;
    this.welcomeNoConnectionBlockingScreen = welcomeNoConnectionBlockingScreen;
    this.welcomeRoot = welcomeRoot;
    this.welcomeSplashcontent = welcomeSplashcontent;
  }

  @Override
  @NonNull
  public BlockingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then attaches with addView so the welcome_activity root itself is
    // bound; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeActivityBinding bind(@NonNull View rootView) {
    // Holds only ids looked up directly here; a child missing inside a nested layout is reported
    // by that nested bind's own exception instead.
    int id;
    missingId: {
      id = R.id.welcome_content;
      View welcomeContent = ViewBindings.findChildViewById(rootView, id);
      if (welcomeContent == null) {
        break missingId;
      }
      // The welcome_content view must be an AdminGestureBlockingConstraintLayout with every child
      // WelcomeContentBinding.bind requires; otherwise that call throws before the remaining
      // lookups here run.
      WelcomeContentBinding binding_welcomeContent = WelcomeContentBinding.bind(welcomeContent);

      id = R.id.welcome_no_connection_banner_include;
      View welcomeNoConnectionBannerInclude = ViewBindings.findChildViewById(rootView, id);
      if (welcomeNoConnectionBannerInclude == null) {
        break missingId;
      }
      BaseNoConnectionBannerBinding binding_welcomeNoConnectionBannerInclude = BaseNoConnectionBannerBinding.bind(welcomeNoConnectionBannerInclude);

      id = R.id.welcome_no_connection_blocking_screen;
      View welcomeNoConnectionBlockingScreen = ViewBindings.findChildViewById(rootView, id);
      if (welcomeNoConnectionBlockingScreen == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a BlockingFrameLayout, after both earlier
      // includes were already bound.
      BlockingFrameLayout welcomeRoot = (BlockingFrameLayout) rootView;

      id = R.id.welcome_splashcontent;
      View welcomeSplashcontent = ViewBindings.findChildViewById(rootView, id);
      if (welcomeSplashcontent == null) {
        break missingId;
      }
      // WelcomeSplashcontentBinding.bind needs this view to be a ConstraintLayout that contains
      // welcome_logo.
      WelcomeSplashcontentBinding binding_welcomeSplashcontent = WelcomeSplashcontentBinding.bind(welcomeSplashcontent);

      return new WelcomeActivityBinding((BlockingFrameLayout) rootView,
          binding_welcomeContent, binding_welcomeNoConnectionBannerInclude,
          welcomeNoConnectionBlockingScreen, welcomeRoot, binding_welcomeSplashcontent);
    }
    // Reached only after a break here. For example, a missing
    // welcome_no_connection_blocking_screen leaves id at that value even though both earlier
    // includes bound without error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
