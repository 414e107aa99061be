/*
 * Binds the welcome_splashcontent layout: a ConstraintLayout root with one required welcome_logo
 * image, built by WelcomeActivityBinding.bind from its welcome_splashcontent child. bind returns a
 * holder only when the logo is found and otherwise throws a NullPointerException naming the
 * missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.onboarding.R;

public final class WelcomeSplashcontentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView welcomeLogo;

  /**
   * Same object as rootView, cast from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout welcomeSplashcontent;

  private WelcomeSplashcontentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView welcomeLogo, @NonNull ConstraintLayout welcomeSplashcontent) {
    this.rootView = rootView;
    this.welcomeLogo = welcomeLogo;
    this.welcomeSplashcontent = welcomeSplashcontent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WelcomeSplashcontentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WelcomeSplashcontentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root with addView so the layout root reaches bind;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.welcome_splashcontent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WelcomeSplashcontentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.welcome_logo;
      ImageView welcomeLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeLogo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; that case is not turned
      // into the missing-id message.
      ConstraintLayout welcomeSplashcontent = (ConstraintLayout) rootView;

      return new WelcomeSplashcontentBinding((ConstraintLayout) rootView, welcomeLogo,
          welcomeSplashcontent);
    }
    // With a single lookup, the only id this message can name is welcome_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
