/*
 * Binds the scan_fragment layout into typed references for the camera preview, the close and flash
 * icons, the prompt text, the reticle and the success animation. Both inflate overloads end in
 * bind, which finds each child by id in a fixed order inside a labeled block. It either returns a
 * fully populated instance or throws a NullPointerException that names the first child not found.
 * The ConstraintLayoutWithTouchLogging root is stored under both rootView and scanRoot.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;

import com.airbnb.lottie.LottieAnimationView;

import dalritor.applink.onboarding.R;
import dalritor.applink.scan.view.CameraReticleView;
import dalritor.spykit.widget.ConstraintLayoutWithTouchLogging;

public final class ScanFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayoutWithTouchLogging rootView;

  @NonNull
  public final PreviewView scanCamerapreview;

  @NonNull
  public final ImageView scanClose;

  @NonNull
  public final ImageView scanFlash;

  @NonNull
  public final TextView scanPrompt;

  @NonNull
  public final CameraReticleView scanReticle;

  /**
   * Same object as rootView, cast from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayoutWithTouchLogging scanRoot;

  @NonNull
  public final LottieAnimationView scanSuccessanim;

  private ScanFragmentBinding(@NonNull ConstraintLayoutWithTouchLogging rootView,
      @NonNull PreviewView scanCamerapreview, @NonNull ImageView scanClose,
      @NonNull ImageView scanFlash, @NonNull TextView scanPrompt,
      @NonNull CameraReticleView scanReticle,
      @NonNull ConstraintLayoutWithTouchLogging scanRoot,
      @NonNull LottieAnimationView scanSuccessanim) {
    this.rootView = rootView;
    this.scanCamerapreview = scanCamerapreview;
    this.scanClose = scanClose;
    this.scanFlash = scanFlash;
    this.scanPrompt = scanPrompt;
    this.scanReticle = scanReticle;
    this.scanRoot = scanRoot;
    this.scanSuccessanim = scanSuccessanim;
  }

  @Override
  @NonNull
  public ConstraintLayoutWithTouchLogging getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached against parent and then attaches by hand, so the layout's own root reaches
    // bind; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.scan_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanFragmentBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup so the error path below can report whichever id failed.
    int id;
    missingId: {
      id = R.id.scan_camerapreview;
      // findChildViewById returns null when no descendant has this id, and each null becomes a
      // break rather than a stored field. The cast throws ClassCastException if the view with this
      // id is of another type.
      PreviewView scanCamerapreview = (PreviewView) ViewBindings.findChildViewById(rootView, id);
      if (scanCamerapreview == null) {
        break missingId;
      }

      id = R.id.scan_close;
      ImageView scanClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanClose == null) {
        break missingId;
      }

      id = R.id.scan_flash;
      ImageView scanFlash = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (scanFlash == null) {
        break missingId;
      }

      id = R.id.scan_prompt;
      TextView scanPrompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (scanPrompt == null) {
        break missingId;
      }

      id = R.id.scan_reticle;
      CameraReticleView scanReticle = (CameraReticleView) ViewBindings.findChildViewById(rootView, id);
      if (scanReticle == null) {
        break missingId;
      }

      // Because this cast sits between lookups, a root of the wrong type fails with
      // ClassCastException after the reticle is found but before scan_successanim is looked up.
      ConstraintLayoutWithTouchLogging scanRoot = (ConstraintLayoutWithTouchLogging) rootView;

      id = R.id.scan_successanim;
      LottieAnimationView scanSuccessanim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (scanSuccessanim == null) {
        break missingId;
      }

      return new ScanFragmentBinding((ConstraintLayoutWithTouchLogging) rootView,
          scanCamerapreview, scanClose, scanFlash, scanPrompt, scanReticle, scanRoot,
          scanSuccessanim);
    }
    // For example, if scan_prompt is missing, the preview, close and flash lookups succeed, id
    // stays R.id.scan_prompt, and the message ends with <package>:id/scan_prompt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
