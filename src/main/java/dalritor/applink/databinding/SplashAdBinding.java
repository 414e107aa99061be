/*
 * Gives typed access to the views of the splash_ad layout. Both inflate overloads produce a view
 * tree and pass its root to bind. bind finds the bottom container and the image by id, in that
 * order. It returns a holder if both exist, and otherwise throws a NullPointerException naming the
 * first missing id. The root ConstraintLayout is exposed both through getRoot and as splashAdRoot.
 */
package dalritor.applink.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.R;

public final class SplashAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as a plain View, so bind needs no cast and any widget type under this id is accepted.
   */
  @NonNull
  public final View splashAdBottomcontainer;

  @NonNull
  public final ImageView splashAdImage;

  /**
   * Same instance as the root, not a separate child.
   */
  @NonNull
  public final ConstraintLayout splashAdRoot;

  private SplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull View splashAdBottomcontainer, @NonNull ImageView splashAdImage,
      @NonNull ConstraintLayout splashAdRoot) {
    this.rootView = rootView;
    this.splashAdBottomcontainer = splashAdBottomcontainer;
    this.splashAdImage = splashAdImage;
    this.splashAdRoot = splashAdRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToRoot false, the parent only contributes layout params. The explicit addView
    // below does the attaching, which requires a non-null parent when asked.
    View root = inflater.inflate(R.layout.splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out skips the constructor and leaves id on the failed lookup. If both views are
    // absent, only splash_ad_bottomcontainer is reported, because it is checked first.
    missingId: {
      id = R.id.splash_ad_bottomcontainer;
      View splashAdBottomcontainer = ViewBindings.findChildViewById(rootView, id);
      if (splashAdBottomcontainer == null) {
        break missingId;
      }

      id = R.id.splash_ad_image;
      ImageView splashAdImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashAdImage == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      ConstraintLayout splashAdRoot = (ConstraintLayout) rootView;

      return new SplashAdBinding((ConstraintLayout) rootView, splashAdBottomcontainer, splashAdImage,
          splashAdRoot);
    }
    // Converts the failed id to its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
