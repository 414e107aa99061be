/*
 * Binds the profile_include_spydollars layout, whose content is inflated straight into a
 * caller-supplied parent, and exposes its single balance TextView. inflate adds the layout's views
 * to the parent and then runs bind on the parent itself, so the parent becomes the binding's root.
 * bind fails with a NullPointerException naming the id if the balance view cannot be found under
 * that root.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

/**
 * ProfileIncludeSpydollarsBinding represents layout profile_include_spydollars.xml
 */
public final class ProfileIncludeSpydollarsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView profileSpydollarsbalance;

  private ProfileIncludeSpydollarsBinding(@NonNull View rootView,
      @NonNull TextView profileSpydollarsbalance) {
    this.rootView = rootView;
    this.profileSpydollarsbalance = profileSpydollarsbalance;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIncludeSpydollarsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind is given
    // parent rather than a separate layout root.
    inflater.inflate(R.layout.profile_include_spydollars, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileIncludeSpydollarsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.profile_spydollarsbalance;
      TextView profileSpydollarsbalance = ViewBindings.findChildViewById(rootView, id);
      if (profileSpydollarsbalance == null) {
        break missingId;
      }

      // No cast is applied to the root, so any View type can serve as the binding's root.
      return new ProfileIncludeSpydollarsBinding(rootView, profileSpydollarsbalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
