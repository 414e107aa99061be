/*
 * Wraps the base_spinner_item layout, whose root is itself the only bound view: a TextView stored
 * both as rootView and as text1. bind does no child lookup, so the one failure it reports itself
 * is a null root.
 */
package dalritor.applink.base.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.base.R;

public final class BaseSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private BaseSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSpinnerItemBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast could run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // text1 is the root itself; the cast throws ClassCastException if the root is not a TextView.
    TextView text1 = (TextView) rootView;

    return new BaseSpinnerItemBinding((TextView) rootView, text1);
  }
}
