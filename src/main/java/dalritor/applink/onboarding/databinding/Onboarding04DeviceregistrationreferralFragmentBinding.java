/*
 * Binds the views of the onboarding_04_deviceregistrationreferral_fragment layout to typed, public
 * final fields: eighteen views plus the binding of an included top header. inflate builds the
 * layout, optionally adds it to a parent, and passes its root to bind; a caller with an already
 * inflated view can call bind directly. bind looks up each required id in a fixed order, casts the
 * view to its field's type, and on the first null throws a NullPointerException naming that id.
 * The header is looked up as a plain view and wrapped in OnboardingIncludeTopheaderBinding before
 * the last two views are checked.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.base.widget.MaterialButton;
import dalritor.applink.onboarding.R;
import dalritor.applink.onboarding.widget.OnboardingScrollView;
import dalritor.applink.promocode.widget.MaskedEditText;
import dalritor.spykit.widget.DalritorEditText;

public final class Onboarding04DeviceregistrationreferralFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts its argument to LinearLayout, so a layout whose root
   * is another class fails at that cast with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final TextView onboardingDeviceregistrationreferralConnectionError;

  /**
   * Typed as DalritorEditText, while the promo field is a MaskedEditText. Each cast in bind must
   * match the class the layout declares for that id, or bind throws ClassCastException.
   */
  public final DalritorEditText onboardingDeviceregistrationreferralEmail;

  /**
   * The email edit field, its TextInputLayout, its error text and its label are four separate
   * required fields. bind fails if any one of them is absent.
   */
  public final TextInputLayout onboardingDeviceregistrationreferralEmailcontainer;

  public final TextView onboardingDeviceregistrationreferralEmailerror;

  public final TextView onboardingDeviceregistrationreferralEmaillabel;

  /**
   * The two Guidelines are plain views to this class and are required like any other; bind stops
   * if either id is absent.
   */
  public final Guideline onboardingDeviceregistrationreferralGuidelineEnd;

  public final Guideline onboardingDeviceregistrationreferralGuidelineStart;

  public final TextView onboardingDeviceregistrationreferralMoreinfo;

  /**
   * The promo edit field, its container, its error text and its label follow the same pattern as
   * the email fields, and each is required.
   */
  public final MaskedEditText onboardingDeviceregistrationreferralPromo;

  public final TextInputLayout onboardingDeviceregistrationreferralPromocontainer;

  public final TextView onboardingDeviceregistrationreferralPromoerror;

  public final TextView onboardingDeviceregistrationreferralPromolabel;

  /**
   * An OnboardingScrollView found under the root; it is not rootView and not what getRoot returns.
   */
  public final OnboardingScrollView onboardingDeviceregistrationreferralRoot;

  /**
   * Typed as the base MaterialButton, whereas the submit fields of the select-device and
   * device-identification bindings use OnboardingMaterialButton.
   */
  public final MaterialButton onboardingDeviceregistrationreferralSubmit;

  public final TextView onboardingDeviceregistrationreferralTitlepromo;

  public final TextView onboardingDeviceregistrationreferralTitlerefer;

  /**
   * Stores the included header's binding rather than the header view; the header view is reached
   * through that binding.
   */
  public final OnboardingIncludeTopheaderBinding onboardingTopheaderRoot;

  /**
   * A ComposeView, which is a View that can host Jetpack Compose content. This class only looks it
   * up and sets no content on it.
   */
  public final ComposeView onboardingWarningFrame;

  /**
   * A Space under the generic id spacer; it is required too, so bind throws if the layout does not
   * contain it.
   */
  public final Space spacer;

  private Onboarding04DeviceregistrationreferralFragmentBinding(LinearLayout rootView,
      TextView onboardingDeviceregistrationreferralConnectionError,
      DalritorEditText onboardingDeviceregistrationreferralEmail,
      TextInputLayout onboardingDeviceregistrationreferralEmailcontainer,
      TextView onboardingDeviceregistrationreferralEmailerror,
      TextView onboardingDeviceregistrationreferralEmaillabel,
      Guideline onboardingDeviceregistrationreferralGuidelineEnd,
      Guideline onboardingDeviceregistrationreferralGuidelineStart,
      TextView onboardingDeviceregistrationreferralMoreinfo,
      MaskedEditText onboardingDeviceregistrationreferralPromo,
      TextInputLayout onboardingDeviceregistrationreferralPromocontainer,
      TextView onboardingDeviceregistrationreferralPromoerror,
      TextView onboardingDeviceregistrationreferralPromolabel,
      OnboardingScrollView onboardingDeviceregistrationreferralRoot,
      MaterialButton onboardingDeviceregistrationreferralSubmit,
      TextView onboardingDeviceregistrationreferralTitlepromo,
      TextView onboardingDeviceregistrationreferralTitlerefer,
      OnboardingIncludeTopheaderBinding onboardingTopheaderRoot,
      ComposeView onboardingWarningFrame, Space spacer) {
    this.rootView = rootView;
    this.onboardingDeviceregistrationreferralConnectionError = onboardingDeviceregistrationreferralConnectionError;
    this.onboardingDeviceregistrationreferralEmail = onboardingDeviceregistrationreferralEmail;
    this.onboardingDeviceregistrationreferralEmailcontainer = onboardingDeviceregistrationreferralEmailcontainer;
    this.onboardingDeviceregistrationreferralEmailerror = onboardingDeviceregistrationreferralEmailerror;
    this.onboardingDeviceregistrationreferralEmaillabel = onboardingDeviceregistrationreferralEmaillabel;
    this.onboardingDeviceregistrationreferralGuidelineEnd = onboardingDeviceregistrationreferralGuidelineEnd;
    this.onboardingDeviceregistrationreferralGuidelineStart = onboardingDeviceregistrationreferralGuidelineStart;
    this.onboardingDeviceregistrationreferralMoreinfo = onboardingDeviceregistrationreferralMoreinfo;
    this.onboardingDeviceregistrationreferralPromo = onboardingDeviceregistrationreferralPromo;
    this.onboardingDeviceregistrationreferralPromocontainer = onboardingDeviceregistrationreferralPromocontainer;
    this.onboardingDeviceregistrationreferralPromoerror = onboardingDeviceregistrationreferralPromoerror;
    this.onboardingDeviceregistrationreferralPromolabel = onboardingDeviceregistrationreferralPromolabel;
    this.onboardingDeviceregistrationreferralRoot = onboardingDeviceregistrationreferralRoot;
    this.onboardingDeviceregistrationreferralSubmit = onboardingDeviceregistrationreferralSubmit;
    this.onboardingDeviceregistrationreferralTitlepromo = onboardingDeviceregistrationreferralTitlepromo;
    this.onboardingDeviceregistrationreferralTitlerefer = onboardingDeviceregistrationreferralTitlerefer;
    this.onboardingTopheaderRoot = onboardingTopheaderRoot;
    this.onboardingWarningFrame = onboardingWarningFrame;
    this.spacer = spacer;
  }

  /**
   * Narrows ViewBinding.getRoot from View to LinearLayout, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is left unattached and gets no layout params generated by a
   * parent.
   */
  public static Onboarding04DeviceregistrationreferralFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Onboarding04DeviceregistrationreferralFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view afterwards, so root is the layout's own root,
    // not parent, which is what bind expects. When attachToParent is true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.onboarding_04_deviceregistrationreferral_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups use ViewBindings.findChildViewById on the views under rootView. A view present with
   * the wrong class throws ClassCastException at its cast, not the missing-view
   * NullPointerException.
   */
  public static Onboarding04DeviceregistrationreferralFragmentBinding bind(View rootView) {
    int id;
    // Breaks out of the block with the id of the first missing view.
    missingId: {
      // Ids are checked in alphabetical order of their names. The connection error id sorts first,
      // so it decides the message whenever it is among several absent views.
      id = R.id.onboarding_deviceregistrationreferral_connectionError;
      TextView onboardingDeviceregistrationreferralConnectionError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralConnectionError == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_email;
      DalritorEditText onboardingDeviceregistrationreferralEmail = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralEmail == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_emailcontainer;
      TextInputLayout onboardingDeviceregistrationreferralEmailcontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralEmailcontainer == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_emailerror;
      TextView onboardingDeviceregistrationreferralEmailerror = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralEmailerror == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_emaillabel;
      TextView onboardingDeviceregistrationreferralEmaillabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralEmaillabel == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_guideline_end;
      Guideline onboardingDeviceregistrationreferralGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_guideline_start;
      Guideline onboardingDeviceregistrationreferralGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralGuidelineStart == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_moreinfo;
      TextView onboardingDeviceregistrationreferralMoreinfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralMoreinfo == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_promo;
      MaskedEditText onboardingDeviceregistrationreferralPromo = (MaskedEditText) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralPromo == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_promocontainer;
      TextInputLayout onboardingDeviceregistrationreferralPromocontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralPromocontainer == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_promoerror;
      TextView onboardingDeviceregistrationreferralPromoerror = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralPromoerror == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_promolabel;
      TextView onboardingDeviceregistrationreferralPromolabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralPromolabel == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_root;
      OnboardingScrollView onboardingDeviceregistrationreferralRoot = (OnboardingScrollView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralRoot == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_submit;
      MaterialButton onboardingDeviceregistrationreferralSubmit = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralSubmit == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_titlepromo;
      TextView onboardingDeviceregistrationreferralTitlepromo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralTitlepromo == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationreferral_titlerefer;
      TextView onboardingDeviceregistrationreferralTitlerefer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationreferralTitlerefer == null) {
        break missingId;
      }

      id = R.id.onboarding_topheader_root;
      // Found as a plain View because only its binding is stored; the same header id appears in
      // the other onboarding bindings.
      View onboardingTopheaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopheaderRoot == null) {
        break missingId;
      }
      // Built before the warning frame and the spacer are checked. If either of those is absent,
      // this header binding has already been created and is simply dropped when bind throws.
      OnboardingIncludeTopheaderBinding binding_onboardingTopheaderRoot = OnboardingIncludeTopheaderBinding.bind(onboardingTopheaderRoot);

      // Comes after the header because onboarding_warningFrame sorts after
      // onboarding_topheader_root.
      id = R.id.onboarding_warningFrame;
      ComposeView onboardingWarningFrame = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingWarningFrame == null) {
        break missingId;
      }

      // spacer sorts after every onboarding_ id, so it is checked last. If only the Space is
      // absent, every earlier lookup succeeds and the message ends in id/spacer.
      id = R.id.spacer;
      Space spacer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      // All nineteen lookups succeeded, so every field of the new binding is non-null. The
      // rootView cast can still throw if the root is not a LinearLayout.
      return new Onboarding04DeviceregistrationreferralFragmentBinding((LinearLayout) rootView,
          onboardingDeviceregistrationreferralConnectionError,
          onboardingDeviceregistrationreferralEmail,
          onboardingDeviceregistrationreferralEmailcontainer,
          onboardingDeviceregistrationreferralEmailerror,
          onboardingDeviceregistrationreferralEmaillabel,
          onboardingDeviceregistrationreferralGuidelineEnd,
          onboardingDeviceregistrationreferralGuidelineStart,
          onboardingDeviceregistrationreferralMoreinfo,
          onboardingDeviceregistrationreferralPromo,
          onboardingDeviceregistrationreferralPromocontainer,
          onboardingDeviceregistrationreferralPromoerror,
          onboardingDeviceregistrationreferralPromolabel,
          onboardingDeviceregistrationreferralRoot,
          onboardingDeviceregistrationreferralSubmit,
          onboardingDeviceregistrationreferralTitlepromo,
          onboardingDeviceregistrationreferralTitlerefer, binding_onboardingTopheaderRoot,
          onboardingWarningFrame, spacer);
    }
    // id holds the id of the lookup that failed, and getResourceName turns it into its qualified
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
