/*
 * Wraps the scan_camerapermission_fragment layout, whose only bound view is its FrameLayout root,
 * held both as rootView and as scanCamerapermissionRoot.
 */
package dalritor.applink.onboarding.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.onboarding.R;

public final class ScanCamerapermissionFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout scanCamerapermissionRoot;

  private ScanCamerapermissionFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout scanCamerapermissionRoot) {
    this.rootView = rootView;
    this.scanCamerapermissionRoot = scanCamerapermissionRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanCamerapermissionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanCamerapermissionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the root with addView, so the layout root rather than
    // parent is passed to bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.scan_camerapermission_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanCamerapermissionFragmentBinding bind(@NonNull View rootView) {
    // No child lookup touches rootView here, and casting null succeeds, so without this check a
    // null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout scanCamerapermissionRoot = (FrameLayout) rootView;

    return new ScanCamerapermissionFragmentBinding((FrameLayout) rootView, scanCamerapermissionRoot);
  }
}
