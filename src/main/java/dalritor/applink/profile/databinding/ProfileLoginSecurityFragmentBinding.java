/*
 * Holds typed references to the views of the profile_login_security_fragment layout, so callers
 * can reach them without their own id lookups. A caller either inflates the layout through one of
 * the two inflate methods or passes an already inflated root to bind. Both paths end in bind,
 * which looks up each required child by id, casts it to its declared type and passes all of them
 * to the private constructor. bind stops with a NullPointerException naming the first id it cannot
 * find, so an instance exists only when every listed view was present. Once built, the object does
 * not change, because every field is final and assigned once.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.profile.R;

/**
 * Implements ViewBinding so generic code can get the root through getRoot(). The public fields are
 * read directly. The only constructor is private and only bind calls it, so every instance comes
 * from bind or from the inflate methods that end in it.
 */
public final class ProfileLoginSecurityFragmentBinding implements ViewBinding {
  /**
   * Private backing field for getRoot(). It holds the same object that bind casts into
   * profileLoginSecurityRoot, so both always refer to one view.
   */
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included banner rather than a raw view. bind finds the view under
   * banner_noconnection_level2 and wraps it with BaseNoConnectionBannerBinding.bind, so the
   * banner's children are reached through this object.
   */
  public final BaseNoConnectionBannerBinding bannerNoconnectionLevel2;

  /**
   * Set from the root view by a cast rather than by an id lookup, which is why bind has no null
   * check for it. A root that is not a ConstraintLayout fails at that cast with a
   * ClassCastException.
   */
  public final ConstraintLayout profileLoginSecurityRoot;

  /**
   * Like every ...Cell field, this one is found by id and cast to ConstraintLayout in bind. bind
   * only checks for null results, so if the layout changes this view's class, bind throws
   * ClassCastException rather than the missing-view exception.
   */
  public final ConstraintLayout profileModificationAddressCell;

  public final TextView profileModificationAddressCountry;

  /**
   * Typed as plain View, as are the other ...EditAngle fields and profileModificationNameAngle.
   * bind applies no cast to these, so any view class in the layout is accepted, and callers that
   * need a subtype's API must cast the view themselves.
   */
  public final View profileModificationAddressEditAngle;

  public final TextView profileModificationAddressFirstLine;

  public final TextView profileModificationAddressLabel;

  public final TextView profileModificationAddressSecondLine;

  public final TextView profileModificationCommunications;

  public final ConstraintLayout profileModificationCommunicationsCell;

  public final View profileModificationCommunicationsEditAngle;

  public final TextView profileModificationCommunicationsLabel;

  /**
   * Holds the ViewStub itself. Once a ViewStub is inflated it removes itself from the hierarchy
   * and the inflated layout takes its place, so this field keeps pointing at the detached stub.
   * The inflated content must be taken from the View that the stub's inflate() returns.
   */
  public final ViewStub profileModificationDataErrorRoot;

  public final TextView profileModificationDateFormat;

  public final ConstraintLayout profileModificationDateTimeFormatCell;

  public final View profileModificationDateTimeFormatEditAngle;

  public final TextView profileModificationDateTimeFormatLabel;

  public final TextView profileModificationEmail;

  public final ConstraintLayout profileModificationEmailCell;

  public final TextView profileModificationEmailLabel;

  public final TextView profileModificationGeneral;

  public final TextView profileModificationLanguage;

  public final ConstraintLayout profileModificationLanguageCell;

  public final View profileModificationLanguageEditAngle;

  public final TextView profileModificationLanguageLabel;

  public final TextView profileModificationLoginTitle;

  public final ConstraintLayout profileModificationMeasurementCell;

  public final TextView profileModificationMeasurementUnit;

  public final View profileModificationMeasurementUnitEditAngle;

  public final TextView profileModificationMeasurementUnitLabel;

  public final TextView profileModificationName;

  public final View profileModificationNameAngle;

  public final ConstraintLayout profileModificationNameCell;

  public final TextView profileModificationNameLabel;

  public final TextView profileModificationOtherParameters;

  public final TextView profileModificationPassword;

  public final ConstraintLayout profileModificationPasswordCell;

  public final View profileModificationPasswordEditAngle;

  public final TextView profileModificationPasswordLabel;

  public final TextView profileModificationPhonenumber;

  public final View profileModificationPhonenumberEditAngle;

  public final TextView profileModificationPhonenumberLabel;

  /**
   * The name follows the id profile_modification_phonenumer_cell used in bind, which is spelled
   * differently from the phonenumber fields next to it. Code that refers to this cell must use
   * this spelling.
   */
  public final ConstraintLayout profileModificationPhonenumerCell;

