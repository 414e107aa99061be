/*
 * Wraps the message_center_fragment layout, whose top view must be a ScrollView, and exposes that
 * one view both through getRoot and as profileRoot. Both inflate overloads end in bind, which can
 * also be called on a view inflated elsewhere.
 */
package dalritor.applink.feature_messge_center.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.feature_messge_center.R;

public final class MessageCenterFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ScrollView profileRoot;

  private MessageCenterFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ScrollView profileRoot) {
    this.rootView = rootView;
    this.profileRoot = profileRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageCenterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageCenterFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_center_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageCenterFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are needed because the root is the only bound view, so a root of another
    // class fails this cast with ClassCastException.
    ScrollView profileRoot = (ScrollView) rootView;

    return new MessageCenterFragmentBinding((ScrollView) rootView, profileRoot);
  }
}
