/*
 * Binds the views of a header layout whose children are inflated straight into a caller's parent
 * instead of under a root of their own. inflate adds the layout to parent and then binds against
 * parent, so rootView and getRoot() are that parent, not a view from this layout. bind checks each
 * required id in turn, throws on the first one missing, and keeps the no-connection banner include
 * as its own binding.
 */
package dalritor.applink.onboarding.databinding;


import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.onboarding.R;

public final class LoginIncludeHeaderBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the caller's parent, which is why it is
   * typed as a plain View.
   */
  private final View rootView;

  public final BaseNoConnectionBannerBinding loginNoConnectionBannerInclude;

  public final ImageView onboardingHeaderBackImg;

  public final TextView onboardingHeaderBackTitle;

  public final View onboardingHeaderBackTouch;

  public final View onboardingHeaderBottomseparator;

  private LoginIncludeHeaderBinding(View rootView,
      BaseNoConnectionBannerBinding loginNoConnectionBannerInclude,
      ImageView onboardingHeaderBackImg, TextView onboardingHeaderBackTitle,
      View onboardingHeaderBackTouch, View onboardingHeaderBottomseparator) {
    this.rootView = rootView;
    this.loginNoConnectionBannerInclude = loginNoConnectionBannerInclude;
    this.onboardingHeaderBackImg = onboardingHeaderBackImg;
    this.onboardingHeaderBackTitle = onboardingHeaderBackTitle;
    this.onboardingHeaderBackTouch = onboardingHeaderBackTouch;
    this.onboardingHeaderBottomseparator = onboardingHeaderBottomseparator;
  }

  /**
   * The banner is bound before the header's own views are looked up, so a view missing inside the
   * banner throws from its binding before any later id here is checked.
   */
  public static LoginIncludeHeaderBinding bind(View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.login_no_connection_banner_include;
      View loginNoConnectionBannerInclude = ViewBindings.findChildViewById(rootView, id);
      if (loginNoConnectionBannerInclude == null) {
        break missingId;
      }
      BaseNoConnectionBannerBinding binding_loginNoConnectionBannerInclude = BaseNoConnectionBannerBinding.bind(loginNoConnectionBannerInclude);

      id = R.id.onboarding_header_back_img;
      ImageView onboardingHeaderBackImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderBackImg == null) {
        break missingId;
      }

      id = R.id.onboarding_header_back_title;
      TextView onboardingHeaderBackTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderBackTitle == null) {
        break missingId;
      }

      id = R.id.onboarding_header_back_touch;
      View onboardingHeaderBackTouch = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderBackTouch == null) {
        break missingId;
      }

      id = R.id.onboarding_header_bottomseparator;
      View onboardingHeaderBottomseparator = ViewBindings.findChildViewById(rootView, id);
      if (onboardingHeaderBottomseparator == null) {
        break missingId;
      }

      return new LoginIncludeHeaderBinding(rootView, binding_loginNoConnectionBannerInclude,
          onboardingHeaderBackImg, onboardingHeaderBackTitle, onboardingHeaderBackTouch,
          onboardingHeaderBottomseparator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static LoginIncludeHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // This layout exists only inside a parent, and bind runs against that parent, so a null parent
    // is refused up front.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this attaches the layout's children to parent. The returned view is
    // not used; bind(parent) searches all of parent's children, so an id that also appears
    // elsewhere in parent could resolve to that other view.
    inflater.inflate(R.layout.login_include_header, parent);
    return bind(parent);
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
