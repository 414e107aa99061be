/*
 * Binds the create-account form layout: country spinner, email, password and phone inputs, each
 * with its container and error text, a password hint, a general error text, the communications
 * checkbox with its text, the submit button and a top header include. Both inflate overloads
 * inflate the layout and hand its root to bind, the only place instances are made. bind looks up
 * each required child by id under the root, stops at the first one absent and throws with that
 * id's name, so a binding is never partly filled. The root is a LinearLayout; the view whose id is
 * onboarding_createaccount_root is a child found by lookup, not the root.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.base.widget.spinner.ComposeSpinner;
import dalritor.applink.onboarding.R;
import dalritor.applink.onboarding.widget.OnboardingMaterialButton;
import dalritor.applink.onboarding.widget.OnboardingScrollView;
import dalritor.spykit.widget.CheckBoxWithoutText;
import dalritor.spykit.widget.DalritorEditText;

public final class Onboarding01CreateaccountFragmentBinding implements ViewBinding {
  /**
   * Filled by the LinearLayout cast in bind's final return, so a root of another type throws
   * ClassCastException only after every child lookup has passed.
   */
  private final LinearLayout rootView;

  /**
   * Paired with onboardingCommunicationsContent; the checkbox and its text are two separate views
   * that bind checks one after the other.
   */
  public final CheckBoxWithoutText onboardingCommunicationsCheckbox;

  public final TextView onboardingCommunicationsContent;

  public final ComposeSpinner onboardingCreateaccountCountryfield;

  /**
   * Email, password and phone each have three views: an edit field, a TextInputLayout container
   * and a separate TextView for errors, all required by bind.
   */
  public final TextView onboardingCreateaccountEmailerror;

  public final TextInputEditText onboardingCreateaccountEmailfield;

  public final TextInputLayout onboardingCreateaccountEmailfieldcontainer;

  /**
   * Separate from the three per-field error views; bind requires it like any other view.
   */
  public final TextView onboardingCreateaccountGeneralerror;

  public final Guideline onboardingCreateaccountGuidelineEnd;

  public final Guideline onboardingCreateaccountGuidelineStart;

  public final TextView onboardingCreateaccountPassworderror;

  public final TextInputEditText onboardingCreateaccountPasswordfield;

  public final TextInputLayout onboardingCreateaccountPasswordfieldcontainer;

  /**
   * A plain TextView, distinct from onboardingCreateaccountPassworderror; bind requires both.
   */
  public final TextView onboardingCreateaccountPasswordhint;

  public final TextView onboardingCreateaccountPhonenumbererror;

  public final DalritorEditText onboardingCreateaccountPhonenumberfield;

  public final TextInputLayout onboardingCreateaccountPhonenumberfieldcontainer;

  /**
   * Found by id as a child of the root, so it is a different object from rootView despite its
   * name.
   */
  public final OnboardingScrollView onboardingCreateaccountRoot;

  public final OnboardingMaterialButton onboardingCreateaccountSubmit;

  public final TextView onboardingCreateaccountSubtitle;

  public final TextView onboardingCreateaccountTitle;

  /**
   * A nested binding for the top header include, built by that class's bind rather than held as a
   * raw view.
   */
  public final OnboardingIncludeTopheaderBinding onboardingTopheaderRoot;

  /**
   * Inflates with no parent and does not attach; the caller must place getRoot() into a hierarchy.
   */
  public static Onboarding01CreateaccountFragmentBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Onboarding01CreateaccountFragmentBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's own root for bind; parent only
    // supplies layout params, and addView below does any attaching.
    View root = inflater.inflate(R.layout.onboarding_01_createaccount_fragment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must be non-null then or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Private, so only bind builds instances. Arguments are matched by position, and eight
   * parameters are TextView, three TextInputLayout, two TextInputEditText and two Guideline, so a
   * swapped pair of same-typed arguments still compiles and silently binds the wrong view.
   */
  private Onboarding01CreateaccountFragmentBinding(LinearLayout rootView,
      CheckBoxWithoutText onboardingCommunicationsCheckbox,
      TextView onboardingCommunicationsContent,
      ComposeSpinner onboardingCreateaccountCountryfield,
      TextView onboardingCreateaccountEmailerror,
      TextInputEditText onboardingCreateaccountEmailfield,
      TextInputLayout onboardingCreateaccountEmailfieldcontainer,
      TextView onboardingCreateaccountGeneralerror,
      Guideline onboardingCreateaccountGuidelineEnd,
      Guideline onboardingCreateaccountGuidelineStart,
      TextView onboardingCreateaccountPassworderror,
      TextInputEditText onboardingCreateaccountPasswordfield,
      TextInputLayout onboardingCreateaccountPasswordfieldcontainer,
      TextView onboardingCreateaccountPasswordhint,
      TextView onboardingCreateaccountPhonenumbererror,
      DalritorEditText onboardingCreateaccountPhonenumberfield,
      TextInputLayout onboardingCreateaccountPhonenumberfieldcontainer,
      OnboardingScrollView onboardingCreateaccountRoot,
      OnboardingMaterialButton onboardingCreateaccountSubmit,
      TextView onboardingCreateaccountSubtitle,
      TextView onboardingCreateaccountTitle,
      OnboardingIncludeTopheaderBinding onboardingTopheaderRoot) {
    this.rootView = rootView;
    this.onboardingCommunicationsCheckbox = onboardingCommunicationsCheckbox;
    this.onboardingCommunicationsContent = onboardingCommunicationsContent;
    this.onboardingCreateaccountCountryfield = onboardingCreateaccountCountryfield;
    this.onboardingCreateaccountEmailerror = onboardingCreateaccountEmailerror;
    this.onboardingCreateaccountEmailfield = onboardingCreateaccountEmailfield;
    this.onboardingCreateaccountEmailfieldcontainer = onboardingCreateaccountEmailfieldcontainer;
    this.onboardingCreateaccountGeneralerror = onboardingCreateaccountGeneralerror;
    this.onboardingCreateaccountGuidelineEnd = onboardingCreateaccountGuidelineEnd;
    this.onboardingCreateaccountGuidelineStart = onboardingCreateaccountGuidelineStart;
    this.onboardingCreateaccountPassworderror = onboardingCreateaccountPassworderror;
    this.onboardingCreateaccountPasswordfield = onboardingCreateaccountPasswordfield;
    this.onboardingCreateaccountPasswordfieldcontainer = onboardingCreateaccountPasswordfieldcontainer;
    this.onboardingCreateaccountPasswordhint = onboardingCreateaccountPasswordhint;
    this.onboardingCreateaccountPhonenumbererror = onboardingCreateaccountPhonenumbererror;
    this.onboardingCreateaccountPhonenumberfield = onboardingCreateaccountPhonenumberfield;
    this.onboardingCreateaccountPhonenumberfieldcontainer = onboardingCreateaccountPhonenumberfieldcontainer;
    this.onboardingCreateaccountRoot = onboardingCreateaccountRoot;
    this.onboardingCreateaccountSubmit = onboardingCreateaccountSubmit;
    this.onboardingCreateaccountSubtitle = onboardingCreateaccountSubtitle;
    this.onboardingCreateaccountTitle = onboardingCreateaccountTitle;
    this.onboardingTopheaderRoot = onboardingTopheaderRoot;
  }

  /**
   * Checks ids in a fixed order and stops at the first one missing. For example, if the email
   * error view exists but the email field does not, id holds
   * R.id.onboarding_createaccount_emailfield when the block is left, and the exception names that
   * field; the later views are not checked.
   */
  public static Onboarding01CreateaccountFragmentBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Every successful path returns from inside this block, so the lines after it run only after a
    // break for a missing view.
    missingId: {
      id = R.id.onboarding_communications_checkbox;
      CheckBoxWithoutText onboardingCommunicationsCheckbox = (CheckBoxWithoutText) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCommunicationsCheckbox == null) {
        break missingId;
      }

      id = R.id.onboarding_communications_content;
      TextView onboardingCommunicationsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCommunicationsContent == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_countryfield;
      ComposeSpinner onboardingCreateaccountCountryfield = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountCountryfield == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_emailerror;
      TextView onboardingCreateaccountEmailerror = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountEmailerror == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_emailfield;
      TextInputEditText onboardingCreateaccountEmailfield = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountEmailfield == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_emailfieldcontainer;
      TextInputLayout onboardingCreateaccountEmailfieldcontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountEmailfieldcontainer == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_generalerror;
      TextView onboardingCreateaccountGeneralerror = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountGeneralerror == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_guideline_end;
      Guideline onboardingCreateaccountGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_guideline_start;
      Guideline onboardingCreateaccountGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountGuidelineStart == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_passworderror;
      TextView onboardingCreateaccountPassworderror = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountPassworderror == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_passwordfield;
      TextInputEditText onboardingCreateaccountPasswordfield = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountPasswordfield == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_passwordfieldcontainer;
      TextInputLayout onboardingCreateaccountPasswordfieldcontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountPasswordfieldcontainer == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_passwordhint;
      TextView onboardingCreateaccountPasswordhint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountPasswordhint == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_phonenumbererror;
      TextView onboardingCreateaccountPhonenumbererror = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountPhonenumbererror == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_phonenumberfield;
      // The phone field is a DalritorEditText, while the email and password fields are
      // TextInputEditText. Each cast must match the layout's widget type, or bind throws
      // ClassCastException instead of the missing-view error.
      DalritorEditText onboardingCreateaccountPhonenumberfield = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountPhonenumberfield == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_phonenumberfieldcontainer;
      TextInputLayout onboardingCreateaccountPhonenumberfieldcontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountPhonenumberfieldcontainer == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_root;
      // Looked up like any other child and must be found by id, since it is not the root passed
      // in.
      OnboardingScrollView onboardingCreateaccountRoot = (OnboardingScrollView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountRoot == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_submit;
      // Cast to OnboardingMaterialButton, so a plain button under this id throws
      // ClassCastException rather than the missing-view error.
      OnboardingMaterialButton onboardingCreateaccountSubmit = (OnboardingMaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountSubmit == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_subtitle;
      TextView onboardingCreateaccountSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_createaccount_title;
      TextView onboardingCreateaccountTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingCreateaccountTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_topheader_root;
      // Looked up last and as a plain View because it is an include, so a missing top header is
      // reported only when every earlier view was found.
      View onboardingTopheaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopheaderRoot == null) {
        break missingId;
      }
      // Can throw its own missing-view error, naming an id from the header layout rather than from
      // this one.
      OnboardingIncludeTopheaderBinding binding_onboardingTopheaderRoot = OnboardingIncludeTopheaderBinding.bind(onboardingTopheaderRoot);

      return new Onboarding01CreateaccountFragmentBinding((LinearLayout) rootView,
          onboardingCommunicationsCheckbox, onboardingCommunicationsContent,
          onboardingCreateaccountCountryfield, onboardingCreateaccountEmailerror,
          onboardingCreateaccountEmailfield, onboardingCreateaccountEmailfieldcontainer,
          onboardingCreateaccountGeneralerror, onboardingCreateaccountGuidelineEnd,
          onboardingCreateaccountGuidelineStart, onboardingCreateaccountPassworderror,
          onboardingCreateaccountPasswordfield, onboardingCreateaccountPasswordfieldcontainer,
          onboardingCreateaccountPasswordhint, onboardingCreateaccountPhonenumbererror,
          onboardingCreateaccountPhonenumberfield, onboardingCreateaccountPhonenumberfieldcontainer,
          onboardingCreateaccountRoot, onboardingCreateaccountSubmit, onboardingCreateaccountSubtitle,
          onboardingCreateaccountTitle, binding_onboardingTopheaderRoot);
    }
    // Turns the id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
