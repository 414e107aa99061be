/*
 * Inflates or wraps the base_no_connection_banner_level2 layout, a ConstraintLayout root with a
 * message text view and a progress bar, all with level2 ids. bind looks up the two children by id
 * and throws a NullPointerException naming the first one it cannot find, so the four final fields
 * are set only when every view was found.
 */
package dalritor.applink.base.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.base.R;

public final class BaseNoConnectionBannerLevel2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerNoconnectionLevel2;

  @NonNull
  public final TextView bannerNoconnectionMsgLevel2;

  @NonNull
  public final ProgressBar bannerNoconnectionProgressLevel2;

  private BaseNoConnectionBannerLevel2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerNoconnectionLevel2,
      @NonNull TextView bannerNoconnectionMsgLevel2,
      @NonNull ProgressBar bannerNoconnectionProgressLevel2) {
    this.rootView = rootView;
    // bannerNoconnectionLevel2 is the root itself, the same object getRoot returns.
    this.bannerNoconnectionLevel2 = bannerNoconnectionLevel2;
    this.bannerNoconnectionMsgLevel2 = bannerNoconnectionMsgLevel2;
    this.bannerNoconnectionProgressLevel2 = bannerNoconnectionProgressLevel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNoConnectionBannerLevel2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNoConnectionBannerLevel2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params and attaching is done by hand; with attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.base_no_connection_banner_level2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNoConnectionBannerLevel2Binding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type throws ClassCastException rather
      // than a missing-view error.
      ConstraintLayout bannerNoconnectionLevel2 = (ConstraintLayout) rootView;

      id = R.id.banner_noconnection_msg_level2;
      TextView bannerNoconnectionMsgLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionMsgLevel2 == null) {
        break missingId;
      }

      id = R.id.banner_noconnection_progress_level2;
      // Progress is checked after message, so with both absent the message id is the one reported.
      ProgressBar bannerNoconnectionProgressLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionProgressLevel2 == null) {
        break missingId;
      }

      return new BaseNoConnectionBannerLevel2Binding((ConstraintLayout) rootView,
          bannerNoconnectionLevel2, bannerNoconnectionMsgLevel2, bannerNoconnectionProgressLevel2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
