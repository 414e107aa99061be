/*
 * Binds the admin_sharelogprogress layout, whose root ProgressBar is itself the only bound view.
 */
package dalritor.applink.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.R;

public final class AdminSharelogprogressBinding implements ViewBinding {
  @NonNull
  private final ProgressBar rootView;

  /**
   * Same object as rootView; bind assigns both from the one root.
   */
  @NonNull
  public final ProgressBar adminSharelogprogress;

  private AdminSharelogprogressBinding(@NonNull ProgressBar rootView,
      @NonNull ProgressBar adminSharelogprogress) {
    this.rootView = rootView;
    this.adminSharelogprogress = adminSharelogprogress;
  }

  @Override
  @NonNull
  public ProgressBar getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminSharelogprogressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminSharelogprogressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.admin_sharelogprogress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminSharelogprogressBinding bind(@NonNull View rootView) {
    // With no children to look up, this check and the cast below are the only ways bind can fail;
    // a null root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ProgressBar throws ClassCastException here.
    ProgressBar adminSharelogprogress = (ProgressBar) rootView;

    return new AdminSharelogprogressBinding((ProgressBar) rootView, adminSharelogprogress);
  }
}
