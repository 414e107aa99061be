/*
 * Binds the login_activity layout, a BlockingFrameLayout root around a FragmentContainerView, to
 * typed fields. bind finds the container by ID, takes the root itself as loginactivityRoot and
 * builds the binding, so the only failure it can report by name is a missing container.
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

@SuppressWarnings("unused")
public final class LoginActivityBinding implements ViewBinding {

  @NonNull
  private final BlockingFrameLayout rootView;

  @NonNull
  public final FragmentContainerView loginactivityFragmentcontainer;

  /**
   * Same object as rootView, assigned by cast in bind.
   */
  @NonNull
  public final BlockingFrameLayout loginactivityRoot;

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation keeps the returned view the layout root rather than parent; parent, if
    // given, still sets its layout params.
    View root = inflater.inflate(R.layout.login_activity, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public BlockingFrameLayout getRoot() {
    return rootView;
  }

  private LoginActivityBinding(@NonNull BlockingFrameLayout rootView,
      @NonNull FragmentContainerView loginactivityFragmentcontainer,
      @NonNull BlockingFrameLayout loginactivityRoot) {
    this.rootView = rootView;
    this.loginactivityFragmentcontainer = loginactivityFragmentcontainer;
    this.loginactivityRoot = loginactivityRoot;
  }

  @NonNull
  public static LoginActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loginactivity_fragmentcontainer;
      // Searches below the root only; null here sends control to the throw with this ID's resource
      // name, and a view of another type throws ClassCastException.
      FragmentContainerView loginactivityFragmentcontainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (loginactivityFragmentcontainer == null) {
        break missingId;
      }

      BlockingFrameLayout loginactivityRoot = (BlockingFrameLayout) rootView;

      return new LoginActivityBinding((BlockingFrameLayout) rootView, loginactivityFragmentcontainer, loginactivityRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
