/*
 * Typed holder for the profile_modification_date_time_fragment layout: a ConstraintLayout root
 * with two ComposeSpinner children. bind finds both spinners by id, reuses the root as
 * profileModificationLanguageRoot, and throws a NullPointerException naming the first spinner id
 * it cannot find.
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

public final class ProfileModificationDateTimeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeSpinner profileModificationDateSpinner;

  /**
   * The same object as rootView: bind casts the root into this field rather than looking up an id.
   */
  @NonNull
  public final ConstraintLayout profileModificationLanguageRoot;

  @NonNull
  public final ComposeSpinner profileModificationTimeSpinner;

  private ProfileModificationDateTimeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeSpinner profileModificationDateSpinner,
      @NonNull ConstraintLayout profileModificationLanguageRoot,
      @NonNull ComposeSpinner profileModificationTimeSpinner) {
    this.rootView = rootView;
    this.profileModificationDateSpinner = profileModificationDateSpinner;
    this.profileModificationLanguageRoot = profileModificationLanguageRoot;
    this.profileModificationTimeSpinner = profileModificationTimeSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileModificationDateTimeFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added with
   * parent.addView after inflating with attachToRoot false.
   */
  @NonNull
  public static ProfileModificationDateTimeFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_modification_date_time_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the date spinner is missing, the lookup breaks at once and the message names
   * profile_modification_date_spinner; the time spinner is checked only after the date spinner is
   * found.
   */
  @NonNull
  public static ProfileModificationDateTimeFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.profile_modification_date_spinner;
      ComposeSpinner profileModificationDateSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationDateSpinner == null) {
        break missingId;
      }

      // The root is cast here without a null check and id is not reassigned; a root of another
      // class throws ClassCastException.
      ConstraintLayout profileModificationLanguageRoot = (ConstraintLayout) rootView;

      id = R.id.profile_modification_time_spinner;
      ComposeSpinner profileModificationTimeSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationTimeSpinner == null) {
        break missingId;
      }

      return new ProfileModificationDateTimeFragmentBinding((ConstraintLayout) rootView,
          profileModificationDateSpinner, profileModificationLanguageRoot,
          profileModificationTimeSpinner);
    }
    // The message ends with the missing spinner's resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
