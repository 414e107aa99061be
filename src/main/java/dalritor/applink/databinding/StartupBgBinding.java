/*
 * Gives typed access to the views of the startup_bg layout: two images inside a ConstraintLayout
 * root. inflate creates the tree and bind collects both images by id. bind returns the holder when
 * both are present and otherwise throws, naming the first one missing. Unlike the other bindings
 * here, the root has no public field of its own and is reached only through getRoot.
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

public final class StartupBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backgroundTopo;

  @NonNull
  public final ImageView splashLogo;

  private StartupBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backgroundTopo, @NonNull ImageView splashLogo) {
    this.rootView = rootView;
    this.backgroundTopo = backgroundTopo;
    this.splashLogo = splashLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartupBgBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is unattached and gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartupBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is left to addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.startup_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartupBgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null check that fails jumps past the constructor to the throw, with id naming the image
    // that was sought. background_topo is checked before splash_logo.
    missingId: {
      id = R.id.background_topo;
      ImageView backgroundTopo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundTopo == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a root of the wrong type
      // surfaces as ClassCastException rather than as a missing-view error.
      return new StartupBgBinding((ConstraintLayout) rootView, backgroundTopo, splashLogo);
    }
    // Resolves the id to its full resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
