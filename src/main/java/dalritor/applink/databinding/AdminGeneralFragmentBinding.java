/*
 * Binds the admin_general_fragment layout to one final field per required view, so screen code can
 * reach every text, separator, share icon and button without its own findViewById calls. inflate
 * builds the view tree from the layout and hands its root to bind. bind checks each id in a fixed
 * sequence and only then calls the private constructor with the whole set. Either every field is
 * filled or bind throws, naming the first id it could not find, so a caller never holds a partly
 * bound object. The root ScrollView is exposed twice, through getRoot and through
 * adminGeneralRoot.
 */
package dalritor.applink.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;

import dalritor.applink.R;

public final class AdminGeneralFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; it is the very view bind was given,
   * narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields, constructor parameters and lookups in bind all follow the same order; most share the
   * type TextView, so a swap between bind's constructor call and the parameter list still compiles
   * but binds the wrong view.
   */
  @NonNull
  public final TextView adminGeneralAppInDebugMode;

  /**
   * Required separately from adminGeneralAppInDebugMode; bind looks up the plain id first and this
   * _value id right after it.
   */
  @NonNull
  public final TextView adminGeneralAppInDebugModeValue;

  @NonNull
  public final TextView adminGeneralAppInDevMode;

  @NonNull
  public final TextView adminGeneralAppInDevModeValue;

  @NonNull
  public final TextView adminGeneralBranch;

  @NonNull
  public final TextView adminGeneralBranchValue;

  @NonNull
  public final TextView adminGeneralBuildSettingsTitle;

  /**
   * Declared as plain View, so bind stores whatever class the layout uses for this id and cannot
   * fail on type here.
   */
  @NonNull
  public final View adminGeneralBuildSettingsTitleSeparator;

  /**
   * A ConstraintLayout Guideline, which positions other views and draws nothing; bind still
   * requires it and throws if the id is absent.
   */
  @NonNull
  public final Guideline adminGeneralCenter;

  /**
   * Found by id under the root; it is a separate view from the root ScrollView, which is not a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout adminGeneralContainer;

  @NonNull
  public final TextView adminGeneralCurrentlang;

  @NonNull
  public final TextView adminGeneralCurrentlangValue;

  @NonNull
  public final TextView adminGeneralDocVersion;

  @NonNull
  public final TextView adminGeneralDocVersionValue;

  @NonNull
  public final TextView adminGeneralFcmStatus;

  @NonNull
  public final TextView adminGeneralFcmStatusValue;

  /**
   * One of three required views under the fcm_token prefix: this TextView, the share ImageView and
   * the value TextView, looked up in that order.
   */
  @NonNull
  public final TextView adminGeneralFcmToken;

  /**
   * Typed as ImageView, so any ImageView subclass the layout places under this id passes the cast
   * in bind; a view of another class throws ClassCastException.
   */
  @NonNull
  public final ImageView adminGeneralFcmTokenShare;

  @NonNull
  public final TextView adminGeneralFcmTokenValue;

  @NonNull
  public final TextView adminGeneralLangRepo;

  @NonNull
  public final TextView adminGeneralLangRepoValue;

  @NonNull
  public final TextView adminGeneralLanguageTitle;

  @NonNull
  public final View adminGeneralLanguageTitleSeparator;

  @NonNull
  public final TextView adminGeneralMobileCloudDeviceId;

  /**
   * Same typing rule as adminGeneralFcmTokenShare: the view under this id must be an ImageView or
   * a subclass of it.
   */
  @NonNull
  public final ImageView adminGeneralMobileCloudDeviceIdShare;

  @NonNull
  public final TextView adminGeneralMobileCloudDeviceIdValue;

  @NonNull
  public final TextView adminGeneralMobileCloudTitle;

  @NonNull
  public final View adminGeneralMobileCloudTitleSeparator;

  /**
   * Not found by id but taken from the root itself in bind, so it is always the same object as
   * rootView and as getRoot's result.
   */
  @NonNull
  public final ScrollView adminGeneralRoot;

  /**
   * Requires MaterialButton or a subclass; a plain Button under this id fails the cast in bind
   * with ClassCastException.
   */
  @NonNull
  public final MaterialButton adminGeneralShareLogs;

  @NonNull
  public final TextView adminGeneralStatusTitle;

  @NonNull
  public final View adminGeneralStatusTitleSeparator;

  @NonNull
  public final TextView adminGeneralToolsTitle;

  @NonNull
  public final View adminGeneralToolsTitleSeparator;

  @NonNull
  public final TextView adminGeneralUserAgent;

  @NonNull
  public final TextView adminGeneralUserAgentValue;

  @NonNull
  public final TextView adminGeneralVariant;

  @NonNull
  public final TextView adminGeneralVariantValue;

  @NonNull
  public final TextView adminGeneralVersionCode;

  @NonNull
  public final TextView adminGeneralVersionCodeValue;

  @NonNull
  public final TextView adminGeneralVersionGit;

  @NonNull
  public final TextView adminGeneralVersionGitValue;

  @NonNull
  public final TextView adminGeneralVersionName;

  @NonNull
  public final TextView adminGeneralVersionNameValue;

  @NonNull
  public final TextView adminGeneralVersionTitle;

  @NonNull
  public final View adminGeneralVersionTitleSeparator;

  /**
   * Private and called only from bind after every lookup has succeeded, so each argument is
   * non-null; it stores references and does no lookup of its own.
   */
  private AdminGeneralFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView adminGeneralAppInDebugMode,
      @NonNull TextView adminGeneralAppInDebugModeValue,
      @NonNull TextView adminGeneralAppInDevMode, @NonNull TextView adminGeneralAppInDevModeValue,
      @NonNull TextView adminGeneralBranch, @NonNull TextView adminGeneralBranchValue,
      @NonNull TextView adminGeneralBuildSettingsTitle,
      @NonNull View adminGeneralBuildSettingsTitleSeparator, @NonNull Guideline adminGeneralCenter,
      @NonNull ConstraintLayout adminGeneralContainer, @NonNull TextView adminGeneralCurrentlang,
      @NonNull TextView adminGeneralCurrentlangValue, @NonNull TextView adminGeneralDocVersion,
      @NonNull TextView adminGeneralDocVersionValue, @NonNull TextView adminGeneralFcmStatus,
      @NonNull TextView adminGeneralFcmStatusValue, @NonNull TextView adminGeneralFcmToken,
      @NonNull ImageView adminGeneralFcmTokenShare, @NonNull TextView adminGeneralFcmTokenValue,
      @NonNull TextView adminGeneralLangRepo, @NonNull TextView adminGeneralLangRepoValue,
      @NonNull TextView adminGeneralLanguageTitle,
      @NonNull View adminGeneralLanguageTitleSeparator,
      @NonNull TextView adminGeneralMobileCloudDeviceId,
      @NonNull ImageView adminGeneralMobileCloudDeviceIdShare,
      @NonNull TextView adminGeneralMobileCloudDeviceIdValue,
      @NonNull TextView adminGeneralMobileCloudTitle,
      @NonNull View adminGeneralMobileCloudTitleSeparator, @NonNull ScrollView adminGeneralRoot,
      @NonNull MaterialButton adminGeneralShareLogs, @NonNull TextView adminGeneralStatusTitle,
      @NonNull View adminGeneralStatusTitleSeparator, @NonNull TextView adminGeneralToolsTitle,
      @NonNull View adminGeneralToolsTitleSeparator, @NonNull TextView adminGeneralUserAgent,
      @NonNull TextView adminGeneralUserAgentValue, @NonNull TextView adminGeneralVariant,
      @NonNull TextView adminGeneralVariantValue, @NonNull TextView adminGeneralVersionCode,
      @NonNull TextView adminGeneralVersionCodeValue, @NonNull TextView adminGeneralVersionGit,
      @NonNull TextView adminGeneralVersionGitValue, @NonNull TextView adminGeneralVersionName,
      @NonNull TextView adminGeneralVersionNameValue, @NonNull TextView adminGeneralVersionTitle,
      @NonNull View adminGeneralVersionTitleSeparator) {
    this.rootView = rootView;
    this.adminGeneralAppInDebugMode = adminGeneralAppInDebugMode;
    this.adminGeneralAppInDebugModeValue = adminGeneralAppInDebugModeValue;
    this.adminGeneralAppInDevMode = adminGeneralAppInDevMode;
    this.adminGeneralAppInDevModeValue = adminGeneralAppInDevModeValue;
    this.adminGeneralBranch = adminGeneralBranch;
    this.adminGeneralBranchValue = adminGeneralBranchValue;
    this.adminGeneralBuildSettingsTitle = adminGeneralBuildSettingsTitle;
    this.adminGeneralBuildSettingsTitleSeparator = adminGeneralBuildSettingsTitleSeparator;
    this.adminGeneralCenter = adminGeneralCenter;
    this.adminGeneralContainer = adminGeneralContainer;
    this.adminGeneralCurrentlang = adminGeneralCurrentlang;
    this.adminGeneralCurrentlangValue = adminGeneralCurrentlangValue;
    this.adminGeneralDocVersion = adminGeneralDocVersion;
    this.adminGeneralDocVersionValue = adminGeneralDocVersionValue;
    this.adminGeneralFcmStatus = adminGeneralFcmStatus;
    this.adminGeneralFcmStatusValue = adminGeneralFcmStatusValue;
    this.adminGeneralFcmToken = adminGeneralFcmToken;
    this.adminGeneralFcmTokenShare = adminGeneralFcmTokenShare;
    this.adminGeneralFcmTokenValue = adminGeneralFcmTokenValue;
    this.adminGeneralLangRepo = adminGeneralLangRepo;
    this.adminGeneralLangRepoValue = adminGeneralLangRepoValue;
    this.adminGeneralLanguageTitle = adminGeneralLanguageTitle;
    this.adminGeneralLanguageTitleSeparator = adminGeneralLanguageTitleSeparator;
    this.adminGeneralMobileCloudDeviceId = adminGeneralMobileCloudDeviceId;
    this.adminGeneralMobileCloudDeviceIdShare = adminGeneralMobileCloudDeviceIdShare;
    this.adminGeneralMobileCloudDeviceIdValue = adminGeneralMobileCloudDeviceIdValue;
    this.adminGeneralMobileCloudTitle = adminGeneralMobileCloudTitle;
    this.adminGeneralMobileCloudTitleSeparator = adminGeneralMobileCloudTitleSeparator;
    this.adminGeneralRoot = adminGeneralRoot;
    this.adminGeneralShareLogs = adminGeneralShareLogs;
    this.adminGeneralStatusTitle = adminGeneralStatusTitle;
    this.adminGeneralStatusTitleSeparator = adminGeneralStatusTitleSeparator;
    this.adminGeneralToolsTitle = adminGeneralToolsTitle;
    this.adminGeneralToolsTitleSeparator = adminGeneralToolsTitleSeparator;
    this.adminGeneralUserAgent = adminGeneralUserAgent;
    this.adminGeneralUserAgentValue = adminGeneralUserAgentValue;
    this.adminGeneralVariant = adminGeneralVariant;
    this.adminGeneralVariantValue = adminGeneralVariantValue;
    this.adminGeneralVersionCode = adminGeneralVersionCode;
    this.adminGeneralVersionCodeValue = adminGeneralVersionCodeValue;
    this.adminGeneralVersionGit = adminGeneralVersionGit;
    this.adminGeneralVersionGitValue = adminGeneralVersionGitValue;
    this.adminGeneralVersionName = adminGeneralVersionName;
    this.adminGeneralVersionNameValue = adminGeneralVersionNameValue;
    this.adminGeneralVersionTitle = adminGeneralVersionTitle;
    this.adminGeneralVersionTitleSeparator = adminGeneralVersionTitleSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Narrows ViewBinding's View return type to ScrollView, so callers can use scrolling methods
    // without casting.
    return rootView;
  }

  @NonNull
  public static AdminGeneralFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, so the root stays unattached and gets no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminGeneralFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true; the parent is passed only so
    // the inflater can create layout params suited to it.
    View root = inflater.inflate(R.layout.admin_general_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null; a null parent throws
      // NullPointerException at this call.
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Works on any root, not only one from inflate, e.g. a tree already inflated from this layout
   * elsewhere; the root must be a ScrollView or the cast for adminGeneralRoot throws
   * ClassCastException.
   */
  @NonNull
  public static AdminGeneralFragmentBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block can end only by break, because its last statement returns; the code after it
    // therefore runs only when a lookup came back null.
    missingId: {
      // Lookups run in alphabetical order of the id names, so when several views are missing the
      // one earliest in that order is reported, here starting with
      // admin_general_app_in_debug_mode.
      id = R.id.admin_general_app_in_debug_mode;
      // A view under this id that is not a TextView makes the cast throw ClassCastException, which
      // escapes bind instead of the missing-view exception.
      TextView adminGeneralAppInDebugMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralAppInDebugMode == null) {
        break missingId;
      }

      id = R.id.admin_general_app_in_debug_mode_value;
      TextView adminGeneralAppInDebugModeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralAppInDebugModeValue == null) {
        break missingId;
      }

      id = R.id.admin_general_app_in_dev_mode;
      TextView adminGeneralAppInDevMode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralAppInDevMode == null) {
        break missingId;
      }

      id = R.id.admin_general_app_in_dev_mode_value;
      TextView adminGeneralAppInDevModeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralAppInDevModeValue == null) {
        break missingId;
      }

      id = R.id.admin_general_branch;
      // Each label-and-_value pair is checked label first, so a layout lacking both reports the
      // label's id.
      TextView adminGeneralBranch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralBranch == null) {
        break missingId;
      }

      id = R.id.admin_general_branch_value;
      TextView adminGeneralBranchValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralBranchValue == null) {
        break missingId;
      }

      id = R.id.admin_general_build_settings_title;
      TextView adminGeneralBuildSettingsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralBuildSettingsTitle == null) {
        break missingId;
      }

      id = R.id.admin_general_build_settings_title_separator;
      // No cast for separators, since findChildViewById already returns View; only absence can
      // fail this step.
      View adminGeneralBuildSettingsTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralBuildSettingsTitleSeparator == null) {
        break missingId;
      }

      id = R.id.admin_general_center;
      // Casts to Guideline; any other class under admin_general_center throws ClassCastException.
      Guideline adminGeneralCenter = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralCenter == null) {
        break missingId;
      }

      id = R.id.admin_general_container;
      // Casts to ConstraintLayout; a container of another layout class under this id throws
      // ClassCastException.
      ConstraintLayout adminGeneralContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralContainer == null) {
        break missingId;
      }

      id = R.id.admin_general_currentlang;
      TextView adminGeneralCurrentlang = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralCurrentlang == null) {
        break missingId;
      }

      id = R.id.admin_general_currentlang_value;
      TextView adminGeneralCurrentlangValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralCurrentlangValue == null) {
        break missingId;
      }

      id = R.id.admin_general_doc_version;
      TextView adminGeneralDocVersion = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralDocVersion == null) {
        break missingId;
      }

      id = R.id.admin_general_doc_version_value;
      TextView adminGeneralDocVersionValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralDocVersionValue == null) {
        break missingId;
      }

      id = R.id.admin_general_fcm_status;
      TextView adminGeneralFcmStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralFcmStatus == null) {
        break missingId;
      }

      id = R.id.admin_general_fcm_status_value;
      TextView adminGeneralFcmStatusValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralFcmStatusValue == null) {
        break missingId;
      }

      id = R.id.admin_general_fcm_token;
      TextView adminGeneralFcmToken = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralFcmToken == null) {
        break missingId;
      }

      id = R.id.admin_general_fcm_token_share;
      // First of the two ImageView casts; the other is the mobile-cloud share view further down.
      ImageView adminGeneralFcmTokenShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralFcmTokenShare == null) {
        break missingId;
      }

      id = R.id.admin_general_fcm_token_value;
      TextView adminGeneralFcmTokenValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralFcmTokenValue == null) {
        break missingId;
      }

      id = R.id.admin_general_lang_repo;
      TextView adminGeneralLangRepo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralLangRepo == null) {
        break missingId;
      }

      id = R.id.admin_general_lang_repo_value;
      TextView adminGeneralLangRepoValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralLangRepoValue == null) {
        break missingId;
      }

      id = R.id.admin_general_language_title;
      TextView adminGeneralLanguageTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralLanguageTitle == null) {
        break missingId;
      }

      id = R.id.admin_general_language_title_separator;
      View adminGeneralLanguageTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralLanguageTitleSeparator == null) {
        break missingId;
      }

      id = R.id.admin_general_mobile_cloud_device_id;
      TextView adminGeneralMobileCloudDeviceId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralMobileCloudDeviceId == null) {
        break missingId;
      }

      id = R.id.admin_general_mobile_cloud_device_id_share;
      ImageView adminGeneralMobileCloudDeviceIdShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralMobileCloudDeviceIdShare == null) {
        break missingId;
      }

      id = R.id.admin_general_mobile_cloud_device_id_value;
      TextView adminGeneralMobileCloudDeviceIdValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralMobileCloudDeviceIdValue == null) {
        break missingId;
      }

      id = R.id.admin_general_mobile_cloud_title;
      TextView adminGeneralMobileCloudTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralMobileCloudTitle == null) {
        break missingId;
      }

      id = R.id.admin_general_mobile_cloud_title_separator;
      View adminGeneralMobileCloudTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralMobileCloudTitleSeparator == null) {
        break missingId;
      }

      // Taken from rootView itself with no lookup and no null check, between the mobile-cloud
      // separator and share-logs lookups; a root of another class throws here, after all earlier
      // lookups have passed.
      ScrollView adminGeneralRoot = (ScrollView) rootView;

      id = R.id.admin_general_share_logs;
      // Cast to MaterialButton; this is the only button in the layout that bind requires.
      MaterialButton adminGeneralShareLogs = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralShareLogs == null) {
        break missingId;
      }

      id = R.id.admin_general_status_title;
      TextView adminGeneralStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralStatusTitle == null) {
        break missingId;
      }

      id = R.id.admin_general_status_title_separator;
      View adminGeneralStatusTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralStatusTitleSeparator == null) {
        break missingId;
      }

      id = R.id.admin_general_tools_title;
      TextView adminGeneralToolsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralToolsTitle == null) {
        break missingId;
      }

      id = R.id.admin_general_tools_title_separator;
      View adminGeneralToolsTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralToolsTitleSeparator == null) {
        break missingId;
      }

      id = R.id.admin_general_user_agent;
      TextView adminGeneralUserAgent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralUserAgent == null) {
        break missingId;
      }

      id = R.id.admin_general_user_agent_value;
      TextView adminGeneralUserAgentValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralUserAgentValue == null) {
        break missingId;
      }

      id = R.id.admin_general_variant;
      TextView adminGeneralVariant = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralVariant == null) {
        break missingId;
      }

      id = R.id.admin_general_variant_value;
      TextView adminGeneralVariantValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralVariantValue == null) {
        break missingId;
      }

      id = R.id.admin_general_version_code;
      TextView adminGeneralVersionCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralVersionCode == null) {
        break missingId;
      }

      id = R.id.admin_general_version_code_value;
      TextView adminGeneralVersionCodeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralVersionCodeValue == null) {
        break missingId;
      }

      id = R.id.admin_general_version_git;
      TextView adminGeneralVersionGit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralVersionGit == null) {
        break missingId;
      }

      id = R.id.admin_general_version_git_value;
      TextView adminGeneralVersionGitValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralVersionGitValue == null) {
        break missingId;
      }

      id = R.id.admin_general_version_name;
      TextView adminGeneralVersionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralVersionName == null) {
        break missingId;
      }

      id = R.id.admin_general_version_name_value;
      TextView adminGeneralVersionNameValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralVersionNameValue == null) {
        break missingId;
      }

      id = R.id.admin_general_version_title;
      TextView adminGeneralVersionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralVersionTitle == null) {
        break missingId;
      }

      // Last lookup in the sequence; passing it means every required view was found.
      id = R.id.admin_general_version_title_separator;
      View adminGeneralVersionTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralVersionTitleSeparator == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and adminGeneralRoot
      // receive one object; arguments are positional and must stay in constructor parameter order.
      return new AdminGeneralFragmentBinding((ScrollView) rootView, adminGeneralAppInDebugMode,
          adminGeneralAppInDebugModeValue, adminGeneralAppInDevMode,
          adminGeneralAppInDevModeValue, adminGeneralBranch, adminGeneralBranchValue,
          adminGeneralBuildSettingsTitle, adminGeneralBuildSettingsTitleSeparator,
          adminGeneralCenter, adminGeneralContainer, adminGeneralCurrentlang,
          adminGeneralCurrentlangValue, adminGeneralDocVersion, adminGeneralDocVersionValue,
          adminGeneralFcmStatus, adminGeneralFcmStatusValue, adminGeneralFcmToken,
          adminGeneralFcmTokenShare, adminGeneralFcmTokenValue, adminGeneralLangRepo,
          adminGeneralLangRepoValue, adminGeneralLanguageTitle, adminGeneralLanguageTitleSeparator,
          adminGeneralMobileCloudDeviceId, adminGeneralMobileCloudDeviceIdShare,
          adminGeneralMobileCloudDeviceIdValue, adminGeneralMobileCloudTitle,
          adminGeneralMobileCloudTitleSeparator, adminGeneralRoot, adminGeneralShareLogs,
          adminGeneralStatusTitle, adminGeneralStatusTitleSeparator, adminGeneralToolsTitle,
          adminGeneralToolsTitleSeparator, adminGeneralUserAgent, adminGeneralUserAgentValue,
          adminGeneralVariant, adminGeneralVariantValue, adminGeneralVersionCode,
          adminGeneralVersionCodeValue, adminGeneralVersionGit, adminGeneralVersionGitValue,
          adminGeneralVersionName, adminGeneralVersionNameValue, adminGeneralVersionTitle,
          adminGeneralVersionTitleSeparator);
    }
    // getResourceName maps the int id back to its full name in the form package:type/entry, e.g.
    // ending in id/admin_general_share_logs when that button is the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name; only the first missing id is named,
    // so a layout lacking several shows them one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
