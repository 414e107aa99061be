/*
 * Typed holder for the address-editing layout profile_modification_address_fragment, whose root is
 * a ScrollView. The inflate overloads inflate that layout without attaching it, optionally add it
 * to a parent, and pass it to bind. bind looks up eleven required children: four DalritorEditText
 * fields, the four TextInputLayout containers around them, two ComposeSpinner views and an inner
 * ConstraintLayout. If any of them is absent, bind throws a NullPointerException naming the first
 * missing one. Only a fully resolved set reaches the private constructor, so every public field is
 * non-null once a binding exists.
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
 * Here the field ending in Root is a child found by id rather than the ScrollView itself, so it
 * and getRoot() return different views.
 */
public final class ProfileModificationAddressFragmentBinding implements ViewBinding {
  /**
   * The outer ScrollView returned by getRoot; profileModificationAddressRoot is a separate view
   * that bind finds inside it.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each DalritorEditText field is paired with a TextInputLayout container field, and the two are
   * bound separately, so the layout must give ids to both the input and its wrapper.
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
   * The country and territory spinners are bound as independent views; nothing in this binding
   * links one selection to the other.
   */
  @NonNull
  public final ComposeSpinner profileAddressModificationCountrySpinner;

  @NonNull
  public final ComposeSpinner profileAddressModificationTerritorySpinner;

  @NonNull
  public final DalritorEditText profileAddressModificationZipCodeField;

  @NonNull
  public final TextInputLayout profileAddressModificationZipCodeFieldContainer;

  /**
   * Looked up by id under the ScrollView rather than taken from the root, so the layout must give
   * this ConstraintLayout the id profile_modification_address_root or bind fails.
   */
  @NonNull
  public final ConstraintLayout profileModificationAddressRoot;

  /**
   * Called only from bind once all eleven lookups have succeeded, so no field here can be null.
   */
  private ProfileModificationAddressFragmentBinding(@NonNull ScrollView rootView,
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
   * Inflates with no parent, so the root gets no container layout parameters and stays unattached
   * until the caller adds it.
   */
  @NonNull
  public static ProfileModificationAddressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because the root is then added with
   * parent.addView. The inflater gets the parent only to build layout parameters and returns the
   * layout's root, not the parent, so bind receives the ScrollView.
   */
  @NonNull
  public static ProfileModificationAddressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_modification_address_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first null stops them. For example, if the city field is
   * found but its container is not, id stays
   * R.id.profile_address_modification_city_field_container and the message names that id, even if
   * later views are also missing.
   */
  @NonNull
  public static ProfileModificationAddressFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The block either returns a binding or breaks out to the throw below; it never falls through.
    missingId: {
      id = R.id.profile_address_modification_address_field;
      // The cast runs after the lookup, so a view with this id but another class throws
      // ClassCastException instead of the missing-view error.
      DalritorEditText profileAddressModificationAddressField = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationAddressField == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_address_field_container;
      TextInputLayout profileAddressModificationAddressFieldContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationAddressFieldContainer == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_apartment_field;
      DalritorEditText profileAddressModificationApartmentField = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationApartmentField == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_apartment_field_container;
      TextInputLayout profileAddressModificationApartmentFieldContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationApartmentFieldContainer == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_city_field;
      DalritorEditText profileAddressModificationCityField = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationCityField == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_city_field_container;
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

      id = R.id.profile_address_modification_zip_code_field;
      DalritorEditText profileAddressModificationZipCodeField = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationZipCodeField == null) {
        break missingId;
      }

      id = R.id.profile_address_modification_zip_code_field_container;
      TextInputLayout profileAddressModificationZipCodeFieldContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressModificationZipCodeFieldContainer == null) {
        break missingId;
      }

      // This is the last lookup, so it is reported only when all ten views before it were found.
      id = R.id.profile_modification_address_root;
      ConstraintLayout profileModificationAddressRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressRoot == null) {
        break missingId;
      }

      // The root is cast to ScrollView only here, after all lookups succeed, so a root of another
      // class with every child present fails with ClassCastException at this point.
      return new ProfileModificationAddressFragmentBinding((ScrollView) rootView,
          profileAddressModificationAddressField, profileAddressModificationAddressFieldContainer,
          profileAddressModificationApartmentField, profileAddressModificationApartmentFieldContainer,
          profileAddressModificationCityField, profileAddressModificationCityFieldContainer,
          profileAddressModificationCountrySpinner, profileAddressModificationTerritorySpinner,
          profileAddressModificationZipCodeField, profileAddressModificationZipCodeFieldContainer,
          profileModificationAddressRoot);
    }
    // getResourceName yields the full package:id/entry name of the missing view, which is appended
    // to the message; an id with no resource name throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
