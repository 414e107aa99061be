/*
 * Binds the admin_advanced_fragment layout, exposing a ScrollView root and twenty-seven typed
 * child views as final, non-null fields. bind resolves twenty-six of them by id beneath the root
 * and takes the twenty-seventh, adminAdRoot, from the root itself. The lookups run in a fixed
 * order, and the first id that finds nothing aborts the whole bind with a NullPointerException
 * naming it. Both inflate overloads only build the view tree and feed it to bind, so every entry
 * point shares the same checks and failure messages.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.R;

public final class AdminAdvancedFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot(); the constructor receives the same ScrollView for this field and for
   * adminAdRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Uses R.id.admin_ad_container, the same id constant that AdminAdFragmentBinding looks up. Each
   * bind searches only the tree it is given, so the two layouts do not clash.
   */
  @NonNull
  public final ConstraintLayout adminAdContainer;

  /**
   * Not looked up by id: bind fills it by casting the root, so it is the same object as getRoot().
   */
  @NonNull
  public final ScrollView adminAdRoot;

  @NonNull
  public final TextView adminAdvanceTitle;

  @NonNull
  public final MaterialButton adminAdvancedForceCrash;

  @NonNull
  public final TextView adminAdvancedForceCrashLabel;

  /**
   * The six MaterialButton fields from here to the Vinstra one are each found by their own id. If
   * any one is absent, the whole bind fails, not just that button.
   */
  @NonNull
  public final MaterialButton adminAdvancedForceGpsLocationAnseong;

  @NonNull
  public final MaterialButton adminAdvancedForceGpsLocationAti;

  @NonNull
  public final MaterialButton adminAdvancedForceGpsLocationClear;

  @NonNull
  public final MaterialButton adminAdvancedForceGpsLocationElwood;

  @NonNull
  public final MaterialButton adminAdvancedForceGpsLocationPriego;

  @NonNull
  public final MaterialButton adminAdvancedForceGpsLocationVinstra;

  /**
   * The layout must declare SwitchMaterial or a subclass under this id, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SwitchMaterial adminAdvancedForceLandscape;

  @NonNull
  public final TextView adminAdvancedForceLandscapeTitle;

  /**
   * These inputs are TextInputEditText, unlike the DalritorEditText fields of
   * AdminAdFragmentBinding. The layout must declare this class or a subclass.
   */
  @NonNull
  public final TextInputEditText adminAdvancedForceLocationLatitude;

  /**
   * A separate TextInputLayout field from the edit text above. In Material text fields the
   * container carries hint and error display while the edit field holds the text.
   */
  @NonNull
  public final TextInputLayout adminAdvancedForceLocationLatitudeContainer;

  @NonNull
  public final TextInputEditText adminAdvancedForceLocationLongitude;

  @NonNull
  public final TextInputLayout adminAdvancedForceLocationLongitudeContainer;

  @NonNull
  public final TextView adminAdvancedForceLocationTitle;

  /**
   * A TextView with no container field; it is looked up like every other child and is just as
   * required.
   */
  @NonNull
  public final TextView adminAdvancedForceLocationValue;

  @NonNull
  public final MaterialButton adminAdvancedForceLowCache;

  @NonNull
  public final TextView adminAdvancedForceLowCacheLabel;

  @NonNull
  public final MaterialButton adminAdvancedForceMemoryLeak;

  @NonNull
  public final TextView adminAdvancedForceMemoryLeakLabel;

  @NonNull
  public final MaterialButton adminAdvancedSimulateNotif;

  @NonNull
  public final TextView adminAdvancedSimulateNotifLabel;

  /**
   * Both separator fields are typed as plain View, so bind stores whatever view class the layout
   * uses under their ids without a cast.
   */
  @NonNull
  public final View adminAdvancedTitleSeparator;

  /**
   * Its id prefix differs from the other fields, but it is resolved from this layout like every
   * other child, and it is the last one bind looks up.
   */
  @NonNull
  public final View adminGeneralForceLocationTitleSeparator;

  /**
   * Private and reached only from bind, which has already checked every argument against null; it
   * stores all twenty-eight references as given.
   */
  private AdminAdvancedFragmentBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout adminAdContainer, @NonNull ScrollView adminAdRoot,
      @NonNull TextView adminAdvanceTitle, @NonNull MaterialButton adminAdvancedForceCrash,
      @NonNull TextView adminAdvancedForceCrashLabel,
      @NonNull MaterialButton adminAdvancedForceGpsLocationAnseong,
      @NonNull MaterialButton adminAdvancedForceGpsLocationAti,
      @NonNull MaterialButton adminAdvancedForceGpsLocationClear,
      @NonNull MaterialButton adminAdvancedForceGpsLocationElwood,
      @NonNull MaterialButton adminAdvancedForceGpsLocationPriego,
      @NonNull MaterialButton adminAdvancedForceGpsLocationVinstra,
      @NonNull SwitchMaterial adminAdvancedForceLandscape,
      @NonNull TextView adminAdvancedForceLandscapeTitle,
      @NonNull TextInputEditText adminAdvancedForceLocationLatitude,
      @NonNull TextInputLayout adminAdvancedForceLocationLatitudeContainer,
      @NonNull TextInputEditText adminAdvancedForceLocationLongitude,
      @NonNull TextInputLayout adminAdvancedForceLocationLongitudeContainer,
      @NonNull TextView adminAdvancedForceLocationTitle,
      @NonNull TextView adminAdvancedForceLocationValue,
      @NonNull MaterialButton adminAdvancedForceLowCache,
      @NonNull TextView adminAdvancedForceLowCacheLabel,
      @NonNull MaterialButton adminAdvancedForceMemoryLeak,
      @NonNull TextView adminAdvancedForceMemoryLeakLabel,
      @NonNull MaterialButton adminAdvancedSimulateNotif,
      @NonNull TextView adminAdvancedSimulateNotifLabel,
      @NonNull View adminAdvancedTitleSeparator,
      @NonNull View adminGeneralForceLocationTitleSeparator) {
    this.rootView = rootView;
    this.adminAdContainer = adminAdContainer;
    this.adminAdRoot = adminAdRoot;
    this.adminAdvanceTitle = adminAdvanceTitle;
    this.adminAdvancedForceCrash = adminAdvancedForceCrash;
    this.adminAdvancedForceCrashLabel = adminAdvancedForceCrashLabel;
    this.adminAdvancedForceGpsLocationAnseong = adminAdvancedForceGpsLocationAnseong;
    this.adminAdvancedForceGpsLocationAti = adminAdvancedForceGpsLocationAti;
    this.adminAdvancedForceGpsLocationClear = adminAdvancedForceGpsLocationClear;
    this.adminAdvancedForceGpsLocationElwood = adminAdvancedForceGpsLocationElwood;
    this.adminAdvancedForceGpsLocationPriego = adminAdvancedForceGpsLocationPriego;
    this.adminAdvancedForceGpsLocationVinstra = adminAdvancedForceGpsLocationVinstra;
    this.adminAdvancedForceLandscape = adminAdvancedForceLandscape;
    this.adminAdvancedForceLandscapeTitle = adminAdvancedForceLandscapeTitle;
    this.adminAdvancedForceLocationLatitude = adminAdvancedForceLocationLatitude;
    this.adminAdvancedForceLocationLatitudeContainer = adminAdvancedForceLocationLatitudeContainer;
    this.adminAdvancedForceLocationLongitude = adminAdvancedForceLocationLongitude;
    this.adminAdvancedForceLocationLongitudeContainer = adminAdvancedForceLocationLongitudeContainer;
    this.adminAdvancedForceLocationTitle = adminAdvancedForceLocationTitle;
    this.adminAdvancedForceLocationValue = adminAdvancedForceLocationValue;
    this.adminAdvancedForceLowCache = adminAdvancedForceLowCache;
    this.adminAdvancedForceLowCacheLabel = adminAdvancedForceLowCacheLabel;
    this.adminAdvancedForceMemoryLeak = adminAdvancedForceMemoryLeak;
    this.adminAdvancedForceMemoryLeakLabel = adminAdvancedForceMemoryLeakLabel;
    this.adminAdvancedSimulateNotif = adminAdvancedSimulateNotif;
    this.adminAdvancedSimulateNotifLabel = adminAdvancedSimulateNotifLabel;
    this.adminAdvancedTitleSeparator = adminAdvancedTitleSeparator;
    this.adminGeneralForceLocationTitleSeparator = adminGeneralForceLocationTitleSeparator;
  }

  /**
   * Covariant return: ViewBinding declares getRoot() as returning View, and narrowing it to
   * ScrollView lets callers use the root without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminAdvancedFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: with no parent the root gets no layout parameters from a container and
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminAdvancedFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, so parent only supplies layout parameters; attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.admin_advanced_fragment, parent, false);
    if (attachToParent) {
      // A true flag with a null parent reaches this call and throws NullPointerException, so
      // attaching requires a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdminAdvancedFragmentBinding bind(@NonNull View rootView) {
    // Each missing child leaves the block with its id, which is reported below.
    int id;
    missingId: {
      // The search covers every view below the root but never the root itself, so an id placed on
      // the ScrollView would not satisfy any lookup.
      id = R.id.admin_ad_container;
      ConstraintLayout adminAdContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminAdContainer == null) {
        break missingId;
      }

      // The root cast comes second here, whereas AdminAdFragmentBinding casts after twelve
      // lookups. A non-ScrollView root therefore throws ClassCastException right after
      // admin_ad_container is found, or NullPointerException first if that container is missing.
      ScrollView adminAdRoot = (ScrollView) rootView;

      id = R.id.admin_advance_title;
      TextView adminAdvanceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvanceTitle == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_crash;
      MaterialButton adminAdvancedForceCrash = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceCrash == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_crash_label;
      TextView adminAdvancedForceCrashLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceCrashLabel == null) {
        break missingId;
      }

      // Six button lookups follow in a row. If, say, the ati and priego buttons are both missing,
      // id still holds R.id.admin_advanced_force_gps_location_ati at the break, so only that id
      // appears in the message.
      id = R.id.admin_advanced_force_gps_location_anseong;
      MaterialButton adminAdvancedForceGpsLocationAnseong = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceGpsLocationAnseong == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_gps_location_ati;
      MaterialButton adminAdvancedForceGpsLocationAti = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceGpsLocationAti == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_gps_location_clear;
      MaterialButton adminAdvancedForceGpsLocationClear = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceGpsLocationClear == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_gps_location_elwood;
      MaterialButton adminAdvancedForceGpsLocationElwood = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceGpsLocationElwood == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_gps_location_priego;
      MaterialButton adminAdvancedForceGpsLocationPriego = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceGpsLocationPriego == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_gps_location_vinstra;
      MaterialButton adminAdvancedForceGpsLocationVinstra = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceGpsLocationVinstra == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_landscape;
      // A different switch class under this id throws ClassCastException, which bypasses the
      // missing-view message entirely.
      SwitchMaterial adminAdvancedForceLandscape = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceLandscape == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_landscape_title;
      TextView adminAdvancedForceLandscapeTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceLandscapeTitle == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_location_latitude;
      // A plain EditText under this id fails the cast, since the layout must provide
      // TextInputEditText or a subclass.
      TextInputEditText adminAdvancedForceLocationLatitude = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceLocationLatitude == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_location_latitude_container;
      // The container is checked after its edit field, so if both are absent the latitude field's
      // id is the one reported.
      TextInputLayout adminAdvancedForceLocationLatitudeContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceLocationLatitudeContainer == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_location_longitude;
      TextInputEditText adminAdvancedForceLocationLongitude = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceLocationLongitude == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_location_longitude_container;
      TextInputLayout adminAdvancedForceLocationLongitudeContainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceLocationLongitudeContainer == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_location_title;
      TextView adminAdvancedForceLocationTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceLocationTitle == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_location_value;
      // Required like every other child, even though it is a plain TextView; a layout without it
      // cannot be bound at all.
      TextView adminAdvancedForceLocationValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceLocationValue == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_low_cache;
      MaterialButton adminAdvancedForceLowCache = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceLowCache == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_low_cache_label;
      TextView adminAdvancedForceLowCacheLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceLowCacheLabel == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_memory_leak;
      MaterialButton adminAdvancedForceMemoryLeak = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceMemoryLeak == null) {
        break missingId;
      }

      id = R.id.admin_advanced_force_memory_leak_label;
      TextView adminAdvancedForceMemoryLeakLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedForceMemoryLeakLabel == null) {
        break missingId;
      }

      id = R.id.admin_advanced_simulate_notif;
      MaterialButton adminAdvancedSimulateNotif = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedSimulateNotif == null) {
        break missingId;
      }

      id = R.id.admin_advanced_simulate_notif_label;
      TextView adminAdvancedSimulateNotifLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedSimulateNotifLabel == null) {
        break missingId;
      }

      id = R.id.admin_advanced_title_separator;
      // findChildViewById already returns View, so the two separator lookups need no cast and
      // accept any view class.
      View adminAdvancedTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adminAdvancedTitleSeparator == null) {
        break missingId;
      }

      id = R.id.admin_general_force_location_title_separator;
      View adminGeneralForceLocationTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralForceLocationTitleSeparator == null) {
        break missingId;
      }

      // rootView is cast again here and also passed as adminAdRoot, so both constructor arguments
      // are the same ScrollView.
      return new AdminAdvancedFragmentBinding((ScrollView) rootView, adminAdContainer, adminAdRoot,
          adminAdvanceTitle, adminAdvancedForceCrash, adminAdvancedForceCrashLabel,
          adminAdvancedForceGpsLocationAnseong, adminAdvancedForceGpsLocationAti,
          adminAdvancedForceGpsLocationClear, adminAdvancedForceGpsLocationElwood,
          adminAdvancedForceGpsLocationPriego, adminAdvancedForceGpsLocationVinstra,
          adminAdvancedForceLandscape, adminAdvancedForceLandscapeTitle,
          adminAdvancedForceLocationLatitude, adminAdvancedForceLocationLatitudeContainer,
          adminAdvancedForceLocationLongitude, adminAdvancedForceLocationLongitudeContainer,
          adminAdvancedForceLocationTitle, adminAdvancedForceLocationValue,
          adminAdvancedForceLowCache, adminAdvancedForceLowCacheLabel,
          adminAdvancedForceMemoryLeak, adminAdvancedForceMemoryLeakLabel,
          adminAdvancedSimulateNotif, adminAdvancedSimulateNotifLabel,
          adminAdvancedTitleSeparator, adminGeneralForceLocationTitleSeparator);
    }
    // Runs only after a break, when id names the first failed lookup. getResourceName expands it
    // to package:id/entry form, for example one ending in admin_advanced_simulate_notif if that
    // button is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout and binding that disagree fail at bind time, before
    // the caller touches any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
