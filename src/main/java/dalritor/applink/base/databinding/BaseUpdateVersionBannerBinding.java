/*
 * Inflates or wraps the base_update_version_banner layout, a LinearLayout root with two text views
 * whose ids use the home_softkill prefix. Both inflate overloads end in bind, which finds each
 * child by id and throws a NullPointerException naming the first missing id, so a built object has
 * every field set.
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

public final class BaseUpdateVersionBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeSoftkillBannerBtn;

  @NonNull
  public final TextView homeSoftkillBannerTitle;

  private BaseUpdateVersionBannerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeSoftkillBannerBtn, @NonNull TextView homeSoftkillBannerTitle) {
    this.rootView = rootView;
    this.homeSoftkillBannerBtn = homeSoftkillBannerBtn;
    this.homeSoftkillBannerTitle = homeSoftkillBannerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseUpdateVersionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseUpdateVersionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by hand below and throws at addView if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.base_update_version_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseUpdateVersionBannerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.home_softkill_banner_btn;
      // btn is checked before title, so if both are missing the error names
      // home_softkill_banner_btn.
      TextView homeSoftkillBannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeSoftkillBannerBtn == null) {
        break missingId;
      }

      id = R.id.home_softkill_banner_title;
      TextView homeSoftkillBannerTitle = ViewBindings.findChildViewById(rootView, id);
      if (homeSoftkillBannerTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new BaseUpdateVersionBannerBinding((LinearLayout) rootView, homeSoftkillBannerBtn,
          homeSoftkillBannerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
