/*
 * Holds typed references to the views of the onboarding_05_deviceregistrationoutcome_fragment
 * layout, so callers use fields instead of looking up views by id. inflate creates the view tree
 * and passes it to bind, which finds each required child by id, casts it and hands all of them to
 * the private constructor. The one-argument inflate forwards with no parent. The first lookup that
 * returns null ends the search, and bind then throws a NullPointerException naming that id. Fields
 * are final, and the top header include is held as its own nested binding object.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import dalritor.applink.onboarding.R;
import dalritor.applink.onboarding.widget.OnboardingMaterialButton;

public final class Onboarding05DeviceregistrationoutcomeFragmentBinding
        implements
            ViewBinding {

  /**
   * The layout's top view. bind casts it to LinearLayout, so a layout whose root is another class
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView onboardingDeviceregistrationoutcomeBody;

  @NonNull
  public final Guideline onboardingDeviceregistrationoutcomeGuidelineEnd;

  @NonNull
  public final Guideline onboardingDeviceregistrationoutcomeGuidelineStart;

  @NonNull
  public final OnboardingMaterialButton onboardingDeviceregistrationoutcomeNext;

  @NonNull
  public final OnboardingMaterialButton onboardingDeviceregistrationoutcomeQuickStart;

  @NonNull
  public final ScrollView onboardingDeviceregistrationoutcomeRoot;

  @NonNull
  public final TextView onboardingDeviceregistrationoutcomeSubtitle;

  @NonNull
  public final TextView onboardingDeviceregistrationoutcomeTitle;

  /**
   * Holds the nested binding that OnboardingIncludeTopheaderBinding.bind builds from the include's
   * root view, not the view itself.
   */
  @NonNull
  public final OnboardingIncludeTopheaderBinding onboardingTopheaderRoot;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null. Each argument is stored as given.
   */
  private Onboarding05DeviceregistrationoutcomeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView onboardingDeviceregistrationoutcomeBody,
      @NonNull Guideline onboardingDeviceregistrationoutcomeGuidelineEnd,
      @NonNull Guideline onboardingDeviceregistrationoutcomeGuidelineStart,
      @NonNull OnboardingMaterialButton onboardingDeviceregistrationoutcomeNext,
      @NonNull OnboardingMaterialButton onboardingDeviceregistrationoutcomeQuickStart,
      @NonNull ScrollView onboardingDeviceregistrationoutcomeRoot,
      @NonNull TextView onboardingDeviceregistrationoutcomeSubtitle,
      @NonNull TextView onboardingDeviceregistrationoutcomeTitle,
      @NonNull OnboardingIncludeTopheaderBinding onboardingTopheaderRoot) {
    this.rootView = rootView;
    this.onboardingDeviceregistrationoutcomeBody = onboardingDeviceregistrationoutcomeBody;
    this.onboardingDeviceregistrationoutcomeGuidelineEnd = onboardingDeviceregistrationoutcomeGuidelineEnd;
    this.onboardingDeviceregistrationoutcomeGuidelineStart = onboardingDeviceregistrationoutcomeGuidelineStart;
    this.onboardingDeviceregistrationoutcomeNext = onboardingDeviceregistrationoutcomeNext;
    this.onboardingDeviceregistrationoutcomeQuickStart = onboardingDeviceregistrationoutcomeQuickStart;
    this.onboardingDeviceregistrationoutcomeRoot = onboardingDeviceregistrationoutcomeRoot;
    this.onboardingDeviceregistrationoutcomeSubtitle = onboardingDeviceregistrationoutcomeSubtitle;
    this.onboardingDeviceregistrationoutcomeTitle = onboardingDeviceregistrationoutcomeTitle;
    this.onboardingTopheaderRoot = onboardingTopheaderRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout params from a parent and is attached
   * nowhere; the caller places the view itself.
   */
  @NonNull
  public static Onboarding05DeviceregistrationoutcomeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Onboarding05DeviceregistrationoutcomeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A given parent only supplies layout params for the
    // inflated root, and the attaching is done below, so bind always runs on the root alone.
    View root = inflater.inflate(R.layout.onboarding_05_deviceregistrationoutcome_fragment, parent, false);
    // attachToParent true needs a non-null parent, because parent.addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Onboarding05DeviceregistrationoutcomeFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so that when the block is left by break it still holds the id of the
    // view that was not found.
    int id;
    // Each null result breaks out to the throw below, while success returns from inside, so the
    // code after the block runs only on failure. Lookups go in a fixed order and only the first
    // absent view is reported. If both subtitle and title are absent, the message names the
    // subtitle id because it is checked first.
    missingId: {
      id = R.id.onboarding_deviceregistrationoutcome_body;
      // findChildViewById searches below rootView, not rootView itself. The cast throws
      // ClassCastException if the view with this id is of another class.
      TextView onboardingDeviceregistrationoutcomeBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationoutcomeBody == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationoutcome_guidelineEnd;
      Guideline onboardingDeviceregistrationoutcomeGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationoutcomeGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationoutcome_guidelineStart;
      Guideline onboardingDeviceregistrationoutcomeGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationoutcomeGuidelineStart == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationoutcome_next;
      OnboardingMaterialButton onboardingDeviceregistrationoutcomeNext = (OnboardingMaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationoutcomeNext == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationoutcome_quickStart;
      OnboardingMaterialButton onboardingDeviceregistrationoutcomeQuickStart = (OnboardingMaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationoutcomeQuickStart == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationoutcome_root;
      ScrollView onboardingDeviceregistrationoutcomeRoot = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationoutcomeRoot == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationoutcome_subtitle;
      TextView onboardingDeviceregistrationoutcomeSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationoutcomeSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_deviceregistrationoutcome_title;
      TextView onboardingDeviceregistrationoutcomeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingDeviceregistrationoutcomeTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_topheader_root;
      // Kept as a plain View because only the include's root is needed here; its children are
      // bound by the nested bind call.
      View onboardingTopheaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopheaderRoot == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind passes straight out of this method.
      OnboardingIncludeTopheaderBinding binding_onboardingTopheaderRoot = OnboardingIncludeTopheaderBinding.bind(onboardingTopheaderRoot);

      // The LinearLayout cast on rootView runs only after every child is found, so an absent child
      // is reported before a wrong root class would show.
      return new Onboarding05DeviceregistrationoutcomeFragmentBinding((LinearLayout) rootView,
          onboardingDeviceregistrationoutcomeBody, onboardingDeviceregistrationoutcomeGuidelineEnd,
          onboardingDeviceregistrationoutcomeGuidelineStart, onboardingDeviceregistrationoutcomeNext,
          onboardingDeviceregistrationoutcomeQuickStart, onboardingDeviceregistrationoutcomeRoot,
          onboardingDeviceregistrationoutcomeSubtitle, onboardingDeviceregistrationoutcomeTitle,
          binding_onboardingTopheaderRoot);
    }
    // getResourceName turns the numeric id into its full resource name. It throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
