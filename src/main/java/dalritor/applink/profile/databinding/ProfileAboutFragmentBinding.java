package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.base.widget.MaterialButton;
import dalritor.applink.profile.R;

public final class ProfileAboutFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton profileAboutAdminScreen;

  @NonNull
  public final TextView profileAboutCopyright;

  @NonNull
  public final TextView profileAboutDesigned;

  @NonNull
  public final TextView profileAboutEnvionmenturl;

  @NonNull
  public final TextView profileAboutPrivacypolicy;

  @NonNull
  public final ConstraintLayout profileAboutRoot;

  @NonNull
  public final View profileAboutSpacer;

  @NonNull
  public final TextView profileAboutTargetEnvironment;

  @NonNull
  public final TextView profileAboutTermsofuse;

  @NonNull
  public final TextView profileAboutVersion;

  /**
   * The constructor is private and bind is its only caller in this class, so every instance holds
   * eleven references that were each checked for null.
   */
  private ProfileAboutFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton profileAboutAdminScreen, @NonNull TextView profileAboutCopyright,
      @NonNull TextView profileAboutDesigned, @NonNull TextView profileAboutEnvionmenturl,
      @NonNull TextView profileAboutPrivacypolicy, @NonNull ConstraintLayout profileAboutRoot,
      @NonNull View profileAboutSpacer, @NonNull TextView profileAboutTargetEnvironment,
      @NonNull TextView profileAboutTermsofuse, @NonNull TextView profileAboutVersion) {
    this.rootView = rootView;
    this.profileAboutAdminScreen = profileAboutAdminScreen;
    this.profileAboutCopyright = profileAboutCopyright;
    this.profileAboutDesigned = profileAboutDesigned;
    this.profileAboutEnvionmenturl = profileAboutEnvionmenturl;
    this.profileAboutPrivacypolicy = profileAboutPrivacypolicy;
    this.profileAboutRoot = profileAboutRoot;
    this.profileAboutSpacer = profileAboutSpacer;
    this.profileAboutTargetEnvironment = profileAboutTargetEnvironment;
    this.profileAboutTermsofuse = profileAboutTermsofuse;
    this.profileAboutVersion = profileAboutVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileAboutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileAboutFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent only lends layout params. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.profile_about_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileAboutFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.profile_about_admin_screen;
      // A view under this id of another class throws ClassCastException here, not the missing-view
      // error.
      MaterialButton profileAboutAdminScreen = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (profileAboutAdminScreen == null) {
        break missingId;
      }

      id = R.id.profile_about_copyright;
      TextView profileAboutCopyright = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAboutCopyright == null) {
        break missingId;
      }

      id = R.id.profile_about_designed;
      TextView profileAboutDesigned = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAboutDesigned == null) {
        break missingId;
      }

      id = R.id.profile_about_envionmenturl;
      TextView profileAboutEnvionmenturl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAboutEnvionmenturl == null) {
        break missingId;
      }

      id = R.id.profile_about_privacypolicy;
      TextView profileAboutPrivacypolicy = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAboutPrivacypolicy == null) {
        break missingId;
      }

      // This alias is not a lookup and sets no id, so a failure in the next step names
      // profile_about_spacer.
      ConstraintLayout profileAboutRoot = (ConstraintLayout) rootView;

      id = R.id.profile_about_spacer;
      View profileAboutSpacer = ViewBindings.findChildViewById(rootView, id);
      if (profileAboutSpacer == null) {
        break missingId;
      }

      id = R.id.profile_about_target_environment;
      TextView profileAboutTargetEnvironment = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAboutTargetEnvironment == null) {
        break missingId;
      }

      id = R.id.profile_about_termsofuse;
      TextView profileAboutTermsofuse = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAboutTermsofuse == null) {
        break missingId;
      }

      // The version text is the last lookup, so the constructor runs only when all nine ids,
      // checked in this order, have resolved.
      id = R.id.profile_about_version;
      TextView profileAboutVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAboutVersion == null) {
        break missingId;
      }

      return new ProfileAboutFragmentBinding((ConstraintLayout) rootView,
          profileAboutAdminScreen, profileAboutCopyright, profileAboutDesigned,
          profileAboutEnvionmenturl, profileAboutPrivacypolicy, profileAboutRoot,
          profileAboutSpacer, profileAboutTargetEnvironment, profileAboutTermsofuse,
          profileAboutVersion);
    }
    // For example, a layout without profile_about_termsofuse yields a message ending in
    // id/profile_about_termsofuse, and no partially filled binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
