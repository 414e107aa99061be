/*
 * Binds the views of the onboarding_03_deviceidentification_fragment layout to typed, public final
 * fields: twelve views plus the binding of an included top header. inflate builds the layout,
 * optionally adds it to a parent, and passes its root to bind; bind can also be called on a view
 * inflated elsewhere. bind checks every required id in a fixed order and casts each view to its
 * field's type. If any lookup returns null, it throws a NullPointerException naming that id, so a
 * returned binding has every field set.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.base.widget.MaterialButton;
import dalritor.applink.onboarding.R;
import dalritor.applink.onboarding.widget.OnboardingMaterialButton;
import dalritor.applink.onboarding.widget.OnboardingScrollView;

public final class Onboarding03DeviceidentificationFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a layout with
   * any other root class fails there with a ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * A ComposeView, which is a View able to host Jetpack Compose content. This class only looks it
   * up and sets no content on it.
   */
  public final ComposeView onboardingBatteryChargingPopup;

  public final TextView onboardingDeviceidentificationFindidentification;

  public final Guideline onboardingDeviceidentificationGuidelineEnd;

  public final Guideline onboardingDeviceidentificationGuidelineStart;

  /**
   * The edit field and its TextInputLayout are kept as two separate fields, and bind fails if
   * either id is absent.
   */
  public final TextInputEditText onboardingDeviceidentificationId;

  public final TextInputLayout onboardingDeviceidentificationIdcontainer;

  public final TextView onboardingDeviceidentificationOr;

  /**
   * An OnboardingScrollView found under the root; it is not the view that getRoot returns.
   */
  public final OnboardingScrollView onboardingDeviceidentificationRoot;

  /**
   * Typed as the base MaterialButton, while the submit field uses OnboardingMaterialButton; each
   * cast in bind must match the class the layout declares for that id.
   */
  public final MaterialButton onboardingDeviceidentificationScan;

  public final OnboardingMaterialButton onboardingDeviceidentificationSubmit;

  public final TextView onboardingDeviceidentificationSubtitle;

  public final TextView onboardingDeviceidentificationTitle;

  /**
   * Holds the included header's own binding, built from the header view, not the header view
   * itself.
   */
  public final OnboardingIncludeTopheaderBinding onboardingTopheaderRoot;

  private Onboarding03DeviceidentificationFragmentBinding(LinearLayout rootView,
      ComposeView onboardingBatteryChargingPopup,
      TextView onboardingDeviceidentificationFindidentification,
      Guideline onboardingDeviceidentificationGuidelineEnd,
      Guideline onboardingDeviceidentificationGuidelineStart,
      TextInputEditText onboardingDeviceidentificationId,
      TextInputLayout onboardingDeviceidentificationIdcontainer,
      TextView onboardingDeviceidentificationOr,
      OnboardingScrollView onboardingDeviceidentificationRoot,
      MaterialButton onboardingDeviceidentificationScan,
      OnboardingMaterialButton onboardingDeviceidentificationSubmit,
      TextView onboardingDeviceidentificationSubtitle,
      TextView onboardingDeviceidentificationTitle,
      OnboardingIncludeTopheaderBinding onboardingTopheaderRoot) {
    this.rootView = rootView;
    this.onboardingBatteryChargingPopup = onboardingBatteryChargingPopup;
    this.onboardingDeviceidentificationFindidentification = onboardingDeviceidentificationFindidentification;
    this.onboardingDeviceidentificationGuidelineEnd = onboardingDeviceidentificationGuidelineEnd;
    this.onboardingDeviceidentificationGuidelineStart = onboardingDeviceidentificationGuidelineStart;
    this.onboardingDeviceidentificationId = onboardingDeviceidentificationId;
    this.onboardingDeviceidentificationIdcontainer = onboardingDeviceidentificationIdcontainer;
    this.onboardingDeviceidentificationOr = onboardingDeviceidentificationOr;
    this.onboardingDeviceidentificationRoot = onboardingDeviceidentificationRoot;
    this.onboardingDeviceidentificationScan = onboardingDeviceidentificationScan;
    this.onboardingDeviceidentificationSubmit = onboardingDeviceidentificationSubmit;
    this.onboardingDeviceidentificationSubtitle = onboardingDeviceidentificationSubtitle;
    this.onboardingDeviceidentificationTitle = onboardingDeviceidentificationTitle;
    this.onboardingTopheaderRoot = onboardingTopheaderRoot;
  }

  /**
   * Narrows ViewBinding.getRoot from View to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is not attached and gets no layout params generated by a
   * parent.
   */
  public static Onboarding03DeviceidentificationFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Onboarding03DeviceidentificationFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and then calls addView itself, so root is the layout's own
    // root view, not parent, before bind runs. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.onboarding_03_deviceidentification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are found with ViewBindings.findChildViewById among the views under rootView. A view
   * found with the wrong class throws ClassCastException at its cast rather than taking the
   * missing-view path.
   */
  public static Onboarding03DeviceidentificationFragmentBinding bind(View rootView) {
    int id;
    // Breaks out of the block with the id of the first missing view.
    missingId: {
      // Ids are checked in alphabetical order of their names, so onboarding_batteryChargingPopup
      // is checked first and decides the message when several views are absent.
      id = R.id.onboarding_batteryChargingPopup;
      ComposeView onboardingBatteryChargingPopup = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingBatteryChargingPopup == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_findidentification;
      TextView onboardingDeviceidentificationFindidentification = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationFindidentification == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_guideline_end;
      Guideline onboardingDeviceidentificationGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_guideline_start;
      Guideline onboardingDeviceidentificationGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationGuidelineStart == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_id;
      TextInputEditText onboardingDeviceidentificationId = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationId == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_idcontainer;
      TextInputLayout onboardingDeviceidentificationIdcontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationIdcontainer == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_or;
      TextView onboardingDeviceidentificationOr = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationOr == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_root;
      OnboardingScrollView onboardingDeviceidentificationRoot = (OnboardingScrollView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationRoot == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_scan;
      MaterialButton onboardingDeviceidentificationScan = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationScan == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_submit;
      OnboardingMaterialButton onboardingDeviceidentificationSubmit = (OnboardingMaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationSubmit == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_subtitle;
      TextView onboardingDeviceidentificationSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceidentification_title;
      TextView onboardingDeviceidentificationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceidentificationTitle == null) {
        break missingId;
      }

      // The header id is the same one the other onboarding bindings use. It is looked up as a
      // plain View because only its binding is stored.
      id = R.id.onboarding_topheader_root;
      View onboardingTopheaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopheaderRoot == null) {
        break missingId;
      }
      // Reached only after the null check, so the header binding is never built from a null view.
      OnboardingIncludeTopheaderBinding binding_onboardingTopheaderRoot = OnboardingIncludeTopheaderBinding.bind(onboardingTopheaderRoot);

      // Every lookup above returned a view, so each field of the new binding is non-null.
      return new Onboarding03DeviceidentificationFragmentBinding((LinearLayout) rootView,
          onboardingBatteryChargingPopup, onboardingDeviceidentificationFindidentification,
          onboardingDeviceidentificationGuidelineEnd, onboardingDeviceidentificationGuidelineStart,
          onboardingDeviceidentificationId, onboardingDeviceidentificationIdcontainer,
          onboardingDeviceidentificationOr, onboardingDeviceidentificationRoot,
          onboardingDeviceidentificationScan, onboardingDeviceidentificationSubmit,
          onboardingDeviceidentificationSubtitle, onboardingDeviceidentificationTitle,
          binding_onboardingTopheaderRoot);
    }
    // id still holds the failed lookup's id; for example, if only the scan button is absent, the
    // message ends in id/onboarding_deviceidentification_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
