/*
 * Wraps one inflated profile_modification_general_informations_address layout, a ScrollView root
 * holding address input fields and two spinners, and gives typed, non-null access to them. The two
 * inflate overloads both end in bind, which looks up eleven child ids in a fixed order; the
 * private constructor runs only after all are found, otherwise bind throws, naming the first
 * missing id. The object stores view references only and never changes after construction.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.base.widget.spinner.ComposeSpinner;
import dalritor.applink.profile.R;
import dalritor.spykit.widget.DalritorEditText;

/**
 * A non-null instance means all eleven lookups in bind succeeded against one root, since that
 * method is the only caller of the private constructor.
 */
public final class ProfileModificationGeneralInformationsAddressBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot; bind casts it to ScrollView, so the
   * layout's top-level element must be one.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The DalritorEditText fields for address, apartment, city and zip code each have a
   * TextInputLayout field whose id ends in fieldContainer; bind checks both members of each pair
   * separately, so either can be the one reported missing.
   */
  @NonNull
  public final DalritorEditText profileAddressModificationAddressField;

  @NonNull
  public final TextInputLayout profileAddressModificationAddressFieldContainer;

  @NonNull
  public final DalritorEditText profileAddressModificationApartmentField;

  @NonNull
  public final TextInputLayout profileAddressModificationApartmentFieldContainer;

  @NonNull
  public final DalritorEditText profileAddressModificationCityField;

  @NonNull
  public final TextInputLayout profileAddressModificationCityFieldContainer;

  /**
   * Both ComposeSpinner fields are cast to that exact class in bind, so a view of another class
   * with the same id fails with ClassCastException.
   */
  @NonNull
  public final ComposeSpinner profileAddressModificationCountrySpinner;

  @NonNull
  public final ComposeSpinner profileAddressModificationTerritorySpinner;

  @NonNull
  public final DalritorEditText profileAddressModificationZipCodeField;

  @NonNull
  public final TextInputLayout profileAddressModificationZipCodeFieldContainer;

  @NonNull
  public final ConstraintLayout profileModificationAddressRoot;

  /**
   * Arguments are positional and several share a type, so their order must match the assignments
   * below and the call in bind, or fields silently receive the wrong views.
   */
  private ProfileModificationGeneralInformationsAddressBinding(@NonNull ScrollView rootView,
      @NonNull DalritorEditText profileAddressModificationAddressField,
      @NonNull TextInputLayout profileAddressModificationAddressFieldContainer,
      @NonNull DalritorEditText profileAddressModificationApartmentField,
      @NonNull TextInputLayout profileAddressModificationApartmentFieldContainer,
      @NonNull DalritorEditText profileAddressModificationCityField,
      @NonNull TextInputLayout profileAddressModificationCityFieldContainer,
      @NonNull ComposeSpinner profileAddressModificationCountrySpinner,
      @NonNull ComposeSpinner profileAddressModificationTerritorySpinner,
      @NonNull DalritorEditText profileAddressModificationZipCodeField,
      @NonNull TextInputLayout profileAddressModificationZipCodeFieldContainer,
      @NonNull ConstraintLayout profileModificationAddressRoot) {
    this.rootView = rootView;
    this.profileAddressModificationAddressField = profileAddressModificationAddressField;
    this.profileAddressModificationAddressFieldContainer = profileAddressModificationAddressFieldContainer;
    this.profileAddressModificationApartmentField = profileAddressModificationApartmentField;
    this.profileAddressModificationApartmentFieldContainer = profileAddressModificationApartmentFieldContainer;
    this.profileAddressModificationCityField = profileAddressModificationCityField;
    this.profileAddressModificationCityFieldContainer = profileAddressModificationCityFieldContainer;
    this.profileAddressModificationCountrySpinner = profileAddressModificationCountrySpinner;
    this.profileAddressModificationTerritorySpinner = profileAddressModificationTerritorySpinner;
    this.profileAddressModificationZipCodeField = profileAddressModificationZipCodeField;
    this.profileAddressModificationZipCodeFieldContainer = profileAddressModificationZipCodeFieldContainer;
    this.profileModificationAddressRoot = profileModificationAddressRoot;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, leaving root layout parameters unresolved until
   * the caller attaches the view.
   */
  @NonNull
  public static ProfileModificationGeneralInformationsAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since addView is called on
   * it directly; the root is attached before bind runs, so a failed lookup leaves it already
   * added.
   */
  @NonNull
  public static ProfileModificationGeneralInformationsAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_modification_general_informations_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is a ScrollView whose descendants carry all eleven ids with the
   * expected view classes.
   */
  @NonNull
  public static ProfileModificationGeneralInformationsAddressBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one ends the lookup.
    int id;
    // A failed lookup breaks out of this block with id still holding that lookup's value, skipping
    // the constructor call and landing on the throw.
    missingId: {
      id = R.id.profile_address_modification_address_field;
      DalritorEditText profileAddressModificationAddressField = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationAddressField == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_address_fieldContainer;
      TextInputLayout profileAddressModificationAddressFieldContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationAddressFieldContainer == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_apartment_field;
      DalritorEditText profileAddressModificationApartmentField = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationApartmentField == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_apartment_fieldContainer;
      TextInputLayout profileAddressModificationApartmentFieldContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationApartmentFieldContainer == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_city_field;
      DalritorEditText profileAddressModificationCityField = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationCityField == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_city_fieldContainer;
      TextInputLayout profileAddressModificationCityFieldContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationCityFieldContainer == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_country_spinner;
      ComposeSpinner profileAddressModificationCountrySpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationCountrySpinner == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_territory_spinner;
      ComposeSpinner profileAddressModificationTerritorySpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationTerritorySpinner == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_zipCode_field;
      DalritorEditText profileAddressModificationZipCodeField = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationZipCodeField == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_zipCode_fieldContainer;
      TextInputLayout profileAddressModificationZipCodeFieldContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationZipCodeFieldContainer == null) {
        break missingId;
      }

      id = R.id.profile_modification_address_root;
      ConstraintLayout profileModificationAddressRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressRoot == null) {
        break missingId;
      }

      // Runs only after all eleven lookups returned views; the unchecked cast fails with
      // ClassCastException if the root is not a ScrollView.
      return new ProfileModificationGeneralInformationsAddressBinding((ScrollView) rootView,
          profileAddressModificationAddressField, profileAddressModificationAddressFieldContainer,
          profileAddressModificationApartmentField, profileAddressModificationApartmentFieldContainer,
          profileAddressModificationCityField, profileAddressModificationCityFieldContainer,
          profileAddressModificationCountrySpinner, profileAddressModificationTerritorySpinner,
          profileAddressModificationZipCodeField, profileAddressModificationZipCodeFieldContainer,
          profileModificationAddressRoot);
    }
    // For example, if the territory spinner is absent, the seven lookups before it succeed, id
    // stays at profile_address_modification_territory_spinner, and its package:type/entry name
    // goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
