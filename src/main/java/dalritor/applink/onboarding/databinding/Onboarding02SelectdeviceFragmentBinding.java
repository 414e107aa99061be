/*
 * Binds the views of the onboarding_02_selectdevice_fragment layout to typed, public final fields,
 * so callers reach them without repeated lookups. A caller either calls inflate, which builds the
 * layout and passes its root to bind, or calls bind directly on a view that was inflated
 * elsewhere. bind looks up each required child by id and casts it to its field type. It throws a
 * NullPointerException naming the first id it cannot find, so it never returns a partly filled
 * binding. The included top header is not kept as a raw view; it is wrapped in its own
 * OnboardingIncludeTopheaderBinding.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import dalritor.applink.base.widget.spinner.ComposeSpinner;
import dalritor.applink.onboarding.R;
import dalritor.applink.onboarding.widget.OnboardingMaterialButton;

public final class Onboarding02SelectdeviceFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts it to LinearLayout, so a layout whose root is another
   * type fails at that cast with a ClassCastException.
   */
  private final LinearLayout rootView;

  public final Guideline onboardingSelectdeviceGuidelineEnd;

  public final Guideline onboardingSelectdeviceGuidelineStart;

  public final TextView onboardingSelectdeviceNote;

  /**
   * A ScrollView found under the root; it is a different view from rootView, which is what getRoot
   * returns.
   */
  public final ScrollView onboardingSelectdeviceRoot;

  public final ComposeSpinner onboardingSelectdeviceSpinner;

  public final OnboardingMaterialButton onboardingSelectdeviceSubmit;

  public final TextView onboardingSelectdeviceTitle;

  /**
   * Holds the binding of the included header rather than the header view, so the header's children
   * are reached through this object.
   */
  public final OnboardingIncludeTopheaderBinding onboardingTopheaderRoot;

  private Onboarding02SelectdeviceFragmentBinding(LinearLayout rootView,
      Guideline onboardingSelectdeviceGuidelineEnd,
      Guideline onboardingSelectdeviceGuidelineStart,
      TextView onboardingSelectdeviceNote, ScrollView onboardingSelectdeviceRoot,
      ComposeSpinner onboardingSelectdeviceSpinner,
      OnboardingMaterialButton onboardingSelectdeviceSubmit,
      TextView onboardingSelectdeviceTitle,
      OnboardingIncludeTopheaderBinding onboardingTopheaderRoot) {
    this.rootView = rootView;
    this.onboardingSelectdeviceGuidelineEnd = onboardingSelectdeviceGuidelineEnd;
    this.onboardingSelectdeviceGuidelineStart = onboardingSelectdeviceGuidelineStart;
    this.onboardingSelectdeviceNote = onboardingSelectdeviceNote;
    this.onboardingSelectdeviceRoot = onboardingSelectdeviceRoot;
    this.onboardingSelectdeviceSpinner = onboardingSelectdeviceSpinner;
    this.onboardingSelectdeviceSubmit = onboardingSelectdeviceSubmit;
    this.onboardingSelectdeviceTitle = onboardingSelectdeviceTitle;
    this.onboardingTopheaderRoot = onboardingTopheaderRoot;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to LinearLayout, so callers need no cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  public static Onboarding02SelectdeviceFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static Onboarding02SelectdeviceFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so root is always the
    // layout's own root rather than parent, which is what bind needs; when attachToParent is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.onboarding_02_selectdevice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById on the views under rootView, then casts the
   * result. A view that is present but has the wrong class throws ClassCastException at its cast
   * instead of being reported as missing.
   */
  public static Onboarding02SelectdeviceFragmentBinding bind(View rootView) {
    int id;
    // Breaks out of the block with the id of the first missing view.
    missingId: {
      id = R.id.onboarding_selectdevice_guideline_end;
      Guideline onboardingSelectdeviceGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSelectdeviceGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_selectdevice_guideline_start;
      Guideline onboardingSelectdeviceGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSelectdeviceGuidelineStart == null) {
        break missingId;
      }

      id = R.id.onboarding_selectdevice_note;
      TextView onboardingSelectdeviceNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSelectdeviceNote == null) {
        break missingId;
      }

      id = R.id.onboarding_selectdevice_root;
      ScrollView onboardingSelectdeviceRoot = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSelectdeviceRoot == null) {
        break missingId;
      }

      id = R.id.onboarding_selectdevice_spinner;
      ComposeSpinner onboardingSelectdeviceSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSelectdeviceSpinner == null) {
        break missingId;
      }

      id = R.id.onboarding_selectdevice_submit;
      OnboardingMaterialButton onboardingSelectdeviceSubmit = (OnboardingMaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSelectdeviceSubmit == null) {
        break missingId;
      }

      id = R.id.onboarding_selectdevice_title;
      TextView onboardingSelectdeviceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingSelectdeviceTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_topheader_root;
      View onboardingTopheaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopheaderRoot == null) {
        break missingId;
      }
      // Runs only after the null check above, so the header binding is never built from a null
      // view.
      OnboardingIncludeTopheaderBinding binding_onboardingTopheaderRoot = OnboardingIncludeTopheaderBinding.bind(onboardingTopheaderRoot);

      return new Onboarding02SelectdeviceFragmentBinding((LinearLayout) rootView,
          onboardingSelectdeviceGuidelineEnd, onboardingSelectdeviceGuidelineStart,
          onboardingSelectdeviceNote, onboardingSelectdeviceRoot, onboardingSelectdeviceSpinner,
          onboardingSelectdeviceSubmit, onboardingSelectdeviceTitle, binding_onboardingTopheaderRoot);
    }
    // id still holds the id whose lookup failed, and getResourceName turns it into its qualified
    // name; for example, a missing note gives a message ending in id/onboarding_selectdevice_note.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