  /**
   * Found by id among the root's descendants, so it is a different ConstraintLayout from
   * profileLoginSecurityRoot, even though both are named as roots.
   */
  public final ConstraintLayout profileModificationRoot;

  /**
   * Typed as ScrollView, so the cast in bind requires the layout to declare this id on a
   * ScrollView or a subclass of it.
   */
  public final ScrollView profileModificationScrollRoot;

  public final TextView profileModificationTimeFormat;

  public final TextView profileModificationUpdateNotAllowed;

  /**
   * Only bind calls this, passing its locals in exactly this parameter order. Many neighbouring
   * parameters share a type, so swapping two in either list still compiles but wires fields to the
   * wrong views; the two lists must always change together.
   */
  private ProfileLoginSecurityFragmentBinding(ConstraintLayout rootView,
      BaseNoConnectionBannerBinding bannerNoconnectionLevel2,
      ConstraintLayout profileLoginSecurityRoot,
      ConstraintLayout profileModificationAddressCell,
      TextView profileModificationAddressCountry,
      View profileModificationAddressEditAngle,
      TextView profileModificationAddressFirstLine,
      TextView profileModificationAddressLabel,
      TextView profileModificationAddressSecondLine,
      TextView profileModificationCommunications,
      ConstraintLayout profileModificationCommunicationsCell,
      View profileModificationCommunicationsEditAngle,
      TextView profileModificationCommunicationsLabel,
      ViewStub profileModificationDataErrorRoot,
      TextView profileModificationDateFormat,
      ConstraintLayout profileModificationDateTimeFormatCell,
      View profileModificationDateTimeFormatEditAngle,
      TextView profileModificationDateTimeFormatLabel,
      TextView profileModificationEmail,
      ConstraintLayout profileModificationEmailCell,
      TextView profileModificationEmailLabel,
      TextView profileModificationGeneral,
      TextView profileModificationLanguage,
      ConstraintLayout profileModificationLanguageCell,
      View profileModificationLanguageEditAngle,
      TextView profileModificationLanguageLabel,
      TextView profileModificationLoginTitle,
      ConstraintLayout profileModificationMeasurementCell,
      TextView profileModificationMeasurementUnit,
      View profileModificationMeasurementUnitEditAngle,
      TextView profileModificationMeasurementUnitLabel,
      TextView profileModificationName, View profileModificationNameAngle,
      ConstraintLayout profileModificationNameCell,
      TextView profileModificationNameLabel,
      TextView profileModificationOtherParameters,
      TextView profileModificationPassword,
      ConstraintLayout profileModificationPasswordCell,
      View profileModificationPasswordEditAngle,
      TextView profileModificationPasswordLabel,
      TextView profileModificationPhonenumber,
      View profileModificationPhonenumberEditAngle,
      TextView profileModificationPhonenumberLabel,
      ConstraintLayout profileModificationPhonenumerCell,
      ConstraintLayout profileModificationRoot,
      ScrollView profileModificationScrollRoot,
      TextView profileModificationTimeFormat,
      TextView profileModificationUpdateNotAllowed) {
    // Stored as given, with no null checks here. Non-null values depend on bind having checked
    // each lookup before calling this constructor.
    this.rootView = rootView;
    this.bannerNoconnectionLevel2 = bannerNoconnectionLevel2;
    this.profileLoginSecurityRoot = profileLoginSecurityRoot;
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
    this.profileModificationRoot = profileModificationRoot;
    this.profileModificationScrollRoot = profileModificationScrollRoot;
    this.profileModificationTimeFormat = profileModificationTimeFormat;
    this.profileModificationUpdateNotAllowed = profileModificationUpdateNotAllowed;
  }

  @Override
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, typed as ConstraintLayout because bind has already
    // cast it.
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. LayoutInflater then has no parent from
   * which to build layout parameters for the root element, and the returned root stays unattached
   * until the caller adds it somewhere.
   */
  public static ProfileLoginSecurityFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ProfileLoginSecurityFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater, even when the caller asked to attach. The parent is
    // still handed over so the root receives layout parameters that match that parent, while
    // attaching is done below by hand. With attach set to true, LayoutInflater would return the
    // parent instead of the inflated root, and bind would then receive the parent rather than this
    // layout's root.
    View root = inflater.inflate(R.layout.profile_login_security_fragment, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, because addView is
    // called on it directly.
    if (attachToParent) {
      // Attaching happens before bind runs, so if bind then throws for a missing view, the
      // inflated root stays added to parent.
      parent.addView(root);
    }
    // Both inflate overloads finish here, so bind's id checks cover inflated layouts exactly as
    // they cover roots passed to bind by other code.
    return bind(root);
  }

