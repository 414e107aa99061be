/*
 * Inflates or wraps the base_no_connection_banner layout, a ConstraintLayout root holding a
 * message text view and a progress bar. Both inflate overloads end in bind, which looks up the two
 * children by id in a fixed order and throws a NullPointerException naming the first absent id, so
 * no object exists with a missing view.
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

public final class BaseNoConnectionBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerNoconnection;

  @NonNull
  public final TextView bannerNoconnectionMsg;

  @NonNull
  public final ProgressBar bannerNoconnectionProgress;

  private BaseNoConnectionBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerNoconnection, @NonNull TextView bannerNoconnectionMsg,
      @NonNull ProgressBar bannerNoconnectionProgress) {
    this.rootView = rootView;
    // bannerNoconnection and rootView are the same view; bind passes the cast root for both.
    this.bannerNoconnection = bannerNoconnection;
    this.bannerNoconnectionMsg = bannerNoconnectionMsg;
    this.bannerNoconnectionProgress = bannerNoconnectionProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNoConnectionBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNoConnectionBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params; attaching happens
    // below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.base_no_connection_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNoConnectionBannerBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported.
      ConstraintLayout bannerNoconnection = (ConstraintLayout) rootView;

      id = R.id.banner_noconnection_msg;
      // If the message view is missing, id already holds banner_noconnection_msg, which the error
      // below reports.
      TextView bannerNoconnectionMsg = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionMsg == null) {
        break missingId;
      }

      id = R.id.banner_noconnection_progress;
      ProgressBar bannerNoconnectionProgress = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionProgress == null) {
        break missingId;
      }

      return new BaseNoConnectionBannerBinding((ConstraintLayout) rootView, bannerNoconnection,
          bannerNoconnectionMsg, bannerNoconnectionProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
