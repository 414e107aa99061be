/*
 * Gives typed access to the single link view of a layout whose views are inflated straight into a
 * caller's container. inflate adds those views to parent and then binds parent itself, so getRoot
 * returns the caller's container, not a view created here.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import dalritor.applink.base.widget.TextViewDalritor;
import dalritor.applink.profile.R;

/**
 * Binds the views of a layout with a <merge> root; the parent is the root view.
 */
@SuppressWarnings("unused")
public final class ProfileIncludeGotoaccountonwebBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextViewDalritor profileGotoaccountonweb;

  private ProfileIncludeGotoaccountonwebBinding(@NonNull View rootView,
      @NonNull TextViewDalritor profileGotoaccountonweb) {
    this.rootView = rootView;
    this.profileGotoaccountonweb = profileGotoaccountonweb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIncludeGotoaccountonwebBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before
    // inflating; a merge layout cannot be inflated without a root to attach to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.profile_include_gotoaccountonweb, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileIncludeGotoaccountonwebBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.profile_gotoaccountonweb;
      // Searches the children of rootView, so if bind is given a container that also holds other
      // content, the first match under any child is used.
      TextViewDalritor profileGotoaccountonweb = (TextViewDalritor) ViewBindings.findChildViewById(rootView, id);
      if (profileGotoaccountonweb == null) {
        break missingId;
      }

      return new ProfileIncludeGotoaccountonwebBinding(rootView, profileGotoaccountonweb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
