/*
 * Binds the onboarding_include_topheader layout into one immutable holder of typed child
 * references. Both inflate overloads end in bind, so every instance is built by the same id
 * lookups. The no-connection banner child is not kept as a raw view: it is wrapped by
 * BaseNoConnectionBannerBinding.bind. The root is stored twice, as rootView and as
 * onboardingTopheaderRoot. A missing child stops binding with a NullPointerException that names
 * the id that was not found.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.onboarding.R;

public final class OnboardingIncludeTopheaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView onboardingHeaderBackImg;

  @NonNull
  public final TextView onboardingHeaderBackTitle;

  @NonNull
  public final View onboardingHeaderBackTouch;

  @NonNull
  public final View onboardingHeaderBottomseparator;

  @NonNull
  public final BaseNoConnectionBannerBinding onboardingNoConnectionBannerInclude;

  /**
   * Same object as rootView; bind casts the root it receives to ConstraintLayout and uses that
   * reference for both fields.
   */
  @NonNull
  public final ConstraintLayout onboardingTopheaderRoot;

  private OnboardingIncludeTopheaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView onboardingHeaderBackImg, @NonNull TextView onboardingHeaderBackTitle,
      @NonNull View onboardingHeaderBackTouch, @NonNull View onboardingHeaderBottomseparator,
      @NonNull BaseNoConnectionBannerBinding onboardingNoConnectionBannerInclude,
      @NonNull ConstraintLayout onboardingTopheaderRoot) {
    this.rootView = rootView;
    this.onboardingHeaderBackImg = onboardingHeaderBackImg;
    this.onboardingHeaderBackTitle = onboardingHeaderBackTitle;
    this.onboardingHeaderBackTouch = onboardingHeaderBackTouch;
    this.onboardingHeaderBottomseparator = onboardingHeaderBottomseparator;
    this.onboardingNoConnectionBannerInclude = onboardingNoConnectionBannerInclude;
    this.onboardingTopheaderRoot = onboardingTopheaderRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingIncludeTopheaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingIncludeTopheaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater derive layout params from parent while still
    // returning the layout's own root; attaching afterwards with addView keeps that root as what
    // bind receives. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.onboarding_include_topheader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingIncludeTopheaderBinding bind(@NonNull View rootView) {
    // Before each lookup id is set to the id being searched, so after a break it still names the
    // child that was not found.
    int id;
    missingId: {
      id = R.id.onboarding_header_back_img;
      ImageView onboardingHeaderBackImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderBackImg == null) {
        break missingId;
      }

      id = R.id.onboarding_header_back_title;
      TextView onboardingHeaderBackTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderBackTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_header_back_touch;
      View onboardingHeaderBackTouch = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderBackTouch == null) {
        break missingId;
      }

      id = R.id.onboarding_header_bottomseparator;
      View onboardingHeaderBottomseparator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderBottomseparator == null) {
        break missingId;
      }

      id = R.id.onboarding_no_connection_banner_include;
      View onboardingNoConnectionBannerInclude = ViewBindings.findChildViewById(rootView, id);
      if (onboardingNoConnectionBannerInclude == null) {
        break missingId;
      }
      // Only the wrapper built from the found view is stored; anything
      // BaseNoConnectionBannerBinding.bind throws leaves this method before the missing-id message
      // is built.
      BaseNoConnectionBannerBinding binding_onboardingNoConnectionBannerInclude = BaseNoConnectionBannerBinding.bind(onboardingNoConnectionBannerInclude);

      // Throws ClassCastException if the root is not a ConstraintLayout, and that failure is not
      // turned into the missing-id message.
      ConstraintLayout onboardingTopheaderRoot = (ConstraintLayout) rootView;

      return new OnboardingIncludeTopheaderBinding((ConstraintLayout) rootView,
          onboardingHeaderBackImg, onboardingHeaderBackTitle, onboardingHeaderBackTouch,
          onboardingHeaderBottomseparator, binding_onboardingNoConnectionBannerInclude,
          onboardingTopheaderRoot);
    }
    // Reached only through a break. If onboarding_header_back_touch is absent, the first two
    // lookups pass, id is left at R.id.onboarding_header_back_touch, and the message ends with its
    // full name in the form <package>:id/onboarding_header_back_touch. Lookups run in a fixed
    // order, so when several children are missing only the first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
