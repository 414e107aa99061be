/*
 * Holds typed references to the views of the profile_modification_general_informations_name
 * layout: for the first name and for the last name, an edit field, a TextInputLayout and a message
 * TextView, plus the ConstraintLayout root. Either inflate overload builds the view tree and
 * passes it to bind, and a caller that already has the tree can call bind directly. bind looks up
 * each child by id in a fixed order and creates the instance only once every view is found;
 * otherwise it throws NullPointerException naming the first id it could not find.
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

public final class ProfileModificationGeneralInformationsNameBinding implements ViewBinding {
  /**
   * Same object as profileModificationNameRoot; kept private and returned by getRoot, which
   * ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Private, so every instance comes from bind, which has already checked that each view exists
   * before any field is assigned.
   */
  private ProfileModificationGeneralInformationsNameBinding(@NonNull ConstraintLayout rootView,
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
  public static ProfileModificationGeneralInformationsNameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent only supplies the root's LayoutParams unless attachToParent is true; calling
   * with true and a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static ProfileModificationGeneralInformationsNameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so inflate returns the layout's own root rather than parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.profile_modification_general_informations_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout, not only one inflated above; rootView must be a
   * ConstraintLayout, or the casts further down throw ClassCastException.
   */
  @NonNull
  public static ProfileModificationGeneralInformationsNameBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed; the return inside is the only successful exit.
    missingId: {
      id = R.id.profile_modification_name_firstname_field;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id; a view with the id but another class fails the cast instead.
      DalritorEditText profileModificationNameFirstnameField = (DalritorEditText) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationNameFirstnameField == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if both this container and the last name message were
      // absent, id still holds this container's id at the break, so only it is reported.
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

      // No lookup is needed for this field because the root fills it, so it and getRoot return the
      // same object.
      ConstraintLayout profileModificationNameRoot = (ConstraintLayout) rootView;

      return new ProfileModificationGeneralInformationsNameBinding((ConstraintLayout) rootView,
          profileModificationNameFirstnameField, profileModificationNameFirstnameFieldcontainer,
          profileModificationNameFirstnameMessage, profileModificationNameLastnameField,
          profileModificationNameLastnameFieldcontainer, profileModificationNameLastnameMessage,
          profileModificationNameRoot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so a failed
    // first lookup yields a message ending in id/profile_modification_name_firstname_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
