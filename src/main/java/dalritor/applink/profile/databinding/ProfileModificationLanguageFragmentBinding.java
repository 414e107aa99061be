/*
 * Holds typed references to the ConstraintLayout root of the
 * profile_modification_language_fragment layout and to its single ComposeSpinner child. inflate
 * builds the tree and passes it to bind, which casts the root, looks the spinner up by id and
 * throws NullPointerException with the resource name if the spinner is absent.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.base.widget.spinner.ComposeSpinner;
import dalritor.applink.profile.R;

public final class ProfileModificationLanguageFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout profileModificationLanguageRoot;

  @NonNull
  public final ComposeSpinner profileModificationLanguageSpinner;

  private ProfileModificationLanguageFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout profileModificationLanguageRoot,
      @NonNull ComposeSpinner profileModificationLanguageSpinner) {
    this.rootView = rootView;
    this.profileModificationLanguageRoot = profileModificationLanguageRoot;
    this.profileModificationLanguageSpinner = profileModificationLanguageSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileModificationLanguageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileModificationLanguageFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the layout root, not parent; when attachToParent is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.profile_modification_language_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileModificationLanguageFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root of the wrong type fails with
      // ClassCastException before the spinner is searched for.
      ConstraintLayout profileModificationLanguageRoot = (ConstraintLayout) rootView;

      id = R.id.profile_modification_language_spinner;
      // findChildViewById searches rootView's descendants, so the spinner may sit at any depth
      // under the root.
      ComposeSpinner profileModificationLanguageSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationLanguageSpinner == null) {
        break missingId;
      }

      return new ProfileModificationLanguageFragmentBinding((ConstraintLayout) rootView, profileModificationLanguageRoot,
          profileModificationLanguageSpinner);
    }
    // Reached only when the spinner lookup returned null, so id is always the spinner id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
