/*
 * Binds the autologin_scan_activity layout, whose root is a BlockingFrameLayout holding a
 * FragmentContainerView, to typed fields. inflate produces the tree and bind casts the root, finds
 * the container by ID and stores both, throwing with the container's resource name when it is
 * absent.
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
public final class AutologinScanActivityBinding implements ViewBinding {

  @NonNull
  private final BlockingFrameLayout rootView;

  /**
   * Same object as rootView; bind assigns it by cast, not by lookup.
   */
  @NonNull
  public final BlockingFrameLayout autoScanActivityRoot;

  @NonNull
  public final FragmentContainerView autologinscanactivityFragmentcontainer;

  @NonNull
  public static AutologinScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutologinScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Unattached inflation returns the layout root; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.autologin_scan_activity, parent, false);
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

  private AutologinScanActivityBinding(@NonNull BlockingFrameLayout rootView,
      @NonNull BlockingFrameLayout autoScanActivityRoot,
      @NonNull FragmentContainerView autologinscanactivityFragmentcontainer) {
    this.rootView = rootView;
    this.autoScanActivityRoot = autoScanActivityRoot;
    this.autologinscanactivityFragmentcontainer = autologinscanactivityFragmentcontainer;
  }

  @NonNull
  public static AutologinScanActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is first set; this compiles because the block can only break after
      // id is assigned below, and a wrong root type ends here with ClassCastException instead of
      // the missing-ID message.
      BlockingFrameLayout autoScanActivityRoot = (BlockingFrameLayout) rootView;

      id = R.id.autologinscanactivity_fragmentcontainer;
      // Searches only below the root and yields null when no view carries this ID.
      FragmentContainerView autologinscanactivityFragmentcontainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (autologinscanactivityFragmentcontainer == null) {
        break missingId;
      }

      return new AutologinScanActivityBinding((BlockingFrameLayout) rootView, autoScanActivityRoot, autologinscanactivityFragmentcontainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
