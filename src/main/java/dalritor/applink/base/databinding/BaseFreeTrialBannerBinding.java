/*
 * Inflates or wraps the base_free_trial_banner layout, a LinearLayout root holding two text views,
 * homeFreeTrialBannerBtn and homeFreeTrialBannerDesc. Both inflate overloads end in bind, which
 * finds each child by id and throws a NullPointerException naming the first missing id instead of
 * returning a partial object.
 */
package dalritor.applink.base.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.base.R;

public final class BaseFreeTrialBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeFreeTrialBannerBtn;

  @NonNull
  public final TextView homeFreeTrialBannerDesc;

  private BaseFreeTrialBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeFreeTrialBannerBtn, @NonNull TextView homeFreeTrialBannerDesc) {
    this.rootView = rootView;
    this.homeFreeTrialBannerBtn = homeFreeTrialBannerBtn;
    this.homeFreeTrialBannerDesc = homeFreeTrialBannerDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseFreeTrialBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseFreeTrialBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating, never by the inflater; when it is true,
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.base_free_trial_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseFreeTrialBannerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.home_free_trial_banner_btn;
      // btn is looked up before desc, so when both are missing the error names
      // home_free_trial_banner_btn.
      TextView homeFreeTrialBannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeFreeTrialBannerBtn == null) {
        break missingId;
      }

      id = R.id.home_free_trial_banner_desc;
      TextView homeFreeTrialBannerDesc = ViewBindings.findChildViewById(rootView, id);
      if (homeFreeTrialBannerDesc == null) {
        break missingId;
      }

      return new BaseFreeTrialBannerBinding((LinearLayout) rootView, homeFreeTrialBannerBtn,
          homeFreeTrialBannerDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