  /**
   * Works on a root that already exists and neither inflates nor attaches anything. The root must
   * be a ConstraintLayout for the casts below to succeed.
   */
  public static ProfileLoginSecurityFragmentBinding bind(View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labelled block used as a forward jump. Every failed lookup breaks out to the error code
    // after the closing brace. The only normal way out of the block is the return of the finished
    // binding, so the code after it runs only on failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so only one missing id is ever
      // reported. For example, if both profile_modification_address_cell and
      // profile_modification_email were absent, id would still hold the address cell's value when
      // the break happens, and only that name would appear in the message.
      id = R.id.banner_noconnection_level2;
      View bannerNoconnectionLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionLevel2 == null) {
        break missingId;
      }
      // The banner view is first checked for presence, and its own bind then builds the nested
      // binding from it. The raw banner view is not stored.
      BaseNoConnectionBannerBinding binding_bannerNoconnectionLevel2 = BaseNoConnectionBannerBinding.bind(bannerNoconnectionLevel2);

      // This cast comes after the banner check, so a missing banner is reported before the root's
      // type is ever checked.
      ConstraintLayout profileLoginSecurityRoot = (ConstraintLayout) rootView;

      id = R.id.profile_modification_address_cell;
      // findChildViewById searches the descendants of rootView, not rootView itself, so an id
      // placed on the root element would not be found here. The cast runs on the lookup result
      // before the null test, which works because casting null yields null.
      ConstraintLayout profileModificationAddressCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressCell == null) {
        break missingId;
      }

      id = R.id.profile_modification_address_country;
      TextView profileModificationAddressCountry = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressCountry == null) {
        break missingId;
      }

      id = R.id.profile_modification_address_edit_angle;
      View profileModificationAddressEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressEditAngle == null) {
        break missingId;
      }

      id = R.id.profile_modification_address_first_line;
      TextView profileModificationAddressFirstLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressFirstLine == null) {
        break missingId;
      }

      id = R.id.profile_modification_address_label;
      TextView profileModificationAddressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressLabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_address_second_line;
      TextView profileModificationAddressSecondLine = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressSecondLine == null) {
        break missingId;
      }

      id = R.id.profile_modification_communications;
      TextView profileModificationCommunications = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCommunications == null) {
        break missingId;
      }

      id = R.id.profile_modification_communications_cell;
      ConstraintLayout profileModificationCommunicationsCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCommunicationsCell == null) {
        break missingId;
      }

      id = R.id.profile_modification_communications_edit_angle;
      View profileModificationCommunicationsEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCommunicationsEditAngle == null) {
        break missingId;
      }

      id = R.id.profile_modification_communications_label;
      TextView profileModificationCommunicationsLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCommunicationsLabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_data_error_root;
      ViewStub profileModificationDataErrorRoot = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDataErrorRoot == null) {
        break missingId;
      }

      id = R.id.profile_modification_date_format;
      TextView profileModificationDateFormat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDateFormat == null) {
        break missingId;
      }

      id = R.id.profile_modification_date_time_format_cell;
      ConstraintLayout profileModificationDateTimeFormatCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDateTimeFormatCell == null) {
        break missingId;
      }

      id = R.id.profile_modification_date_time_format_edit_angle;
      View profileModificationDateTimeFormatEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDateTimeFormatEditAngle == null) {
        break missingId;
      }

      id = R.id.profile_modification_date_time_format_label;
      TextView profileModificationDateTimeFormatLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDateTimeFormatLabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_email;
      TextView profileModificationEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationEmail == null) {
        break missingId;
      }

      id = R.id.profile_modification_email_cell;
      ConstraintLayout profileModificationEmailCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationEmailCell == null) {
        break missingId;
      }

      id = R.id.profile_modification_email_label;
      TextView profileModificationEmailLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationEmailLabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_general;
      TextView profileModificationGeneral = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationGeneral == null) {
        break missingId;
      }

      id = R.id.profile_modification_language;
      TextView profileModificationLanguage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationLanguage == null) {
        break missingId;
      }

      id = R.id.profile_modification_language_cell;
      ConstraintLayout profileModificationLanguageCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationLanguageCell == null) {
        break missingId;
      }

      id = R.id.profile_modification_language_edit_angle;
      View profileModificationLanguageEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationLanguageEditAngle == null) {
        break missingId;
      }

      id = R.id.profile_modification_language_label;
      TextView profileModificationLanguageLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationLanguageLabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_login_title;
      TextView profileModificationLoginTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationLoginTitle == null) {
        break missingId;
      }

      id = R.id.profile_modification_measurement_cell;
      ConstraintLayout profileModificationMeasurementCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementCell == null) {
        break missingId;
      }

      id = R.id.profile_modification_measurement_unit;
      TextView profileModificationMeasurementUnit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementUnit == null) {
        break missingId;
      }

      id = R.id.profile_modification_measurement_unit_edit_angle;
      View profileModificationMeasurementUnitEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementUnitEditAngle == null) {
        break missingId;
      }

      id = R.id.profile_modification_measurement_unit_label;
      TextView profileModificationMeasurementUnitLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementUnitLabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_name;
      TextView profileModificationName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationName == null) {
        break missingId;
      }

      id = R.id.profile_modification_name_angle;
      View profileModificationNameAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameAngle == null) {
        break missingId;
      }

      id = R.id.profile_modification_name_cell;
      ConstraintLayout profileModificationNameCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameCell == null) {
        break missingId;
      }

      id = R.id.profile_modification_name_label;
      TextView profileModificationNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameLabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_other_parameters;
      TextView profileModificationOtherParameters = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationOtherParameters == null) {
        break missingId;
      }

      id = R.id.profile_modification_password;
      TextView profileModificationPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPassword == null) {
        break missingId;
      }

      id = R.id.profile_modification_password_cell;
      ConstraintLayout profileModificationPasswordCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPasswordCell == null) {
        break missingId;
      }

      id = R.id.profile_modification_password_edit_angle;
      View profileModificationPasswordEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPasswordEditAngle == null) {
        break missingId;
      }

      id = R.id.profile_modification_password_label;
      TextView profileModificationPasswordLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPasswordLabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_phonenumber;
      TextView profileModificationPhonenumber = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumber == null) {
        break missingId;
      }

      id = R.id.profile_modification_phonenumber_edit_angle;
      View profileModificationPhonenumberEditAngle = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumberEditAngle == null) {
        break missingId;
      }

      id = R.id.profile_modification_phonenumber_label;
      TextView profileModificationPhonenumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumberLabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_phonenumer_cell;
      ConstraintLayout profileModificationPhonenumerCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumerCell == null) {
        break missingId;
      }

      id = R.id.profile_modification_root;
      ConstraintLayout profileModificationRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationRoot == null) {
        break missingId;
      }

      id = R.id.profile_modification_scroll_root;
      ScrollView profileModificationScrollRoot = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationScrollRoot == null) {
        break missingId;
      }

      id = R.id.profile_modification_time_format;
      TextView profileModificationTimeFormat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationTimeFormat == null) {
        break missingId;
      }

      id = R.id.profile_modification_update_not_allowed;
      TextView profileModificationUpdateNotAllowed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationUpdateNotAllowed == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so all arguments are non-null. rootView is
      // cast again here for the private field, which gives the same instance as
      // profileLoginSecurityRoot.
      return new ProfileLoginSecurityFragmentBinding((ConstraintLayout) rootView,
          binding_bannerNoconnectionLevel2, profileLoginSecurityRoot,
          profileModificationAddressCell, profileModificationAddressCountry,
          profileModificationAddressEditAngle, profileModificationAddressFirstLine,
          profileModificationAddressLabel, profileModificationAddressSecondLine,
          profileModificationCommunications, profileModificationCommunicationsCell,
          profileModificationCommunicationsEditAngle, profileModificationCommunicationsLabel,
          profileModificationDataErrorRoot, profileModificationDateFormat,
          profileModificationDateTimeFormatCell, profileModificationDateTimeFormatEditAngle,
          profileModificationDateTimeFormatLabel, profileModificationEmail,
          profileModificationEmailCell, profileModificationEmailLabel, profileModificationGeneral,
          profileModificationLanguage, profileModificationLanguageCell,
          profileModificationLanguageEditAngle, profileModificationLanguageLabel,
          profileModificationLoginTitle, profileModificationMeasurementCell,
          profileModificationMeasurementUnit, profileModificationMeasurementUnitEditAngle,
          profileModificationMeasurementUnitLabel, profileModificationName,
          profileModificationNameAngle, profileModificationNameCell, profileModificationNameLabel,
          profileModificationOtherParameters, profileModificationPassword,
          profileModificationPasswordCell, profileModificationPasswordEditAngle,
          profileModificationPasswordLabel, profileModificationPhonenumber,
          profileModificationPhonenumberEditAngle, profileModificationPhonenumberLabel,
          profileModificationPhonenumerCell, profileModificationRoot,
          profileModificationScrollRoot, profileModificationTimeFormat,
          profileModificationUpdateNotAllowed);
    }
    // Runs only after a break, when id holds the first missing view's id. getResourceName turns
    // that id into the full resource name in package:type/entry form, so the message names the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and of both inflate methods either
    // get a complete binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
