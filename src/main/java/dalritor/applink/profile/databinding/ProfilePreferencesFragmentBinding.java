/*
 * Maps the views of the profile_preferences_fragment layout onto typed final fields, so callers
 * reach each cell, label, value text and edit marker without their own findViewById calls. Both
 * inflate overloads inflate the layout and hand the tree to bind. bind looks up every required id
 * under the root, casts each hit to its declared type and wraps the no-connection banner in its
 * own BaseNoConnectionBannerBinding. Only bind calls the private constructor, and only after every
 * lookup has succeeded, so a finished instance never holds a null field. The first id that is not
 * found stops binding with a NullPointerException that names it.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.profile.R;

/**
 * Fields and constructor parameters are listed in alphabetical order of the view id names, so
 * related views such as profileModificationDateFormat and profileModificationTimeFormat end up far
 * apart; the constructor call at the end of bind depends on that same positional order.
 */
public final class ProfilePreferencesFragmentBinding implements ViewBinding {
  /**
   * The tree's outermost view, returned by getRoot; it is the object bind received, cast to
   * ConstraintLayout, not a view found by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the banner's binding rather than its View, so its inner views are reached through this
   * object; its root is the view found under R.id.bannerNoconnectionLevel2.
   */
  @NonNull
  public final BaseNoConnectionBannerBinding bannerNoconnectionLevel2;

  /**
   * The address row has three value texts (first line, second line, country) plus a label and an
   * edit-angle view; each is looked up separately by its own id under the layout root, not through
   * this cell.
   */
  @NonNull
  public final ConstraintLayout profileModificationAddressCell;

  @NonNull
  public final TextView profileModificationAddressCountry;

  /**
   * Edit-angle views are kept as plain View because bind does no cast on them, so any view type
   * under that id is accepted.
   */
  @NonNull
  public final View profileModificationAddressEditAngle;

  @NonNull
  public final TextView profileModificationAddressFirstLine;

  @NonNull
  public final TextView profileModificationAddressLabel;

  @NonNull
  public final TextView profileModificationAddressSecondLine;

  @NonNull
  public final TextView profileModificationCommunications;

  @NonNull
  public final ConstraintLayout profileModificationCommunicationsCell;

  @NonNull
  public final View profileModificationCommunicationsEditAngle;

  @NonNull
  public final TextView profileModificationCommunicationsLabel;

  /**
   * Stored as the stub itself rather than any content it may inflate; once a ViewStub is inflated
   * it leaves the hierarchy, so this reference then points to a view no longer in the tree.
   */
  @NonNull
  public final ViewStub profileModificationDataErrorRoot;

  /**
   * Along with profileModificationTimeFormat further down, one of two value texts that share the
   * date-time format cell, label and edit-angle view.
   */
  @NonNull
  public final TextView profileModificationDateFormat;

  @NonNull
  public final ConstraintLayout profileModificationDateTimeFormatCell;

  @NonNull
  public final View profileModificationDateTimeFormatEditAngle;

  @NonNull
  public final TextView profileModificationDateTimeFormatLabel;

  /**
   * The email group has a cell, value and label but, unlike the other cell groups declared here,
   * no edit-angle view field.
   */
  @NonNull
  public final TextView profileModificationEmail;

  @NonNull
  public final ConstraintLayout profileModificationEmailCell;

  @NonNull
  public final TextView profileModificationEmailLabel;

  /**
   * General, OtherParameters and LoginTitle are standalone TextViews with no matching Cell, Label
   * or angle field.
   */
  @NonNull
  public final TextView profileModificationGeneral;

  @NonNull
  public final TextView profileModificationLanguage;

  @NonNull
  public final ConstraintLayout profileModificationLanguageCell;

  @NonNull
  public final View profileModificationLanguageEditAngle;

  @NonNull
  public final TextView profileModificationLanguageLabel;

  @NonNull
  public final TextView profileModificationLoginTitle;

  @NonNull
  public final ConstraintLayout profileModificationMeasurementCell;

  @NonNull
  public final TextView profileModificationMeasurementUnit;

  @NonNull
  public final View profileModificationMeasurementUnitEditAngle;

  @NonNull
  public final TextView profileModificationMeasurementUnitLabel;

