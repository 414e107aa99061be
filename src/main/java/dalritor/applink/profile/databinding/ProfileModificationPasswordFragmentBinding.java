/*
 * Holds typed references to the views of the profile_modification_password_fragment layout, whose
 * root is a ScrollView with a ConstraintLayout found beneath it by id. The current password and
 * the new password each have a TextInputEditText, a TextInputLayout and an error TextView, and the
 * new password also has a help TextView. The inflate overloads create the tree and pass it to
 * bind, which checks eight ids in a fixed order and either builds the instance or throws
 * NullPointerException naming the first missing one.
 */
package dalritor.applink.profile.databinding;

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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import dalritor.applink.profile.R;

public final class ProfileModificationPasswordFragmentBinding implements ViewBinding {
  /**
   * Same object as profileModificationPasswordScroll; getRoot returns it typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView profileModificationCurrentpasswordError;

  /**
   * Declared as TextInputEditText, so the view at this id must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  @NonNull
  public final TextInputEditText profileModificationCurrentpasword;

  @NonNull
  public final TextInputLayout profileModificationCurrentpaswordcontainer;

  @NonNull
  public final TextInputEditText profileModificationNewpassword;

  @NonNull
  public final TextView profileModificationNewpasswordError;

  @NonNull
  public final TextView profileModificationNewpasswordHelp;

  @NonNull
  public final TextInputLayout profileModificationNewpasswordcontainer;

  /**
   * Unlike the root, this ConstraintLayout is located by id among the ScrollView's descendants, so
   * a layout without this id fails bind even though the root is present.
   */
  @NonNull
  public final ConstraintLayout profileModificationPasswordRoot;

  @NonNull
  public final ScrollView profileModificationPasswordScroll;

  /**
   * Private: bind is the only caller, and it passes only views it has confirmed are non-null.
   */
  private ProfileModificationPasswordFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView profileModificationCurrentpasswordError,
      @NonNull TextInputEditText profileModificationCurrentpasword,
      @NonNull TextInputLayout profileModificationCurrentpaswordcontainer,
      @NonNull TextInputEditText profileModificationNewpassword,
      @NonNull TextView profileModificationNewpasswordError,
      @NonNull TextView profileModificationNewpasswordHelp,
      @NonNull TextInputLayout profileModificationNewpasswordcontainer,
      @NonNull ConstraintLayout profileModificationPasswordRoot,
      @NonNull ScrollView profileModificationPasswordScroll) {
    this.rootView = rootView;
    this.profileModificationCurrentpasswordError = profileModificationCurrentpasswordError;
    this.profileModificationCurrentpasword = profileModificationCurrentpasword;
    this.profileModificationCurrentpaswordcontainer = profileModificationCurrentpaswordcontainer;
    this.profileModificationNewpassword = profileModificationNewpassword;
    this.profileModificationNewpasswordError = profileModificationNewpasswordError;
    this.profileModificationNewpasswordHelp = profileModificationNewpasswordHelp;
    this.profileModificationNewpasswordcontainer = profileModificationNewpasswordcontainer;
    this.profileModificationPasswordRoot = profileModificationPasswordRoot;
    this.profileModificationPasswordScroll = profileModificationPasswordScroll;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileModificationPasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the ScrollView root has no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileModificationPasswordFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ScrollView root rather than parent, which is the
    // view bind casts.
    View root = inflater.inflate(R.layout.profile_modification_password_fragment, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ScrollView; the cast happens only after all eight lookups succeed, so
   * missing views are reported before a wrong root type.
   */
  @NonNull
  public static ProfileModificationPasswordFragmentBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the throw below names the exact view that was not found.
    int id;
    missingId: {
      // The order is the current password error, field and container, then the new password field,
      // error, help and container, then the inner ConstraintLayout; the first null stops the
      // method.
      id = R.id.profile_modification_currentpassword_error;
      TextView profileModificationCurrentpasswordError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCurrentpasswordError == null) {
        break missingId;
      }

      id = R.id.profile_modification_currentpasword;
      TextInputEditText profileModificationCurrentpasword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCurrentpasword == null) {
        break missingId;
      }

      id = R.id.profile_modification_currentpaswordcontainer;
      TextInputLayout profileModificationCurrentpaswordcontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCurrentpaswordcontainer == null) {
        break missingId;
      }

      id = R.id.profile_modification_newpassword;
      TextInputEditText profileModificationNewpassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNewpassword == null) {
        break missingId;
      }

      id = R.id.profile_modification_newpassword_error;
      TextView profileModificationNewpasswordError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNewpasswordError == null) {
        break missingId;
      }

      id = R.id.profile_modification_newpassword_help;
      TextView profileModificationNewpasswordHelp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNewpasswordHelp == null) {
        break missingId;
      }

      id = R.id.profile_modification_newpasswordcontainer;
      TextInputLayout profileModificationNewpasswordcontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNewpasswordcontainer == null) {
        break missingId;
      }

      // findChildViewById searches the ScrollView's descendants, so the ConstraintLayout is found
      // whether it is the direct child or nested deeper.
      id = R.id.profile_modification_password_root;
      ConstraintLayout profileModificationPasswordRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationPasswordRoot == null) {
        break missingId;
      }

      // No lookup for this field: it is the root, so it and getRoot return the same object.
      ScrollView profileModificationPasswordScroll = (ScrollView) rootView;

      return new ProfileModificationPasswordFragmentBinding((ScrollView) rootView,
          profileModificationCurrentpasswordError, profileModificationCurrentpasword,
          profileModificationCurrentpaswordcontainer, profileModificationNewpassword,
          profileModificationNewpasswordError, profileModificationNewpasswordHelp,
          profileModificationNewpasswordcontainer, profileModificationPasswordRoot,
          profileModificationPasswordScroll);
    }
    // For example, a layout without the help text leaves id at
    // profile_modification_newpassword_help, and getResourceName turns it into the full
    // package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
