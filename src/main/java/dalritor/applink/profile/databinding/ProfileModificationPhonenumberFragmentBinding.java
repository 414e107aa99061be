/*
 * Holds typed references to the views of the profile_modification_phonenumber_fragment layout: a
 * country code spinner, a phone input with its container, a label and an error text. Callers get
 * an instance from either inflate overload, which inflates the layout and passes the root to bind,
 * or they call bind on a view that is already inflated. bind looks up every required child and
 * throws as soon as one is absent, so a returned binding never holds a null view.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.base.widget.spinner.ComposeSpinner;
import dalritor.applink.profile.R;
import dalritor.spykit.widget.DalritorEditText;

public final class ProfileModificationPhonenumberFragmentBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is the same object stored in
   * profileModificationPhonenumberRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * bind does not search for this by id. It is the root view itself cast to ConstraintLayout, so
   * it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout profileModificationPhonenumberRoot;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ProfileModificationPhonenumberFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static ProfileModificationPhonenumberFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's XML layout parameters are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileModificationPhonenumberFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters during inflation, while attaching
    // stays under the caller's flag. When attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.profile_modification_phonenumber_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileModificationPhonenumberFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves this block with id naming the
    // first absent view. For example, a layout without the error text stops at the second lookup
    // and reports that id.
    missingId: {
      id = R.id.profile_modification_phonenumber_countrycode;
      // If a view with this id exists but has another type, the cast throws ClassCastException
      // instead of reaching the missing-id path.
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

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout profileModificationPhonenumberRoot = (ConstraintLayout) rootView;

      return new ProfileModificationPhonenumberFragmentBinding((ConstraintLayout) rootView,
          profileModificationPhonenumberCountrycode, profileModificationPhonenumberError,
          profileModificationPhonenumberLabel, profileModificationPhonenumberPhone,
          profileModificationPhonenumberPhonecontainer, profileModificationPhonenumberRoot);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
