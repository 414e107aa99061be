/*
 * Binds the home_toolbar layout, whose AppBarLayout root contains a toolbar, an included
 * no-connection banner and a ViewStub. HomeActivityBinding.bind calls bind on the view it finds
 * under home_appbar_include, so these lookups also decide whether the home activity binding
 * succeeds. The inflate overloads serve standalone use and end in the same bind.
 */
package dalritor.applink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import dalritor.applink.R;
import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;

public final class HomeToolbarBinding implements ViewBinding {
  private final AppBarLayout rootView;

  /**
   * Wraps the included banner in its own binding, created by BaseNoConnectionBannerBinding.bind.
   * Any exception from that call propagates out of bind unchanged.
   */
  public final BaseNoConnectionBannerBinding bannerNoconnection;

  public final Toolbar headerToolbar;

  public final AppBarLayout homeAppbarInclude;

  /**
   * Kept as the stub itself. bind must run before the stub is inflated, because inflating a
   * ViewStub removes it from the hierarchy and this lookup would then fail.
   */
  public final ViewStub homeSoftkillBanner;

  private HomeToolbarBinding(AppBarLayout rootView,
      BaseNoConnectionBannerBinding bannerNoconnection, Toolbar headerToolbar,
      AppBarLayout homeAppbarInclude, ViewStub homeSoftkillBanner) {
    this.rootView = rootView;
    this.bannerNoconnection = bannerNoconnection;
    this.headerToolbar = headerToolbar;
    this.homeAppbarInclude = homeAppbarInclude;
    this.homeSoftkillBanner = homeSoftkillBanner;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  public static HomeToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HomeToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeToolbarBinding bind(View rootView) {
    int id;
    // A failed lookup breaks to the throw with id set to the view just tried. banner_noconnection
    // is checked and bound before header_toolbar, so a fault in the banner is reported first.
    missingId: {
      id = R.id.banner_noconnection;
      View bannerNoconnection = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnection == null) {
        break missingId;
      }
      BaseNoConnectionBannerBinding binding_bannerNoconnection = BaseNoConnectionBannerBinding.bind(bannerNoconnection);

      id = R.id.header_toolbar;
      Toolbar headerToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (headerToolbar == null) {
        break missingId;
      }

      // The root also serves as homeAppbarInclude, so that field and getRoot return the same
      // AppBarLayout.
      AppBarLayout homeAppbarInclude = (AppBarLayout) rootView;

      id = R.id.home_softkill_banner;
      ViewStub homeSoftkillBanner = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (homeSoftkillBanner == null) {
        break missingId;
      }

      return new HomeToolbarBinding((AppBarLayout) rootView, binding_bannerNoconnection,
          headerToolbar, homeAppbarInclude, homeSoftkillBanner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
