/*
 * Typed holder for the profile_modification_communications_fragment layout, whose root is a
 * ConstraintLayout. bind finds a ComposeView, an ImageView and two TextViews under that root and
 * reuses the root itself as profileModificationCommunicationsRoot. It throws a
 * NullPointerException naming the first id it cannot find. The inflate overloads inflate the
 * layout, optionally attach it, and delegate to bind.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.profile.R;

public final class ProfileModificationCommunicationsFragmentBinding implements ViewBinding {
  /**
   * The same object as profileModificationCommunicationsRoot, because bind passes the cast root
   * for both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound as a ComposeView, so whatever this view shows is supplied by code that sets its content,
   * not by the layout.
   */
  @NonNull
  public final ComposeView bottomSheetCommunicationConfirmation;

  @NonNull
  public final ImageView profileModificationCommunicationsCheckbox;

  @NonNull
  public final TextView profileModificationCommunicationsContent;

  @NonNull
  public final ConstraintLayout profileModificationCommunicationsRoot;

  @NonNull
  public final TextView profileModificationCommunicationsTitle;

  private ProfileModificationCommunicationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView bottomSheetCommunicationConfirmation,
      @NonNull ImageView profileModificationCommunicationsCheckbox,
      @NonNull TextView profileModificationCommunicationsContent,
      @NonNull ConstraintLayout profileModificationCommunicationsRoot,
      @NonNull TextView profileModificationCommunicationsTitle) {
    this.rootView = rootView;
    this.bottomSheetCommunicationConfirmation = bottomSheetCommunicationConfirmation;
    this.profileModificationCommunicationsCheckbox = profileModificationCommunicationsCheckbox;
    this.profileModificationCommunicationsContent = profileModificationCommunicationsContent;
    this.profileModificationCommunicationsRoot = profileModificationCommunicationsRoot;
    this.profileModificationCommunicationsTitle = profileModificationCommunicationsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileModificationCommunicationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added with
   * parent.addView; the parent is passed to the inflater only so it can build layout parameters.
   */
  @NonNull
  public static ProfileModificationCommunicationsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.profile_modification_communications_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in field order. For example, if the ComposeView and the checkbox are
   * found but the content text is missing, the exception names
   * profile_modification_communications_content and the title is never looked up.
   */
  @NonNull
  public static ProfileModificationCommunicationsFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_sheet_communication_confirmation;
      ComposeView bottomSheetCommunicationConfirmation = (ComposeView) ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetCommunicationConfirmation == null) {
        break missingId;
      }

      id = R.id.profile_modification_communications_checkbox;
      ImageView profileModificationCommunicationsCheckbox = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCommunicationsCheckbox == null) {
        break missingId;
      }

      id = R.id.profile_modification_communications_content;
      TextView profileModificationCommunicationsContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCommunicationsContent == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so there is no null check and id still names the
      // content view; a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout profileModificationCommunicationsRoot = (ConstraintLayout) rootView;

      id = R.id.profile_modification_communications_title;
      TextView profileModificationCommunicationsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationCommunicationsTitle == null) {
        break missingId;
      }

      // The cast root is passed twice, as rootView and as profileModificationCommunicationsRoot.
      return new ProfileModificationCommunicationsFragmentBinding((ConstraintLayout) rootView,
          bottomSheetCommunicationConfirmation, profileModificationCommunicationsCheckbox,
          profileModificationCommunicationsContent, profileModificationCommunicationsRoot,
          profileModificationCommunicationsTitle);
    }
    // The message carries the resource name for id, in package:id/entry form, so the missing view
    // can be found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
