/*
 * Binds the onboarding_deviceidentification_dialog layout, whose FillScreenConstraintLayout root
 * holds a close button, an image and a progress bar. inflate creates the views and hands the root
 * to bind. bind looks up the three children by id, stops at the first one not found and throws a
 * NullPointerException naming it. When all are found it stores them, plus the root under two
 * fields, in an instance whose fields are final.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.base.widget.MaterialButton;
import dalritor.applink.onboarding.R;
import dalritor.spykit.widget.FillScreenConstraintLayout;

public final class OnboardingDeviceidentificationDialogBinding implements ViewBinding {

  /**
   * The layout's top view, returned by getRoot. It is the same object as onboardingRoot.
   */
  @NonNull
  private final FillScreenConstraintLayout rootView;

  @NonNull
  public final MaterialButton onboardingDeviceidentificationDialogClose;

  @NonNull
  public final ImageView onboardingDeviceidentificationDialogImg;

  @NonNull
  public final ProgressBar onboardingDeviceidentificationDialogLoading;

  /**
   * Public alias of rootView, filled from the same cast of the root in bind.
   */
  @NonNull
  public final FillScreenConstraintLayout onboardingRoot;

  /**
   * Private, so only bind creates instances, and it does so only after each child was found.
   */
  private OnboardingDeviceidentificationDialogBinding(@NonNull FillScreenConstraintLayout rootView,
      @NonNull MaterialButton onboardingDeviceidentificationDialogClose,
      @NonNull ImageView onboardingDeviceidentificationDialogImg,
      @NonNull ProgressBar onboardingDeviceidentificationDialogLoading,
      @NonNull FillScreenConstraintLayout onboardingRoot) {
    this.rootView = rootView;
    this.onboardingDeviceidentificationDialogClose = onboardingDeviceidentificationDialogClose;
    this.onboardingDeviceidentificationDialogImg = onboardingDeviceidentificationDialogImg;
    this.onboardingDeviceidentificationDialogLoading = onboardingDeviceidentificationDialogLoading;
    this.onboardingRoot = onboardingRoot;
  }

  @Override
  @NonNull
  public FillScreenConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingDeviceidentificationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingDeviceidentificationDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only supplies layout params. Attaching happens below,
    // and a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.onboarding_deviceidentification_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingDeviceidentificationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order and a null result breaks to the throw. If the image and the
    // progress bar are both absent, only the image id is named, because it is checked first.
    missingId: {
      id = R.id.onboarding_deviceidentification_dialog_close;
      // MaterialButton here is the class from dalritor.applink.base.widget. If a view of another
      // class has this id, the cast throws ClassCastException.
      MaterialButton onboardingDeviceidentificationDialogClose = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationDialogClose == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_dialog_img;
      // findChildViewById searches below rootView. A view of another class under this id makes the
      // cast throw ClassCastException.
      ImageView onboardingDeviceidentificationDialogImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationDialogImg == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_dialog_loading;
      ProgressBar onboardingDeviceidentificationDialogLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationDialogLoading == null) {
        break missingId;
      }

      // The root is cast, not looked up, because the lookups search only below it. A root of
      // another class fails here after all children were found.
      FillScreenConstraintLayout onboardingRoot = (FillScreenConstraintLayout) rootView;

      return new OnboardingDeviceidentificationDialogBinding((FillScreenConstraintLayout) rootView,
          onboardingDeviceidentificationDialogClose, onboardingDeviceidentificationDialogImg,
          onboardingDeviceidentificationDialogLoading, onboardingRoot);
    }
    // Turns the numeric id held in id into its full resource name for the message. getResourceName
    // throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
