/*
 * Holds typed references to the views of the profile_modification_name_fragment layout: for the
 * first name and for the last name, an edit field, its TextInputLayout and a message TextView,
 * plus the ConstraintLayout root. It uses the same view ids and lookup order as
 * ProfileModificationGeneralInformationsNameBinding but inflates a different layout resource.
 * inflate builds the tree and hands it to bind, which returns an instance only when all six
 * children are found and otherwise throws NullPointerException naming the first missing id.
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

import dalritor.applink.profile.R;
import dalritor.spykit.widget.DalritorEditText;

public final class ProfileModificationNameFragmentBinding implements ViewBinding {
  /**
   * Shares its value with profileModificationNameRoot; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as DalritorEditText, so the view at this id must be that class or a subclass, or bind
   * throws ClassCastException.
   */
  @NonNull
  public final DalritorEditText profileModificationNameFirstnameField;

  @NonNull
  public final TextInputLayout profileModificationNameFirstnameFieldcontainer;

  @NonNull
  public final TextView profileModificationNameFirstnameMessage;

  @NonNull
  public final DalritorEditText profileModificationNameLastnameField;

  @NonNull
  public final TextInputLayout profileModificationNameLastnameFieldcontainer;

  @NonNull
  public final TextView profileModificationNameLastnameMessage;

  @NonNull
  public final ConstraintLayout profileModificationNameRoot;

  /**
   * Private constructor: instances come only from bind, after every argument has been checked for
   * null.
   */
  private ProfileModificationNameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull DalritorEditText profileModificationNameFirstnameField,
      @NonNull TextInputLayout profileModificationNameFirstnameFieldcontainer,
      @NonNull TextView profileModificationNameFirstnameMessage,
      @NonNull DalritorEditText profileModificationNameLastnameField,
      @NonNull TextInputLayout profileModificationNameLastnameFieldcontainer,
      @NonNull TextView profileModificationNameLastnameMessage,
      @NonNull ConstraintLayout profileModificationNameRoot) {
    this.rootView = rootView;
    this.profileModificationNameFirstnameField = profileModificationNameFirstnameField;
    this.profileModificationNameFirstnameFieldcontainer = profileModificationNameFirstnameFieldcontainer;
    this.profileModificationNameFirstnameMessage = profileModificationNameFirstnameMessage;
    this.profileModificationNameLastnameField = profileModificationNameLastnameField;
    this.profileModificationNameLastnameFieldcontainer = profileModificationNameLastnameFieldcontainer;
    this.profileModificationNameLastnameMessage = profileModificationNameLastnameMessage;
    this.profileModificationNameRoot = profileModificationNameRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileModificationNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileModificationNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent here lets the root's layout attributes produce LayoutParams, while attachToRoot
    // false keeps the return value as the layout root that bind expects.
    View root = inflater.inflate(R.layout.profile_modification_name_fragment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileModificationNameFragmentBinding bind(@NonNull View rootView) {
    // Set before each lookup, so at the throw it holds the id whose lookup came back null.
    int id;
    missingId: {
      id = R.id.profile_modification_name_firstname_field;
      DalritorEditText profileModificationNameFirstnameField = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameFirstnameField == null) {
        break missingId;
      }

      id = R.id.profile_modification_name_firstname_fieldcontainer;
      TextInputLayout profileModificationNameFirstnameFieldcontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameFirstnameFieldcontainer == null) {
        break missingId;
      }

      id = R.id.profile_modification_name_firstname_message;
      TextView profileModificationNameFirstnameMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameFirstnameMessage == null) {
        break missingId;
      }

      // Last-name lookups run only after all three first-name views are found, so a layout missing
      // views from both groups reports a first-name id.
      id = R.id.profile_modification_name_lastname_field;
      DalritorEditText profileModificationNameLastnameField = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameLastnameField == null) {
        break missingId;
      }

      id = R.id.profile_modification_name_lastname_fieldcontainer;
      TextInputLayout profileModificationNameLastnameFieldcontainer = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameLastnameFieldcontainer == null) {
        break missingId;
      }

      id = R.id.profile_modification_name_lastname_message;
      TextView profileModificationNameLastnameMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameLastnameMessage == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so this field and getRoot give the same
      // object; a root that is not a ConstraintLayout fails here only after all six lookups pass.
      ConstraintLayout profileModificationNameRoot = (ConstraintLayout) rootView;

      return new ProfileModificationNameFragmentBinding((ConstraintLayout) rootView,
          profileModificationNameFirstnameField, profileModificationNameFirstnameFieldcontainer,
          profileModificationNameFirstnameMessage, profileModificationNameLastnameField,
          profileModificationNameLastnameFieldcontainer, profileModificationNameLastnameMessage,
          profileModificationNameRoot);
    }
    // getResourceName yields the id's full package:type/entry name, for example one ending in
    // id/profile_modification_name_lastname_message when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
