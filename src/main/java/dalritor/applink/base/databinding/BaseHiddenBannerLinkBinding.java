/*
 * Inflates or wraps the base_hidden_banner_link layout, a LinearLayout root with a single text
 * view, homeTransparentLinkBtn. bind finds that one child by id and throws a NullPointerException
 * with its resource name if it is absent, so a built object always holds both views.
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

public final class BaseHiddenBannerLinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView homeTransparentLinkBtn;

  private BaseHiddenBannerLinkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView homeTransparentLinkBtn) {
    this.rootView = rootView;
    this.homeTransparentLinkBtn = homeTransparentLinkBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseHiddenBannerLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseHiddenBannerLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand rather than by the inflater; parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.base_hidden_banner_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseHiddenBannerLinkBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.home_transparent_link_btn;
      TextView homeTransparentLinkBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeTransparentLinkBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new BaseHiddenBannerLinkBinding((LinearLayout) rootView, homeTransparentLinkBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
