/*
 * Binds the onboarding_activity layout, whose top view is a BlockingFrameLayout holding a
 * FragmentContainerView. inflate creates the view tree and passes it to bind, which looks up the
 * container by id and stores it with the root. If the container is absent, bind throws a
 * NullPointerException naming its id.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import dalritor.applink.onboarding.R;
import dalritor.spykit.touch.BlockingFrameLayout;

public final class OnboardingActivityBinding implements ViewBinding {

  @NonNull
  private final BlockingFrameLayout rootView;

  @NonNull
  public final FragmentContainerView onboardingFragmentcontainer;

  /**
   * Same object as rootView. This field is public, while rootView is private and reached through
   * getRoot.
   */
  @NonNull
  public final BlockingFrameLayout onboardingRoot;

  private OnboardingActivityBinding(@NonNull BlockingFrameLayout rootView,
      @NonNull FragmentContainerView onboardingFragmentcontainer,
      @NonNull BlockingFrameLayout onboardingRoot) {
    this.rootView = rootView;
    this.onboardingFragmentcontainer = onboardingFragmentcontainer;
    this.onboardingRoot = onboardingRoot;
  }

  @Override
  @NonNull
  public BlockingFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.onboarding_activity, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.onboarding_fragmentcontainer;
      FragmentContainerView onboardingFragmentcontainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingFragmentcontainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below
      // rootView. A root of another class fails this cast with ClassCastException.
      BlockingFrameLayout onboardingRoot = (BlockingFrameLayout) rootView;

      return new OnboardingActivityBinding((BlockingFrameLayout) rootView,
          onboardingFragmentcontainer, onboardingRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
