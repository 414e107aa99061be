/*
 * Inflates or wraps the base_progress_overlay layout, a FrameLayout root holding one
 * LottieAnimationView. bind finds the animation view by id, throwing a NullPointerException with
 * its resource name if it is missing, and then stores the root both as rootView and as
 * baseOverlayprogressRoot.
 */
package dalritor.applink.base.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import dalritor.applink.base.R;

public final class BaseProgressOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LottieAnimationView baseOverlayloadingprogress;

  @NonNull
  public final FrameLayout baseOverlayprogressRoot;

  private BaseProgressOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull LottieAnimationView baseOverlayloadingprogress,
      @NonNull FrameLayout baseOverlayprogressRoot) {
    this.rootView = rootView;
    this.baseOverlayloadingprogress = baseOverlayloadingprogress;
    this.baseOverlayprogressRoot = baseOverlayprogressRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating; parent must be non-null when attachToParent is
    // true, since addView is called on it.
    View root = inflater.inflate(R.layout.base_progress_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseProgressOverlayBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.base_overlayloadingprogress;
      LottieAnimationView baseOverlayloadingprogress = ViewBindings.findChildViewById(rootView, id);
      if (baseOverlayloadingprogress == null) {
        break missingId;
      }

      // The root cast comes after the child lookup, so a missing animation view is reported before
      // any ClassCastException for a root that is not a FrameLayout.
      FrameLayout baseOverlayprogressRoot = (FrameLayout) rootView;

      return new BaseProgressOverlayBinding((FrameLayout) rootView, baseOverlayloadingprogress,
          baseOverlayprogressRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
