/*
 * Binds a layout whose root is a single TextView, so the binding holds only that root: inflate
 * inflates profile_spinner_item unattached and passes it to bind, which casts it.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.profile.R;

public final class ProfileSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ProfileSpinnerItemBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileSpinnerItemBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no child lookups; a null root fails with the
    // message rootView, and a non-TextView root fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ProfileSpinnerItemBinding((TextView) rootView);
  }
}
