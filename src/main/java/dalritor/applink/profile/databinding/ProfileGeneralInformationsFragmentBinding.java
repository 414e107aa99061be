/*
 * Holds typed references to the views of R.layout.profile_general_informations_fragment. Either
 * inflate overload creates that layout and passes its root to bind. bind looks up each required
 * child by id in a fixed order and wraps the banner and the three modification containers in their
 * own binding objects. It then hands everything to the private constructor. The root must be a
 * ConstraintLayout, and the same object is stored both as the private root and as the public
 * profileGeneralInformationsRoot. A null lookup makes bind throw with the name of the first
 * missing id.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.profile.R;

public final class ProfileGeneralInformationsFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes rootView for this and for profileGeneralInformationsRoot, so
   * both fields name one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the included banner's root view, so the banner's own views are
   * reached through this object.
   */
  @NonNull
  public final BaseNoConnectionBannerBinding bannerNoconnectionLevel2;

  @NonNull
  public final TextView profileAddressLabel;

  @NonNull
  public final ConstraintLayout profileGeneralInformationsRoot;

  /**
   * The three profileModification fields are nested bindings for the address, name and phone
   * containers; each is built by its own bind as soon as its container view is found, before the
   * next id is looked up.
   */
  @NonNull
  public final ProfileModificationGeneralInformationsAddressBinding profileModificationAddressLayout;

  @NonNull
  public final ProfileModificationGeneralInformationsNameBinding profileModificationNameLayout;

  @NonNull
  public final ProfileModificationGeneralInformationsPhonenumberBinding profileModificationPhonenumbeLayout;

  @NonNull
  public final TextView profileNameLabel;

  @NonNull
  public final TextView profilePhoneNumberLabel;

  @NonNull
  public final ScrollView scrollView;

  private ProfileGeneralInformationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseNoConnectionBannerBinding bannerNoconnectionLevel2,
      @NonNull TextView profileAddressLabel, @NonNull ConstraintLayout profileGeneralInformationsRoot,
      @NonNull ProfileModificationGeneralInformationsAddressBinding profileModificationAddressLayout,
      @NonNull ProfileModificationGeneralInformationsNameBinding profileModificationNameLayout,
      @NonNull ProfileModificationGeneralInformationsPhonenumberBinding profileModificationPhonenumbeLayout,
      @NonNull TextView profileNameLabel, @NonNull TextView profilePhoneNumberLabel,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.bannerNoconnectionLevel2 = bannerNoconnectionLevel2;
    this.profileAddressLabel = profileAddressLabel;
    this.profileGeneralInformationsRoot = profileGeneralInformationsRoot;
    this.profileModificationAddressLayout = profileModificationAddressLayout;
    this.profileModificationNameLayout = profileModificationNameLayout;
    this.profileModificationPhonenumbeLayout = profileModificationPhonenumbeLayout;
    this.profileNameLabel = profileNameLabel;
    this.profilePhoneNumberLabel = profilePhoneNumberLabel;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached; the
   * caller must add it to a hierarchy.
   */
  @NonNull
  public static ProfileGeneralInformationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileGeneralInformationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // done by hand below, so attachToParent true requires a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.profile_general_informations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Root must be a ConstraintLayout; the eight lookups run in the order written, so the error
   * names the first absent view. Example: with the name label absent, id ends as
   * R.id.profile_name_label and the phone label and scroll view are never searched.
   */
  @NonNull
  public static ProfileGeneralInformationsFragmentBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.banner_noconnection_level2;
      View bannerNoconnectionLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (bannerNoconnectionLevel2 == null) {
        break missingId;
      }
      BaseNoConnectionBannerBinding bindingBannerNoconnectionLevel2 = BaseNoConnectionBannerBinding.bind(bannerNoconnectionLevel2);

      id = R.id.profile_address_label;
      // The cast is not covered by the null check: a view with this id that is not a TextView
      // throws ClassCastException instead of leaving the block.
      TextView profileAddressLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileAddressLabel == null) {
        break missingId;
      }

      // The root is cast here, after the first two lookups succeed, so a root of another type
      // throws ClassCastException at this point rather than the missing-view error.
      ConstraintLayout profileGeneralInformationsRoot = (ConstraintLayout) rootView;

      id = R.id.profile_modification_address_layout;
      View profileModificationAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationAddressLayout == null) {
        break missingId;
      }
      ProfileModificationGeneralInformationsAddressBinding bindingProfileModificationAddressLayout = ProfileModificationGeneralInformationsAddressBinding.bind(profileModificationAddressLayout);

      id = R.id.profile_modification_name_layout;
      View profileModificationNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameLayout == null) {
        break missingId;
      }
      ProfileModificationGeneralInformationsNameBinding bindingProfileModificationNameLayout = ProfileModificationGeneralInformationsNameBinding.bind(profileModificationNameLayout);

      id = R.id.profile_modification_phonenumbe_layout;
      View profileModificationPhonenumbeLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumbeLayout == null) {
        break missingId;
      }
      ProfileModificationGeneralInformationsPhonenumberBinding bindingProfileModificationPhonenumbeLayout = ProfileModificationGeneralInformationsPhonenumberBinding.bind(profileModificationPhonenumbeLayout);

      id = R.id.profile_name_label;
      TextView profileNameLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileNameLabel == null) {
        break missingId;
      }

      id = R.id.profile_phone_number_label;
      TextView profilePhoneNumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profilePhoneNumberLabel == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new ProfileGeneralInformationsFragmentBinding((ConstraintLayout) rootView,
          bindingBannerNoconnectionLevel2, profileAddressLabel, profileGeneralInformationsRoot,
          bindingProfileModificationAddressLayout, bindingProfileModificationNameLayout,
          bindingProfileModificationPhonenumbeLayout, profileNameLabel, profilePhoneNumberLabel,
          scrollView);
    }
    // Reached only through a break; getResourceName yields a name of the form package:id/entry,
    // which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