  @NonNull
  public final TextView profileModificationName;

  /**
   * Named NameAngle without Edit, matching R.id.profileModificationNameAngle, which bind reads
   * directly; the field and its id keep the same spelling.
   */
  @NonNull
  public final View profileModificationNameAngle;

  @NonNull
  public final ConstraintLayout profileModificationNameCell;

  @NonNull
  public final TextView profileModificationNameLabel;

  @NonNull
  public final TextView profileModificationOtherParameters;

  @NonNull
  public final TextView profileModificationPassword;

  @NonNull
  public final ConstraintLayout profileModificationPasswordCell;

  @NonNull
  public final View profileModificationPasswordEditAngle;

  @NonNull
  public final TextView profileModificationPasswordLabel;

  @NonNull
  public final TextView profileModificationPhonenumber;

  @NonNull
  public final View profileModificationPhonenumberEditAngle;

  @NonNull
  public final TextView profileModificationPhonenumberLabel;

  /**
   * Spelled Phonenumer, unlike its sibling fields, because bind reads it from
   * R.id.profileModificationPhonenumerCell; the field and the id it comes from share that
   * spelling.
   */
  @NonNull
  public final ConstraintLayout profileModificationPhonenumerCell;

  @NonNull
  public final TextView profileModificationPrivacyPreferences;

  @NonNull
  public final ConstraintLayout profileModificationPrivacyPreferencesCell;

  @NonNull
  public final View profileModificationPrivacyPreferencesEditAngle;

  @NonNull
  public final TextView profileModificationPrivacyPreferencesLabel;

  /**
   * A separate ConstraintLayout found by id beneath rootView, distinct from the outermost view
   * returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout profileModificationRoot;

  /**
   * bind casts the view under this id to ScrollView, so the layout must place a ScrollView or a
   * subclass there.
   */
  @NonNull
  public final ScrollView profileModificationScrollRoot;

  @NonNull
  public final TextView profileModificationTimeFormat;

  /**
   * Standalone TextView with no matching cell, label or angle field.
   */
  @NonNull
  public final TextView profileModificationUpdateNotAllowed;

