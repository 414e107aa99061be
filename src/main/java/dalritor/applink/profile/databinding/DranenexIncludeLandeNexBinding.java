/*
 * Wraps three views of a banner layout that is inflated straight into a caller-supplied parent, so
 * the parent itself becomes the binding root. `inflate` adds the layout's children to that parent
 * and hands the parent to `bind`. `bind` looks up each required child by id, in a fixed order, and
 * fails fast on the first one absent.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import dalritor.applink.profile.R;

public final class DranenexIncludeLandeNexBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout dranenexBannerContainer;

  @NonNull
  public final TextView dranenexValdaRaBannerActionBtn;

  @NonNull
  public final TextView dranenexValdaRaBannerDesc;

  private DranenexIncludeLandeNexBinding(@NonNull View rootView,
      @NonNull LinearLayout dranenexBannerContainer,
      @NonNull TextView dranenexValdaRaBannerActionBtn,
      @NonNull TextView dranenexValdaRaBannerDesc) {
    this.rootView = rootView;
    this.dranenexBannerContainer = dranenexBannerContainer;
    this.dranenexValdaRaBannerActionBtn = dranenexValdaRaBannerActionBtn;
    this.dranenexValdaRaBannerDesc = dranenexValdaRaBannerDesc;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DranenexIncludeLandeNexBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The parent is mandatory because the layout's views are added into it and the parent is
    // returned as the root; there is no detached form of this binding.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so `bind` searches parent's
    // children rather than a new subtree.
    inflater.inflate(R.layout.dranenex_include_pre_purchase_plan, parent);
    return bind(parent);
  }

  @NonNull
  public static DranenexIncludeLandeNexBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before searching, so after a break `id` still holds the first
    // missing view's id. Lookup order is container, action button, then description.
    missingId: {
      id = R.id.dranenex_banner_container;
      LinearLayout dranenexBannerContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dranenexBannerContainer == null) {
        break missingId;
      }

      id = R.id.dranenex_pre_purchase_banner_action_btn;
      TextView dranenexValdaRaBannerActionBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dranenexValdaRaBannerActionBtn == null) {
        break missingId;
      }

      id = R.id.dranenex_pre_purchase_banner_desc;
      TextView dranenexValdaRaBannerDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dranenexValdaRaBannerDesc == null) {
        break missingId;
      }

      return new DranenexIncludeLandeNexBinding(rootView,
          dranenexBannerContainer, dranenexValdaRaBannerActionBtn,
          dranenexValdaRaBannerDesc);
    }
    // The id is turned into a readable resource name, in the "package:type/entry" form, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
