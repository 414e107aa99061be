/*
 * Gives typed access to the views of the logout_activity layout, whose root is a FrameLayout
 * holding a ProgressBar. inflate builds the tree and hands it to bind. bind checks for the single
 * required child and either returns the holder or throws naming the missing id. The root appears
 * twice, as getRoot's value and as logoutRoot.
 */
package dalritor.applink.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.R;

public final class LogoutActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar logoutLoading;

  /**
   * Same instance as rootView, since bind casts the root for it instead of looking it up.
   */
  @NonNull
  public final FrameLayout logoutRoot;

  private LogoutActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar logoutLoading, @NonNull FrameLayout logoutRoot) {
    this.rootView = rootView;
    this.logoutLoading = logoutLoading;
    this.logoutRoot = logoutRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LogoutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LogoutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params. Attaching happens below, so it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.logout_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LogoutActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // There is only one lookup, so any break here always reports logout_loading.
    missingId: {
      id = R.id.logout_loading;
      ProgressBar logoutLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (logoutLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated or supplied root is not a FrameLayout.
      FrameLayout logoutRoot = (FrameLayout) rootView;

      return new LogoutActivityBinding((FrameLayout) rootView, logoutLoading, logoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
