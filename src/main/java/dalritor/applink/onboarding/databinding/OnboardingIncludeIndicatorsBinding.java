/*
 * Binds the onboarding_include_indicators layout, whose ConstraintLayout root holds four indicator
 * texts, a fifth view and an end barrier. bind accepts any View, and inflate calls it after
 * creating the layout. It casts the root first, then looks up the children in order. It stops at
 * the first child not found and throws a NullPointerException naming it. Otherwise it builds an
 * instance that holds the root under two fields and each child once.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.onboarding.R;

public final class OnboardingIncludeIndicatorsBinding implements ViewBinding {

  /**
   * The layout's top view and the value getRoot returns. It is the same object as
   * onboardingIndicators.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public alias of rootView, taken from the same rootView by a cast rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout onboardingIndicators;

  @NonNull
  public final TextView onboardingIndicators1;

  @NonNull
  public final TextView onboardingIndicators2;

  @NonNull
  public final TextView onboardingIndicators3;

  @NonNull
  public final TextView onboardingIndicators4;

  /**
   * Typed as plain View, unlike the four TextView indicators, so any view class with this id is
   * accepted.
   */
  @NonNull
  public final View onboardingIndicators5;

  @NonNull
  public final Barrier onboardingIndicatorsEndbarrier;

  private OnboardingIncludeIndicatorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout onboardingIndicators,
      @NonNull TextView onboardingIndicators1,
      @NonNull TextView onboardingIndicators2,
      @NonNull TextView onboardingIndicators3,
      @NonNull TextView onboardingIndicators4,
      @NonNull View onboardingIndicators5,
      @NonNull Barrier onboardingIndicatorsEndbarrier) {
    this.rootView = rootView;
    this.onboardingIndicators = onboardingIndicators;
    this.onboardingIndicators1 = onboardingIndicators1;
    this.onboardingIndicators2 = onboardingIndicators2;
    this.onboardingIndicators3 = onboardingIndicators3;
    this.onboardingIndicators4 = onboardingIndicators4;
    this.onboardingIndicators5 = onboardingIndicators5;
    this.onboardingIndicatorsEndbarrier = onboardingIndicatorsEndbarrier;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingIncludeIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingIncludeIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_include_indicators, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingIncludeIndicatorsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a ConstraintLayout fails here with
      // ClassCastException before any child is checked.
      ConstraintLayout onboardingIndicators = (ConstraintLayout) rootView;

      // Each lookup sets id first, so a break leaves the failing id for the message. If indicators
      // 2 and 3 are both absent, only the id of 2 is reported.
      id = R.id.onboarding_indicators_1;
      TextView onboardingIndicators1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingIndicators1 == null) {
        break missingId;
      }

      id = R.id.onboarding_indicators_2;
      TextView onboardingIndicators2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingIndicators2 == null) {
        break missingId;
      }

      id = R.id.onboarding_indicators_3;
      TextView onboardingIndicators3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingIndicators3 == null) {
        break missingId;
      }

      id = R.id.onboarding_indicators_4;
      TextView onboardingIndicators4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingIndicators4 == null) {
        break missingId;
      }

      id = R.id.onboarding_indicators_5;
      // No cast follows, so only absence can fail this lookup, never the view's class.
      View onboardingIndicators5 = ViewBindings.findChildViewById(rootView, id);
      if (onboardingIndicators5 == null) {
        break missingId;
      }

      id = R.id.onboarding_indicators_endbarrier;
      // The end barrier is checked last. A barrier of another class under this id throws
      // ClassCastException from the cast.
      Barrier onboardingIndicatorsEndbarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (onboardingIndicatorsEndbarrier == null) {
        break missingId;
      }

      // The rootView cast here succeeds whenever the first cast did, since both cast the same
      // object to the same class.
      return new OnboardingIncludeIndicatorsBinding((ConstraintLayout) rootView,
          onboardingIndicators, onboardingIndicators1, onboardingIndicators2,
          onboardingIndicators3, onboardingIndicators4, onboardingIndicators5,
          onboardingIndicatorsEndbarrier);
    }
    // Builds the message from the full resource name of the failing id. getResourceName throws
    // Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
