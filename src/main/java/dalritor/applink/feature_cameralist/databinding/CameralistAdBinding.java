/*
 * Wraps the cameralist_ad layout, whose root FrameLayout is itself the ad container, so bind does
 * no child lookups and cannot fail on a missing id.
 */
package dalritor.applink.feature_cameralist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;
import java.util.Objects;

public final class CameralistAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout cameralistAdcontainer;

  private CameralistAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout cameralistAdcontainer) {
    this.rootView = rootView;
    this.cameralistAdcontainer = cameralistAdcontainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameralistAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameralistAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, since the root is attached afterwards
    // with addView.
    View root = inflater.inflate(R.layout.cameralist_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameralistAdBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException whose message is rootView, before the
    // cast is reached.
    Objects.requireNonNull(rootView, "rootView");

    // The container field and getRoot return the same object, and a root that is not a FrameLayout
    // throws ClassCastException.
    FrameLayout cameralistAdcontainer = (FrameLayout) rootView;

    return new CameralistAdBinding((FrameLayout) rootView, cameralistAdcontainer);
  }
}
