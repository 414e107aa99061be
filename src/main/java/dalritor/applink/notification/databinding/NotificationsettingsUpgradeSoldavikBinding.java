/*
 * Binds the notificationsettings_upgrade_soldavik layout, a LinearLayout root with an included
 * upsell view, to typed fields. bind locates the include by its ID and wraps it in a nested
 * UpsellItemBinding, so callers reach the included views through includeUpsell rather than through
 * fields of this class.
 */
package dalritor.applink.notification.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.base.databinding.UpsellItemBinding;
import dalritor.applink.notification.R;

@SuppressWarnings("unused")
public final class NotificationsettingsUpgradeSoldavikBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the include_upsell view, not the view itself; its own fields give
   * access to the included children.
   */
  @NonNull
  public final UpsellItemBinding includeUpsell;

  @NonNull
  public final LinearLayout notificationsettingsUpgradeSoldavik;

  @NonNull
  public static NotificationsettingsUpgradeSoldavikBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsettingsUpgradeSoldavikBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this layout's root, not parent.
    View root = inflater.inflate(R.layout.notificationsettings_upgrade_soldavik, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private NotificationsettingsUpgradeSoldavikBinding(@NonNull LinearLayout rootView,
      @NonNull UpsellItemBinding includeUpsell,
      @NonNull LinearLayout notificationsettingsUpgradeSoldavik) {
    this.rootView = rootView;
    this.includeUpsell = includeUpsell;
    this.notificationsettingsUpgradeSoldavik = notificationsettingsUpgradeSoldavik;
  }

  @NonNull
  public static NotificationsettingsUpgradeSoldavikBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include_upsell;
      // The include is found as a plain View so UpsellItemBinding.bind can cast and search it by
      // its own rules.
      View includeUpsell = ViewBindings.findChildViewById(rootView, id);
      if (includeUpsell == null) {
        break missingId;
      }
      UpsellItemBinding binding_includeUpsell = UpsellItemBinding.bind(includeUpsell);

      // Same object as rootView, cast rather than looked up; the only ID this method can report
      // missing is include_upsell.
      LinearLayout notificationsettingsUpgradeSoldavik = (LinearLayout) rootView;

      return new NotificationsettingsUpgradeSoldavikBinding((LinearLayout) rootView, binding_includeUpsell, notificationsettingsUpgradeSoldavik);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
