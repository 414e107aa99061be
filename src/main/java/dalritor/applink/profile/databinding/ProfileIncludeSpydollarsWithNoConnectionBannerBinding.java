/*
 * Binds the profile_include_spydollars_with_no_connection_banner layout, whose views are inflated
 * directly into a required parent that then serves as the binding's root. Only one child, the
 * balance TextView, is looked up; if it is absent, bind throws NullPointerException naming its
 * resource.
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
 * ProfileIncludeSpydollarsWithNoConnectionBannerBinding represents layout
 * profile_include_spydollars_with_no_connection_banner.xml
 */
public final class ProfileIncludeSpydollarsWithNoConnectionBannerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView profileSpydollarsbalance;

  private ProfileIncludeSpydollarsWithNoConnectionBannerBinding(@NonNull View rootView,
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
  public static ProfileIncludeSpydollarsWithNoConnectionBannerBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is both the inflation target and the root passed to bind, so a null parent stops
    // here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.profile_include_spydollars_with_no_connection_banner, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileIncludeSpydollarsWithNoConnectionBannerBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This id is shared with ProfileIncludeSpydollarsBinding. Because the search runs from the
      // parent, any view with this id under that parent satisfies it, not only one that came from
      // this layout.
      id = R.id.profile_spydollarsbalance;
      TextView profileSpydollarsbalance = ViewBindings.findChildViewById(rootView, id);
      if (profileSpydollarsbalance == null) {
        break missingId;
      }

      return new ProfileIncludeSpydollarsWithNoConnectionBannerBinding(rootView,
          profileSpydollarsbalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
