/*
 * Wraps one inflated profile_modification_fragment layout and gives typed, non-null access to its
 * named child views. Callers either inflate through one of the two inflate overloads or hand an
 * already inflated view to bind; both routes end in bind, which finds every child by resource id,
 * in a fixed order, before the private constructor stores them. If any id is absent, bind builds
 * nothing and throws, naming the first id that failed. The resulting object holds only view
 * references and never changes after construction, so a caller reads its public fields and calls
 * getRoot.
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

import dalritor.applink.profile.R;

/**
 * Instances exist only through bind, because the constructor is private; a non-null instance
 * therefore means all 45 child lookups succeeded against the same root view.
 */
public final class ProfileModificationFragmentBinding implements ViewBinding {
  /**
   * The exact view passed to bind, kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, and bind checks each one for
   * null before that call, so callers may use them without null checks for the life of the object.
   */
  @NonNull
  public final ConstraintLayout profileModificationAddressCell;

  @NonNull
  public final TextView profileModificationAddressCountry;

  /**
   * Declared as plain View, like the other fields whose names end in EditAngle or Angle; bind does
   * no cast for these, so a view of any class carrying the matching id satisfies the lookup.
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
   * A ViewStub removes itself from its parent when inflated, so bind can find it only if it runs
   * before that inflation; afterwards this field still refers to the stub object, not to the view
   * that replaced it.
   */
  @NonNull
  public final ViewStub profileModificationDataErrorRoot;

  @NonNull
  public final TextView profileModificationDateFormat;

  @NonNull
  public final ConstraintLayout profileModificationDateTimeFormatCell;

  @NonNull
  public final View profileModificationDateTimeFormatEditAngle;

  @NonNull
  public final TextView profileModificationDateTimeFormatLabel;

  @NonNull
  public final TextView profileModificationEmail;

  @NonNull
  public final ConstraintLayout profileModificationEmailCell;

  @NonNull
  public final TextView profileModificationEmailLabel;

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

  @NonNull
  public final ConstraintLayout profileModificationPhonenumerCell;

  /**
   * A separate ConstraintLayout found by its own id under the root view; it is not the object
   * getRoot returns, so code that changes one does not change the other.
   */
  @NonNull
  public final ConstraintLayout profileModificationRoot;

  /**
   * The scrolling container found by id inside the root; its children are not tracked through this
   * field, only through the other fields.
   */
  @NonNull
  public final ScrollView profileModificationScrollRoot;

  @NonNull
  public final TextView profileModificationTimeFormat;

  @NonNull
  public final TextView profileModificationUpdateNotAllowed;

  /**
   * Arguments are positional and many share the same type, so the order here must match both the
   * field assignments below and the argument list in bind; swapping two TextView arguments would
   * still compile but bind each field to the wrong view.
   */
  private ProfileModificationFragmentBinding(@NonNull ConstraintLayout rootView,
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
      @NonNull TextView profileModificationGeneral,
      @NonNull TextView profileModificationLanguage,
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
      @NonNull ConstraintLayout profileModificationRoot,
      @NonNull ScrollView profileModificationScrollRoot,
      @NonNull TextView profileModificationTimeFormat,
      @NonNull TextView profileModificationUpdateNotAllowed) {
    // No checks happen here; the non-null guarantee comes entirely from the lookups in bind, which
    // is the only caller.
    this.rootView = rootView;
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

  /**
   * Returns the ConstraintLayout that bind received, narrowing the View return type declared by
   * ViewBinding so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so root layout parameters from the XML have no
   * parent to be resolved against; suited to callers that attach the view themselves later.
   */
  @NonNull
  public static ProfileModificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, since addView is called on
   * it directly and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ProfileModificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // that parent while leaving the attach step to the explicit addView below.
    View root = inflater.inflate(R.layout.profile_modification_fragment, parent, false);
    // Attaching here, before bind, means a missing child id still throws after the root has
    // already been added to parent; the caller must be prepared for that partially applied state.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads finish here, so the lookup rules in bind apply to freshly inflated
    // views exactly as to views passed in from outside.
    return bind(root);
  }

  /**
   * Precondition: rootView is the top-level element of this layout or of one with the same ids and
   * view types; a view with a matching id but another class raises ClassCastException at its cast,
   * not the missing-view error below.
   */
  @NonNull
  public static ProfileModificationFragmentBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // throw, while id keeps the value of the lookup that failed; the label shares its name with
    // the String below, which Java allows because labels and variables live in separate
    // namespaces.
    missingId: {
      id = R.id.profile_modification_address_cell;
      // Casting a null result does not throw, so the null check that follows the cast still
      // catches an absent view and reports it by id.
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
      // Found by id like any other child; the stub must still be in the hierarchy at bind time, so
      // inflating it beforehand makes this lookup fail and bind throw.
      ViewStub profileModificationDataErrorRoot = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDataErrorRoot == null) {
        break missingId;
      }

      id = R.id.profile_modification_dateFormat;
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

      // Lookup order decides which id is reported when several are absent: if
      // profile_modification_email and profile_modification_name were both missing, the fifteen
      // lookups before this one succeed, this one breaks out, and only the email id appears in the
      // message.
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

      // The id keeps the spelling phonenumer_cell, unlike the neighbouring phonenumber ids;
      // renaming it in the layout without changing this line makes bind throw at runtime.
      id = R.id.profile_modification_phonenumer_cell;
      ConstraintLayout profileModificationPhonenumerCell = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumerCell == null) {
        break missingId;
      }

      // Searched for under rootView just like the cells, so this id must belong to a view inside
      // the root layout for the lookup to succeed.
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

      id = R.id.profile_modification_timeFormat;
      TextView profileModificationTimeFormat = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationTimeFormat == null) {
        break missingId;
      }

      id = R.id.profile_modification_update_not_allowed;
      TextView profileModificationUpdateNotAllowed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationUpdateNotAllowed == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view; the cast of rootView is unchecked
      // here, so a root that is not a ConstraintLayout fails with ClassCastException after all
      // child lookups have passed.
      return new ProfileModificationFragmentBinding((ConstraintLayout) rootView,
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
          profileModificationPhonenumerCell, profileModificationRoot, profileModificationScrollRoot,
          profileModificationTimeFormat, profileModificationUpdateNotAllowed);
    }
    // Reached only through a break, with id still set to the failed lookup; getResourceName turns
    // it into the package:type/entry form, for example ending in id/profile_modification_email
    // when that view is the first one absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException carrying that name instead of returning null, so callers never
    // receive a partly filled binding and a layout mismatch surfaces at bind time rather than at
    // first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
