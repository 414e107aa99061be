/*
 * Turns the admin_ad_fragment layout into a binding with a ScrollView root and fourteen typed,
 * non-null public views: four TextViews, a ConstraintLayout, two DalritorEditText inputs, two
 * TextInputLayouts, two MaterialButtons, a SwitchMaterial, a plain View and the root again.
 * inflate creates the tree and passes it to bind. bind looks up thirteen children by id beneath
 * the root, in a fixed order, and on the first failure throws with that id's resource name. The
 * constructor is private and only bind calls it, so every instance holds a fully resolved tree
 * whose fields never change.
 */
package dalritor.applink.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.R;
import dalritor.spykit.widget.DalritorEditText;

public final class AdminAdFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView adminAdAdTitle;

  /**
   * Must be a ConstraintLayout somewhere beneath the ScrollView root. The search reaches nested
   * views, not just direct children.
   */
  @NonNull
  public final ConstraintLayout adminAdContainer;

  /**
   * Holds the edit view itself. Its TextInputLayout container is a separate field, and in Material
   * text fields the container, not this view, carries hint and error display.
   */
  @NonNull
  public final DalritorEditText adminAdForceRemoteConfigRefresh;

  @NonNull
  public final TextInputLayout adminAdForceRemoteConfigRefreshContainer;

  @NonNull
  public final TextView adminAdForceRemoteConfigRefreshLabel;

  @NonNull
  public final MaterialButton adminAdForceRemoteConfigRefreshSet;

  @NonNull
  public final MaterialButton adminAdForceRemoteConfigSplashScreenAdSet;

  @NonNull
  public final DalritorEditText adminAdForceRemoteConfigSplashScreenAdTime;

  @NonNull
  public final TextInputLayout adminAdForceRemoteConfigSplashScreenAdTimeContainer;

  @NonNull
  public final TextView adminAdForceRemoteConfigSplashScreenAdTimeLabel;

  @NonNull
  public final SwitchMaterial adminAdForceSplashScreenAd;

  @NonNull
  public final TextView adminAdForceTitle;

  /**
   * Same object as rootView, filled by casting the root rather than by lookup.
   */
  @NonNull
  public final ScrollView adminAdRoot;

  /**
   * Declared as plain View, so bind applies no cast and any view class under this id satisfies it.
   */
  @NonNull
  public final View adminAdVersionTitleSeparator;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; the constructor stores them without checking again.
   */
  private AdminAdFragmentBinding(@NonNull ScrollView rootView, @NonNull TextView adminAdAdTitle,
      @NonNull ConstraintLayout adminAdContainer,
      @NonNull DalritorEditText adminAdForceRemoteConfigRefresh,
      @NonNull TextInputLayout adminAdForceRemoteConfigRefreshContainer,
      @NonNull TextView adminAdForceRemoteConfigRefreshLabel,
      @NonNull MaterialButton adminAdForceRemoteConfigRefreshSet,
      @NonNull MaterialButton adminAdForceRemoteConfigSplashScreenAdSet,
      @NonNull DalritorEditText adminAdForceRemoteConfigSplashScreenAdTime,
      @NonNull TextInputLayout adminAdForceRemoteConfigSplashScreenAdTimeContainer,
      @NonNull TextView adminAdForceRemoteConfigSplashScreenAdTimeLabel,
      @NonNull SwitchMaterial adminAdForceSplashScreenAd, @NonNull TextView adminAdForceTitle,
      @NonNull ScrollView adminAdRoot, @NonNull View adminAdVersionTitleSeparator) {
    this.rootView = rootView;
    this.adminAdAdTitle = adminAdAdTitle;
    this.adminAdContainer = adminAdContainer;
    this.adminAdForceRemoteConfigRefresh = adminAdForceRemoteConfigRefresh;
    this.adminAdForceRemoteConfigRefreshContainer = adminAdForceRemoteConfigRefreshContainer;
    this.adminAdForceRemoteConfigRefreshLabel = adminAdForceRemoteConfigRefreshLabel;
    this.adminAdForceRemoteConfigRefreshSet = adminAdForceRemoteConfigRefreshSet;
    this.adminAdForceRemoteConfigSplashScreenAdSet = adminAdForceRemoteConfigSplashScreenAdSet;
    this.adminAdForceRemoteConfigSplashScreenAdTime = adminAdForceRemoteConfigSplashScreenAdTime;
    this.adminAdForceRemoteConfigSplashScreenAdTimeContainer = adminAdForceRemoteConfigSplashScreenAdTimeContainer;
    this.adminAdForceRemoteConfigSplashScreenAdTimeLabel = adminAdForceRemoteConfigSplashScreenAdTimeLabel;
    this.adminAdForceSplashScreenAd = adminAdForceSplashScreenAd;
    this.adminAdForceTitle = adminAdForceTitle;
    this.adminAdRoot = adminAdRoot;
    this.adminAdVersionTitleSeparator = adminAdVersionTitleSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminAdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminAdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout parameters. Attaching happens below and
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.admin_ad_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminAdFragmentBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.admin_ad_ad_title;
      // id is overwritten before each lookup in this fixed order, so when several views are
      // missing the message names the earliest one, starting with admin_ad_ad_title.
      TextView adminAdAdTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdAdTitle == null) {
        break missingId;
      }

      id = R.id.admin_ad_container;
      // A different view class under this id throws ClassCastException here instead of the
      // missing-view NullPointerException.
      ConstraintLayout adminAdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminAdContainer == null) {
        break missingId;
      }

      id = R.id.admin_ad_force_remote_config_refresh;
      // The layout must declare DalritorEditText or a subclass here. Otherwise this cast throws
      // ClassCastException.
      DalritorEditText adminAdForceRemoteConfigRefresh = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (adminAdForceRemoteConfigRefresh == null) {
        break missingId;
      }

      id = R.id.admin_ad_force_remote_config_refresh_container;
      // Being a view group, this container can hold the edit field looked up above, and that field
      // is still found because the search reaches every depth below the root.
      TextInputLayout adminAdForceRemoteConfigRefreshContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminAdForceRemoteConfigRefreshContainer == null) {
        break missingId;
      }

      id = R.id.admin_ad_force_remote_config_refresh_label;
      TextView adminAdForceRemoteConfigRefreshLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdForceRemoteConfigRefreshLabel == null) {
        break missingId;
      }

      id = R.id.admin_ad_force_remote_config_refresh_set;
      MaterialButton adminAdForceRemoteConfigRefreshSet = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdForceRemoteConfigRefreshSet == null) {
        break missingId;
      }

      id = R.id.admin_ad_force_remote_config_splash_screen_ad_set;
      MaterialButton adminAdForceRemoteConfigSplashScreenAdSet = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdForceRemoteConfigSplashScreenAdSet == null) {
        break missingId;
      }

      id = R.id.admin_ad_force_remote_config_splash_screen_ad_time;
      DalritorEditText adminAdForceRemoteConfigSplashScreenAdTime = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (adminAdForceRemoteConfigSplashScreenAdTime == null) {
        break missingId;
      }

      id = R.id.admin_ad_force_remote_config_splash_screen_ad_time_container;
      TextInputLayout adminAdForceRemoteConfigSplashScreenAdTimeContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminAdForceRemoteConfigSplashScreenAdTimeContainer == null) {
        break missingId;
      }

      id = R.id.admin_ad_force_remote_config_splash_screen_ad_time_label;
      TextView adminAdForceRemoteConfigSplashScreenAdTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdForceRemoteConfigSplashScreenAdTimeLabel == null) {
        break missingId;
      }

      id = R.id.admin_ad_force_splash_screen_ad;
      // The view under this id must be SwitchMaterial or a subclass; a plain SwitchCompat or
      // Switch fails the cast.
      SwitchMaterial adminAdForceSplashScreenAd = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (adminAdForceSplashScreenAd == null) {
        break missingId;
      }

      id = R.id.admin_ad_force_title;
      TextView adminAdForceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdForceTitle == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ScrollView throws
      // ClassCastException here, before admin_ad_version_title_separator is checked; a missing
      // separator is then never reported.
      ScrollView adminAdRoot = (ScrollView) rootView;

      id = R.id.admin_ad_version_title_separator;
      // No cast is needed because findChildViewById already returns View.
      View adminAdVersionTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adminAdVersionTitleSeparator == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as adminAdRoot, and both are the same
      // ScrollView.
      return new AdminAdFragmentBinding((ScrollView) rootView, adminAdAdTitle, adminAdContainer,
          adminAdForceRemoteConfigRefresh, adminAdForceRemoteConfigRefreshContainer,
          adminAdForceRemoteConfigRefreshLabel, adminAdForceRemoteConfigRefreshSet,
          adminAdForceRemoteConfigSplashScreenAdSet, adminAdForceRemoteConfigSplashScreenAdTime,
          adminAdForceRemoteConfigSplashScreenAdTimeContainer,
          adminAdForceRemoteConfigSplashScreenAdTimeLabel, adminAdForceSplashScreenAd,
          adminAdForceTitle, adminAdRoot, adminAdVersionTitleSeparator);
    }
    // Reached only through a break. If admin_ad_force_title alone is absent, id still holds
    // R.id.admin_ad_force_title from its assignment, and the message ends with that name in
    // package:id/admin_ad_force_title form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout that disagrees with this binding fails at bind time,
    // before any field is read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
