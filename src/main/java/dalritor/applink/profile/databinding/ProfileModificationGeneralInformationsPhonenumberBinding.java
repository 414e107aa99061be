/*
 * Holds typed references to the views of the profile_modification_phonenumber layout used for
 * general information: a ComposeSpinner, label and error TextViews, an edit field with its
 * TextInputLayout, and the ConstraintLayout root. The inflate overloads create the tree and
 * delegate to bind. bind finds the five children by id in a fixed order and constructs the
 * instance only if all of them exist; otherwise it throws NullPointerException naming the first
 * missing id.
 */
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

import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.base.widget.spinner.ComposeSpinner;
import dalritor.applink.profile.R;
import dalritor.spykit.widget.DalritorEditText;

public final class ProfileModificationGeneralInformationsPhonenumberBinding implements ViewBinding {
  /**
   * rootView and profileModificationPhonenumberRoot refer to the same view, and getRoot returns
   * this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ComposeSpinner, so the view with this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final ComposeSpinner profileModificationPhonenumberCountrycode;

  @NonNull
  public final TextView profileModificationPhonenumberError;

  @NonNull
  public final TextView profileModificationPhonenumberLabel;

  @NonNull
  public final DalritorEditText profileModificationPhonenumberPhone;

  @NonNull
  public final TextInputLayout profileModificationPhonenumberPhonecontainer;

  @NonNull
  public final ConstraintLayout profileModificationPhonenumberRoot;

  /**
   * Only bind calls this, after confirming that each argument was found, which is what makes the
   * NonNull annotations hold.
   */
  private ProfileModificationGeneralInformationsPhonenumberBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull ComposeSpinner profileModificationPhonenumberCountrycode,
      @NonNull TextView profileModificationPhonenumberError,
      @NonNull TextView profileModificationPhonenumberLabel,
      @NonNull DalritorEditText profileModificationPhonenumberPhone,
      @NonNull TextInputLayout profileModificationPhonenumberPhonecontainer,
      @NonNull ConstraintLayout profileModificationPhonenumberRoot) {
    this.rootView = rootView;
    this.profileModificationPhonenumberCountrycode = profileModificationPhonenumberCountrycode;
    this.profileModificationPhonenumberError = profileModificationPhonenumberError;
    this.profileModificationPhonenumberLabel = profileModificationPhonenumberLabel;
    this.profileModificationPhonenumberPhone = profileModificationPhonenumberPhone;
    this.profileModificationPhonenumberPhonecontainer = profileModificationPhonenumberPhonecontainer;
    this.profileModificationPhonenumberRoot = profileModificationPhonenumberRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileModificationGeneralInformationsPhonenumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attachment, so the root carries no LayoutParams until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileModificationGeneralInformationsPhonenumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching is done
    // by hand below, so bind receives the same view either way.
    View root = inflater.inflate(R.layout.profile_modification_general_informations_phonenumber, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileModificationGeneralInformationsPhonenumberBinding bind(
      @NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return inside this block to the error code after it, with the
    // failing id left in id.
    missingId: {
      id = R.id.profile_modification_phonenumber_countrycode;
      // Lookups follow the field order: country code, error, label, phone, phone container; the
      // first one that findChildViewById cannot find among rootView's descendants ends the method.
      ComposeSpinner profileModificationPhonenumberCountrycode = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumberCountrycode == null) {
        break missingId;
      }

      id = R.id.profile_modification_phonenumber_error;
      TextView profileModificationPhonenumberError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumberError == null) {
        break missingId;
      }

      id = R.id.profile_modification_phonenumber_label;
      TextView profileModificationPhonenumberLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumberLabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_phonenumber_phone;
      DalritorEditText profileModificationPhonenumberPhone = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumberPhone == null) {
        break missingId;
      }

      id = R.id.profile_modification_phonenumber_phonecontainer;
      TextInputLayout profileModificationPhonenumberPhonecontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPhonenumberPhonecontainer == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this field is the same object that getRoot
      // returns.
      ConstraintLayout profileModificationPhonenumberRoot = (ConstraintLayout) rootView;

      return new ProfileModificationGeneralInformationsPhonenumberBinding((ConstraintLayout) rootView,
          profileModificationPhonenumberCountrycode, profileModificationPhonenumberError,
          profileModificationPhonenumberLabel, profileModificationPhonenumberPhone,
          profileModificationPhonenumberPhonecontainer, profileModificationPhonenumberRoot);
    }
    // For a layout lacking the label, id holds profile_modification_phonenumber_label here, and
    // getResourceName yields its full package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