  /**
   * Only bind calls this, after it has checked every view. Many parameters share the TextView or
   * ConstraintLayout type, so swapping two arguments still compiles but silently binds the wrong
   * view to a field.
   */
  private ProfilePreferencesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseNoConnectionBannerBinding bannerNoconnectionLevel2,
      @NonNull ConstraintLayout profileModificationAddressCell,
      @NonNull TextView profileModificationAddressCountry,
      @NonNull View profileModificationAddressEditAngle,
      @NonNull TextView profileModificationAddressFirstLine,
      @NonNull TextView profileModificationAddressLabel,
      @NonNull TextView profileModificationAddressSecondLine,
      @NonNull TextView profileModificationCommunications,
      @NonNull ConstraintLayout profileModificationCommunicationsCell,
      @NonNull View profileModificationCommunicationsEditAngle,
      @NonNull TextView profileModificationCommunicationsLabel,
      @NonNull ViewStub profileModificationDataErrorRoot,
      @NonNull TextView profileModificationDateFormat,
      @NonNull ConstraintLayout profileModificationDateTimeFormatCell,
      @NonNull View profileModificationDateTimeFormatEditAngle,
      @NonNull TextView profileModificationDateTimeFormatLabel,
      @NonNull TextView profileModificationEmail,
      @NonNull ConstraintLayout profileModificationEmailCell,
      @NonNull TextView profileModificationEmailLabel,
      @NonNull TextView profileModificationGeneral, @NonNull TextView profileModificationLanguage,
      @NonNull ConstraintLayout profileModificationLanguageCell,
      @NonNull View profileModificationLanguageEditAngle,
      @NonNull TextView profileModificationLanguageLabel,
      @NonNull TextView profileModificationLoginTitle,
      @NonNull ConstraintLayout profileModificationMeasurementCell,
      @NonNull TextView profileModificationMeasurementUnit,
      @NonNull View profileModificationMeasurementUnitEditAngle,
      @NonNull TextView profileModificationMeasurementUnitLabel,
      @NonNull TextView profileModificationName, @NonNull View profileModificationNameAngle,
      @NonNull ConstraintLayout profileModificationNameCell,
      @NonNull TextView profileModificationNameLabel,
      @NonNull TextView profileModificationOtherParameters,
      @NonNull TextView profileModificationPassword,
      @NonNull ConstraintLayout profileModificationPasswordCell,
      @NonNull View profileModificationPasswordEditAngle,
      @NonNull TextView profileModificationPasswordLabel,
      @NonNull TextView profileModificationPhonenumber,
      @NonNull View profileModificationPhonenumberEditAngle,
      @NonNull TextView profileModificationPhonenumberLabel,
      @NonNull ConstraintLayout profileModificationPhonenumerCell,
      @NonNull TextView profileModificationPrivacyPreferences,
      @NonNull ConstraintLayout profileModificationPrivacyPreferencesCell,
      @NonNull View profileModificationPrivacyPreferencesEditAngle,
      @NonNull TextView profileModificationPrivacyPreferencesLabel,
      @NonNull ConstraintLayout profileModificationRoot,
      @NonNull ScrollView profileModificationScrollRoot,
      @NonNull TextView profileModificationTimeFormat,
      @NonNull TextView profileModificationUpdateNotAllowed) {
    // Plain one-to-one copies with no further checks, relying on bind having rejected every null
    // before the call.
    this.rootView = rootView;
    this.bannerNoconnectionLevel2 = bannerNoconnectionLevel2;
    this.profileModificationAddressCell = profileModificationAddressCell;
    this.profileModificationAddressCountry = profileModificationAddressCountry;
    this.profileModificationAddressEditAngle = profileModificationAddressEditAngle;
    this.profileModificationAddressFirstLine = profileModificationAddressFirstLine;
    this.profileModificationAddressLabel = profileModificationAddressLabel;
    this.profileModificationAddressSecondLine = profileModificationAddressSecondLine;
    this.profileModificationCommunications = profileModificationCommunications;
    this.profileModificationCommunicationsCell = profileModificationCommunicationsCell;
    this.profileModificationCommunicationsEditAngle = profileModificationCommunicationsEditAngle;
    this.profileModificationCommunicationsLabel = profileModificationCommunicationsLabel;
    this.profileModificationDataErrorRoot = profileModificationDataErrorRoot;
    this.profileModificationDateFormat = profileModificationDateFormat;
    this.profileModificationDateTimeFormatCell = profileModificationDateTimeFormatCell;
    this.profileModificationDateTimeFormatEditAngle = profileModificationDateTimeFormatEditAngle;
    this.profileModificationDateTimeFormatLabel = profileModificationDateTimeFormatLabel;
    this.profileModificationEmail = profileModificationEmail;
    this.profileModificationEmailCell = profileModificationEmailCell;
    this.profileModificationEmailLabel = profileModificationEmailLabel;
    this.profileModificationGeneral = profileModificationGeneral;
    this.profileModificationLanguage = profileModificationLanguage;
    this.profileModificationLanguageCell = profileModificationLanguageCell;
    this.profileModificationLanguageEditAngle = profileModificationLanguageEditAngle;
    this.profileModificationLanguageLabel = profileModificationLanguageLabel;
    this.profileModificationLoginTitle = profileModificationLoginTitle;
    this.profileModificationMeasurementCell = profileModificationMeasurementCell;
    this.profileModificationMeasurementUnit = profileModificationMeasurementUnit;
    this.profileModificationMeasurementUnitEditAngle = profileModificationMeasurementUnitEditAngle;
    this.profileModificationMeasurementUnitLabel = profileModificationMeasurementUnitLabel;
    this.profileModificationName = profileModificationName;
    this.profileModificationNameAngle = profileModificationNameAngle;
    this.profileModificationNameCell = profileModificationNameCell;
    this.profileModificationNameLabel = profileModificationNameLabel;
    this.profileModificationOtherParameters = profileModificationOtherParameters;
    this.profileModificationPassword = profileModificationPassword;
    this.profileModificationPasswordCell = profileModificationPasswordCell;
    this.profileModificationPasswordEditAngle = profileModificationPasswordEditAngle;
    this.profileModificationPasswordLabel = profileModificationPasswordLabel;
    this.profileModificationPhonenumber = profileModificationPhonenumber;
    this.profileModificationPhonenumberEditAngle = profileModificationPhonenumberEditAngle;
    this.profileModificationPhonenumberLabel = profileModificationPhonenumberLabel;
    this.profileModificationPhonenumerCell = profileModificationPhonenumerCell;
    this.profileModificationPrivacyPreferences = profileModificationPrivacyPreferences;
    this.profileModificationPrivacyPreferencesCell = profileModificationPrivacyPreferencesCell;
    this.profileModificationPrivacyPreferencesEditAngle = profileModificationPrivacyPreferencesEditAngle;
    this.profileModificationPrivacyPreferencesLabel = profileModificationPrivacyPreferencesLabel;
    this.profileModificationRoot = profileModificationRoot;
    this.profileModificationScrollRoot = profileModificationScrollRoot;
    this.profileModificationTimeFormat = profileModificationTimeFormat;
    this.profileModificationUpdateNotAllowed = profileModificationUpdateNotAllowed;
  }

  /**
   * Returns the ConstraintLayout that bind received as its root, the same object the inflate
   * overloads produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout parameters are not resolved against any
   * container and the result is left unattached.
   */
  @NonNull
  public static ProfilePreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfilePreferencesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the layout's own root instead of the parent; the
    // parent, when given, still supplies layout parameters, and attaching happens afterwards via
    // addView only when requested.
    View root = inflater.inflate(R.layout.profile_preferences_fragment, parent, false);
    if (attachToParent) {
      // Adds the inflated root as the last child of parent before bind runs, so a later bind
      // failure still leaves the view attached.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids one by one in alphabetical order and stops at the first absent one, so when several
   * views are missing only the earliest is reported. For example, if both profileModificationEmail
   * and profileModificationName are absent, the error names profileModificationEmail because its
   * lookup comes first.
   */
  @NonNull
  public static ProfilePreferencesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return so control falls
    // through to the throw, with id still holding the id that failed.
    missingId: {
      id = R.id.bannerNoconnectionLevel2;
      // findChildViewById searches rootView's descendants and returns null when no view carries
      // the id, which the check below turns into a break.
      View bannerNoconnectionLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionLevel2 == null) {
        break missingId;
      }
      // Binding the banner here means a banner missing its own inner views fails inside
      // BaseNoConnectionBannerBinding.bind before any later id of this layout is checked.
      BaseNoConnectionBannerBinding bindingBannerNoconnectionLevel2 = BaseNoConnectionBannerBinding.bind(bannerNoconnectionLevel2);

      id = R.id.profileModificationAddressCell;
      // The cast runs before the null check: a view of another type under this id raises
      // ClassCastException rather than the missing-view error, while a null result passes the cast
      // unchanged.
      ConstraintLayout profileModificationAddressCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressCell == null) {
        break missingId;
      }

      id = R.id.profileModificationAddressCountry;
      TextView profileModificationAddressCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressCountry == null) {
        break missingId;
      }

      id = R.id.profileModificationAddressEditAngle;
      // No cast on edit-angle lookups, so only presence is checked.
      View profileModificationAddressEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressEditAngle == null) {
        break missingId;
      }

      id = R.id.profileModificationAddressFirstLine;
      TextView profileModificationAddressFirstLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressFirstLine == null) {
        break missingId;
      }

      id = R.id.profileModificationAddressLabel;
      TextView profileModificationAddressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressLabel == null) {
        break missingId;
      }

      id = R.id.profileModificationAddressSecondLine;
      TextView profileModificationAddressSecondLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressSecondLine == null) {
        break missingId;
      }

      id = R.id.profileModificationCommunications;
      TextView profileModificationCommunications = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCommunications == null) {
        break missingId;
      }

      id = R.id.profileModificationCommunicationsCell;
      ConstraintLayout profileModificationCommunicationsCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCommunicationsCell == null) {
        break missingId;
      }

      id = R.id.profileModificationCommunicationsEditAngle;
      View profileModificationCommunicationsEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCommunicationsEditAngle == null) {
        break missingId;
      }

      id = R.id.profileModificationCommunicationsLabel;
      TextView profileModificationCommunicationsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCommunicationsLabel == null) {
        break missingId;
      }

      id = R.id.profileModificationDataErrorRoot;
      // If the stub was inflated before bind runs, it is no longer in the tree and this id is
      // reported missing, so bind has to see the stub while it is still in place.
      ViewStub profileModificationDataErrorRoot = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDataErrorRoot == null) {
        break missingId;
      }

      id = R.id.profileModificationDateFormat;
      TextView profileModificationDateFormat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDateFormat == null) {
        break missingId;
      }

      id = R.id.profileModificationDateTimeFormatCell;
      ConstraintLayout profileModificationDateTimeFormatCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDateTimeFormatCell == null) {
        break missingId;
      }

      id = R.id.profileModificationDateTimeFormatEditAngle;
      View profileModificationDateTimeFormatEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDateTimeFormatEditAngle == null) {
        break missingId;
      }

      id = R.id.profileModificationDateTimeFormatLabel;
      TextView profileModificationDateTimeFormatLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDateTimeFormatLabel == null) {
        break missingId;
      }

      id = R.id.profileModificationEmail;
      TextView profileModificationEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationEmail == null) {
        break missingId;
      }

      id = R.id.profileModificationEmailCell;
      ConstraintLayout profileModificationEmailCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationEmailCell == null) {
        break missingId;
      }

      id = R.id.profileModificationEmailLabel;
      TextView profileModificationEmailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationEmailLabel == null) {
        break missingId;
      }

      id = R.id.profileModificationGeneral;
      TextView profileModificationGeneral = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationGeneral == null) {
        break missingId;
      }

      id = R.id.profileModificationLanguage;
      TextView profileModificationLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationLanguage == null) {
        break missingId;
      }

      id = R.id.profileModificationLanguageCell;
      ConstraintLayout profileModificationLanguageCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationLanguageCell == null) {
        break missingId;
      }

      id = R.id.profileModificationLanguageEditAngle;
      View profileModificationLanguageEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationLanguageEditAngle == null) {
        break missingId;
      }

      id = R.id.profileModificationLanguageLabel;
      TextView profileModificationLanguageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationLanguageLabel == null) {
        break missingId;
      }

      id = R.id.profileModificationLoginTitle;
      TextView profileModificationLoginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationLoginTitle == null) {
        break missingId;
      }

      id = R.id.profileModificationMeasurementCell;
      ConstraintLayout profileModificationMeasurementCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementCell == null) {
        break missingId;
      }

      id = R.id.profileModificationMeasurementUnit;
      TextView profileModificationMeasurementUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementUnit == null) {
        break missingId;
      }

      id = R.id.profileModificationMeasurementUnitEditAngle;
      View profileModificationMeasurementUnitEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementUnitEditAngle == null) {
        break missingId;
      }

      id = R.id.profileModificationMeasurementUnitLabel;
      TextView profileModificationMeasurementUnitLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementUnitLabel == null) {
        break missingId;
      }

      id = R.id.profileModificationName;
      TextView profileModificationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationName == null) {
        break missingId;
      }

      id = R.id.profileModificationNameAngle;
      View profileModificationNameAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameAngle == null) {
        break missingId;
      }

      id = R.id.profileModificationNameCell;
      ConstraintLayout profileModificationNameCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameCell == null) {
        break missingId;
      }

      id = R.id.profileModificationNameLabel;
      TextView profileModificationNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameLabel == null) {
        break missingId;
      }

      id = R.id.profileModificationOtherParameters;
      TextView profileModificationOtherParameters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationOtherParameters == null) {
        break missingId;
      }

      id = R.id.profileModificationPassword;
      TextView profileModificationPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPassword == null) {
        break missingId;
      }

      id = R.id.profileModificationPasswordCell;
      ConstraintLayout profileModificationPasswordCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPasswordCell == null) {
        break missingId;
      }

      id = R.id.profileModificationPasswordEditAngle;
      View profileModificationPasswordEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPasswordEditAngle == null) {
        break missingId;
      }

      id = R.id.profileModificationPasswordLabel;
      TextView profileModificationPasswordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPasswordLabel == null) {
        break missingId;
      }

      id = R.id.profileModificationPhonenumber;
      TextView profileModificationPhonenumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumber == null) {
        break missingId;
      }

      id = R.id.profileModificationPhonenumberEditAngle;
      View profileModificationPhonenumberEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumberEditAngle == null) {
        break missingId;
      }

      id = R.id.profileModificationPhonenumberLabel;
      TextView profileModificationPhonenumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumberLabel == null) {
        break missingId;
      }

      id = R.id.profileModificationPhonenumerCell;
      ConstraintLayout profileModificationPhonenumerCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumerCell == null) {
        break missingId;
      }

      id = R.id.profileModificationPrivacyPreferences;
      TextView profileModificationPrivacyPreferences = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPrivacyPreferences == null) {
        break missingId;
      }

      id = R.id.profileModificationPrivacyPreferencesCell;
      ConstraintLayout profileModificationPrivacyPreferencesCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPrivacyPreferencesCell == null) {
        break missingId;
      }

      id = R.id.profileModificationPrivacyPreferencesEditAngle;
      View profileModificationPrivacyPreferencesEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPrivacyPreferencesEditAngle == null) {
        break missingId;
      }

      id = R.id.profileModificationPrivacyPreferencesLabel;
      TextView profileModificationPrivacyPreferencesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPrivacyPreferencesLabel == null) {
        break missingId;
      }

      id = R.id.profileModificationRoot;
      // Searched among descendants only, so this matches an inner ConstraintLayout; the outermost
      // one reaches the constructor through the cast in the return below.
      ConstraintLayout profileModificationRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationRoot == null) {
        break missingId;
      }

      id = R.id.profileModificationScrollRoot;
      ScrollView profileModificationScrollRoot = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationScrollRoot == null) {
        break missingId;
      }

      id = R.id.profileModificationTimeFormat;
      TextView profileModificationTimeFormat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationTimeFormat == null) {
        break missingId;
      }

      // Last lookup; once it passes, every required view is non-null and the instance can be
      // built.
      id = R.id.profileModificationUpdateNotAllowed;
      TextView profileModificationUpdateNotAllowed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationUpdateNotAllowed == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all child lookups, so a root of
      // another type fails with ClassCastException even when every id was found. Argument order
      // must match the constructor's parameter order exactly.
      return new ProfilePreferencesFragmentBinding((ConstraintLayout) rootView,
          bindingBannerNoconnectionLevel2, profileModificationAddressCell,
          profileModificationAddressCountry, profileModificationAddressEditAngle,
          profileModificationAddressFirstLine, profileModificationAddressLabel,
          profileModificationAddressSecondLine, profileModificationCommunications,
          profileModificationCommunicationsCell, profileModificationCommunicationsEditAngle,
          profileModificationCommunicationsLabel, profileModificationDataErrorRoot,
          profileModificationDateFormat, profileModificationDateTimeFormatCell,
          profileModificationDateTimeFormatEditAngle, profileModificationDateTimeFormatLabel,
          profileModificationEmail, profileModificationEmailCell, profileModificationEmailLabel,
          profileModificationGeneral, profileModificationLanguage, profileModificationLanguageCell,
          profileModificationLanguageEditAngle, profileModificationLanguageLabel,
          profileModificationLoginTitle, profileModificationMeasurementCell,
          profileModificationMeasurementUnit, profileModificationMeasurementUnitEditAngle,
          profileModificationMeasurementUnitLabel, profileModificationName,
          profileModificationNameAngle, profileModificationNameCell, profileModificationNameLabel,
          profileModificationOtherParameters, profileModificationPassword,
          profileModificationPasswordCell, profileModificationPasswordEditAngle,
          profileModificationPasswordLabel, profileModificationPhonenumber,
          profileModificationPhonenumberEditAngle, profileModificationPhonenumberLabel,
          profileModificationPhonenumerCell, profileModificationPrivacyPreferences,
          profileModificationPrivacyPreferencesCell, profileModificationPrivacyPreferencesEditAngle,
          profileModificationPrivacyPreferencesLabel, profileModificationRoot,
          profileModificationScrollRoot, profileModificationTimeFormat,
          profileModificationUpdateNotAllowed);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so a missing email value view yields a name ending in
    // id/profileModificationEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned, and callers of inflate get no root back either, though with
    // attachToParent true the view has already been added to parent.
    throw new NullPointerException("Missing required view with ID: " + missingId);
  }
}
