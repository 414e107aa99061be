/*
 * Gives typed, final references to the views of the onboarding_05_jtmigration_fragment layout,
 * including the top header include as a nested binding. inflate creates the view tree and calls
 * bind. bind looks up each required view by id in a fixed order, casts it and passes them all to
 * the private constructor. The first lookup that finds nothing stops the search, and bind throws a
 * NullPointerException naming that resource. Fields are final; each instance is fixed to the tree
 * it was bound from.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;

import dalritor.applink.onboarding.R;
import dalritor.applink.onboarding.widget.OnboardingMaterialButton;

public final class Onboarding05JtmigrationFragmentBinding implements ViewBinding {

  /**
   * The layout's top view and the value getRoot returns. bind casts it to LinearLayout only after
   * every child is found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Guideline onboardingJtmigrationGuidelineEnd;

  @NonNull
  public final Guideline onboardingJtmigrationGuidelineStart;

  @NonNull
  public final OnboardingMaterialButton onboardingJtmigrationNext;

  @NonNull
  public final TextView onboardingJtmigrationNote;

  @NonNull
  public final ScrollView onboardingJtmigrationRoot;

  @NonNull
  public final TextView onboardingJtmigrationStep1;

  /**
   * The barriers are required like the text views. If a barrier's id is absent, bind fails the
   * same way and names that id.
   */
  @NonNull
  public final Barrier onboardingJtmigrationStep1Barrier;

  @NonNull
  public final TextView onboardingJtmigrationStep1Indicator;

  @NonNull
  public final TextView onboardingJtmigrationStep2;

  @NonNull
  public final Barrier onboardingJtmigrationStep2Barrier;

  @NonNull
  public final TextView onboardingJtmigrationStep2Indicator;

  @NonNull
  public final TextView onboardingJtmigrationStep3;

  @NonNull
  public final TextView onboardingJtmigrationStep3Indicator;

  @NonNull
  public final TextView onboardingJtmigrationSteps;

  @NonNull
  public final TextView onboardingJtmigrationSubtitle;

  @NonNull
  public final TextView onboardingJtmigrationTitle;

  /**
   * Holds the nested binding that OnboardingIncludeTopheaderBinding.bind builds from the include's
   * root view, not the view itself.
   */
  @NonNull
  public final OnboardingIncludeTopheaderBinding onboardingTopheaderRoot;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling.
   */
  private Onboarding05JtmigrationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull Guideline onboardingJtmigrationGuidelineEnd,
      @NonNull Guideline onboardingJtmigrationGuidelineStart,
      @NonNull OnboardingMaterialButton onboardingJtmigrationNext,
      @NonNull TextView onboardingJtmigrationNote, @NonNull ScrollView onboardingJtmigrationRoot,
      @NonNull TextView onboardingJtmigrationStep1,
      @NonNull Barrier onboardingJtmigrationStep1Barrier,
      @NonNull TextView onboardingJtmigrationStep1Indicator,
      @NonNull TextView onboardingJtmigrationStep2,
      @NonNull Barrier onboardingJtmigrationStep2Barrier,
      @NonNull TextView onboardingJtmigrationStep2Indicator,
      @NonNull TextView onboardingJtmigrationStep3,
      @NonNull TextView onboardingJtmigrationStep3Indicator,
      @NonNull TextView onboardingJtmigrationSteps,
      @NonNull TextView onboardingJtmigrationSubtitle,
      @NonNull TextView onboardingJtmigrationTitle,
      @NonNull OnboardingIncludeTopheaderBinding onboardingTopheaderRoot) {
    this.rootView = rootView;
    this.onboardingJtmigrationGuidelineEnd = onboardingJtmigrationGuidelineEnd;
    this.onboardingJtmigrationGuidelineStart = onboardingJtmigrationGuidelineStart;
    this.onboardingJtmigrationNext = onboardingJtmigrationNext;
    this.onboardingJtmigrationNote = onboardingJtmigrationNote;
    this.onboardingJtmigrationRoot = onboardingJtmigrationRoot;
    this.onboardingJtmigrationStep1 = onboardingJtmigrationStep1;
    this.onboardingJtmigrationStep1Barrier = onboardingJtmigrationStep1Barrier;
    this.onboardingJtmigrationStep1Indicator = onboardingJtmigrationStep1Indicator;
    this.onboardingJtmigrationStep2 = onboardingJtmigrationStep2;
    this.onboardingJtmigrationStep2Barrier = onboardingJtmigrationStep2Barrier;
    this.onboardingJtmigrationStep2Indicator = onboardingJtmigrationStep2Indicator;
    this.onboardingJtmigrationStep3 = onboardingJtmigrationStep3;
    this.onboardingJtmigrationStep3Indicator = onboardingJtmigrationStep3Indicator;
    this.onboardingJtmigrationSteps = onboardingJtmigrationSteps;
    this.onboardingJtmigrationSubtitle = onboardingJtmigrationSubtitle;
    this.onboardingJtmigrationTitle = onboardingJtmigrationTitle;
    this.onboardingTopheaderRoot = onboardingTopheaderRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a parent and stays unattached.
   */
  @NonNull
  public static Onboarding05JtmigrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Onboarding05JtmigrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent only shapes the
    // root's layout params, and attaching happens in the step below.
    View root = inflater.inflate(R.layout.onboarding_05_jtmigration_fragment, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Onboarding05JtmigrationFragmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the id that failed, which the throw
    // below reports.
    int id;
    // Failed lookups break out of this labeled block to the throw, and a full set of views returns
    // from inside it. Order matters for the message. With step2 and step3 both absent, only the
    // step2 id appears, because step2 is checked first and the search stops there.
    missingId: {
      id = R.id.onboarding_jtmigration_guidelineEnd;
      // findChildViewById looks among the descendants of rootView, not at rootView itself. A view
      // of another class under this id makes the cast throw ClassCastException.
      Guideline onboardingJtmigrationGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_guidelineStart;
      Guideline onboardingJtmigrationGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationGuidelineStart == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_next;
      OnboardingMaterialButton onboardingJtmigrationNext = (OnboardingMaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationNext == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_note;
      TextView onboardingJtmigrationNote = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationNote == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_root;
      ScrollView onboardingJtmigrationRoot = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationRoot == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_step1;
      TextView onboardingJtmigrationStep1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationStep1 == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_step1_barrier;
      // Barrier is a ConstraintLayout helper view, so it is found by id and cast like any other
      // child.
      Barrier onboardingJtmigrationStep1Barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationStep1Barrier == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_step1_indicator;
      TextView onboardingJtmigrationStep1Indicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationStep1Indicator == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_step2;
      TextView onboardingJtmigrationStep2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationStep2 == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_step2_barrier;
      Barrier onboardingJtmigrationStep2Barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationStep2Barrier == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_step2_indicator;
      TextView onboardingJtmigrationStep2Indicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationStep2Indicator == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_step3;
      TextView onboardingJtmigrationStep3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationStep3 == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_step3_indicator;
      TextView onboardingJtmigrationStep3Indicator = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationStep3Indicator == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_steps;
      TextView onboardingJtmigrationSteps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationSteps == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_subtitle;
      TextView onboardingJtmigrationSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationSubtitle == null) {
        break missingId;
      }

      id = R.id.onboarding_jtmigration_title;
      TextView onboardingJtmigrationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingJtmigrationTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_topheader_root;
      // Looked up as a plain View with no cast, because only the include's root is passed on to
      // the nested bind.
      View onboardingTopheaderRoot = ViewBindings.findChildViewById(rootView, id);
      if (onboardingTopheaderRoot == null) {
        break missingId;
      }
      // An exception from the nested bind is not caught here and leaves this method unchanged.
      OnboardingIncludeTopheaderBinding binding_onboardingTopheaderRoot = OnboardingIncludeTopheaderBinding.bind(onboardingTopheaderRoot);

      // Arguments must follow the constructor's parameter order exactly. Many parameters share the
      // TextView type, so swapping two compiles yet stores each view in the other's field.
      return new Onboarding05JtmigrationFragmentBinding((LinearLayout) rootView,
          onboardingJtmigrationGuidelineEnd, onboardingJtmigrationGuidelineStart,
          onboardingJtmigrationNext, onboardingJtmigrationNote, onboardingJtmigrationRoot,
          onboardingJtmigrationStep1, onboardingJtmigrationStep1Barrier,
          onboardingJtmigrationStep1Indicator, onboardingJtmigrationStep2,
          onboardingJtmigrationStep2Barrier, onboardingJtmigrationStep2Indicator,
          onboardingJtmigrationStep3, onboardingJtmigrationStep3Indicator, onboardingJtmigrationSteps,
          onboardingJtmigrationSubtitle, onboardingJtmigrationTitle, binding_onboardingTopheaderRoot);
    }
    // Converts the failing numeric id to its full resource name. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it. The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
