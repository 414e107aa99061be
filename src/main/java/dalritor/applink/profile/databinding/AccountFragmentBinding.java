/*
 * Gives typed references to the views of the account_fragment layout, so callers avoid repeated id
 * lookups. Both inflate variants build the view tree and pass its root to bind. bind resolves each
 * required child and binds the account, profile and no-connection banner sections through their
 * own binding classes. If any child is absent it fails at once with that child's id.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.profile.R;

public final class AccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AccountLayoutBinding accountLayout;

  @NonNull
  public final ConstraintLayout accountRoot;

  @NonNull
  public final BaseNoConnectionBannerBinding bannerNoconnectionLevel2;

  @NonNull
  public final ProfileLayoutBinding profileLayout;

  @NonNull
  public final ScrollView scrollView;

  private AccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AccountLayoutBinding accountLayout, @NonNull ConstraintLayout accountRoot,
      @NonNull BaseNoConnectionBannerBinding bannerNoconnectionLevel2,
      @NonNull ProfileLayoutBinding profileLayout, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.accountLayout = accountLayout;
    this.accountRoot = accountRoot;
    this.bannerNoconnectionLevel2 = bannerNoconnectionLevel2;
    this.profileLayout = profileLayout;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container
    // and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params and the
    // addView below does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.account_layout;
      View accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }
      // The nested bind searches only inside this child and stops this method with its own error.
      // A fault inside the account section is therefore reported before any later sibling is
      // checked.
      AccountLayoutBinding binding_accountLayout = AccountLayoutBinding.bind(accountLayout);

      ConstraintLayout accountRoot = (ConstraintLayout) rootView;

      id = R.id.banner_noconnection_level2;
      View bannerNoconnectionLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionLevel2 == null) {
        break missingId;
      }
      BaseNoConnectionBannerBinding binding_bannerNoconnectionLevel2 = BaseNoConnectionBannerBinding.bind(bannerNoconnectionLevel2);

      id = R.id.profile_layout;
      View profileLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileLayout == null) {
        break missingId;
      }
      ProfileLayoutBinding binding_profileLayout = ProfileLayoutBinding.bind(profileLayout);

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new AccountFragmentBinding((ConstraintLayout) rootView, binding_accountLayout,
          accountRoot, binding_bannerNoconnectionLevel2, binding_profileLayout, scrollView);
    }
    // For example, a layout without profile_layout yields a message ending in id/profile_layout,
    // and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
