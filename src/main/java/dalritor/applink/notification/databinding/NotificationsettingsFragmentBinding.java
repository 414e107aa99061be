/*
 * Binds the notificationsettings_fragment layout, rooted in a NestedScrollView, to typed fields:
 * inflate builds the view tree and hands its root to bind, which looks up eleven child views by
 * ID, casts each to its declared type and passes them with the root to the private constructor.
 * The resulting object holds only final references, so callers read the fields directly after
 * inflate or bind returns. A missing child stops the lookup at the first gap and fails with the
 * resource name of that ID.
 */
package dalritor.applink.notification.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;

import dalritor.applink.notification.R;
import dalritor.applink.profile.view.ProfileRadioButton;

@SuppressWarnings("unused")
public final class NotificationsettingsFragmentBinding implements ViewBinding {

  /**
   * The view passed to bind, which getRoot returns; it is cast to NestedScrollView only when the
   * binding is built, so a root of another type fails there with ClassCastException after all
   * children were found.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ProfileRadioButton notificationsettingsAll;

  @NonNull
  public final TextView notificationsettingsAllLabel;

  @NonNull
  public final Guideline notificationsettingsGuidelineEnd;

  @NonNull
  public final Guideline notificationsettingsGuidelineStart;

  @NonNull
  public final ProfileRadioButton notificationsettingsNone;

  @NonNull
  public final TextView notificationsettingsNoneLabel;

  /**
   * Found by ID among the descendants, not taken from the root, so it is a different view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout notificationsettingsRoot;

  @NonNull
  public final View notificationsettingsSpacer;

  @NonNull
  public final ProfileRadioButton notificationsettingsSpecies;

  @NonNull
  public final LinearLayout notificationsettingsSpeciesContainer;

  @NonNull
  public final TextView notificationsettingsSpeciesLabel;

  /**
   * Shortcut with no parent, so there is no container to derive layout params from and nothing is
   * attached.
   */
  @NonNull
  public static NotificationsettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching so that inflate returns the layout's own root
    // instead of parent; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.notificationsettings_fragment, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  private NotificationsettingsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ProfileRadioButton notificationsettingsAll,
      @NonNull TextView notificationsettingsAllLabel,
      @NonNull Guideline notificationsettingsGuidelineEnd,
      @NonNull Guideline notificationsettingsGuidelineStart,
      @NonNull ProfileRadioButton notificationsettingsNone,
      @NonNull TextView notificationsettingsNoneLabel,
      @NonNull ConstraintLayout notificationsettingsRoot, @NonNull View notificationsettingsSpacer,
      @NonNull ProfileRadioButton notificationsettingsSpecies,
      @NonNull LinearLayout notificationsettingsSpeciesContainer,
      @NonNull TextView notificationsettingsSpeciesLabel) {
    // Fields are final and set only here, so the binding never changes after bind returns.
    this.rootView = rootView;
    this.notificationsettingsAll = notificationsettingsAll;
    this.notificationsettingsAllLabel = notificationsettingsAllLabel;
    this.notificationsettingsGuidelineEnd = notificationsettingsGuidelineEnd;
    this.notificationsettingsGuidelineStart = notificationsettingsGuidelineStart;
    this.notificationsettingsNone = notificationsettingsNone;
    this.notificationsettingsNoneLabel = notificationsettingsNoneLabel;
    this.notificationsettingsRoot = notificationsettingsRoot;
    this.notificationsettingsSpacer = notificationsettingsSpacer;
    this.notificationsettingsSpecies = notificationsettingsSpecies;
    this.notificationsettingsSpeciesContainer = notificationsettingsSpeciesContainer;
    this.notificationsettingsSpeciesLabel = notificationsettingsSpeciesLabel;
  }

  @NonNull
  public static NotificationsettingsFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the first view that was
    // not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.notificationsettings_all;
      // findChildViewById searches below rootView and returns null when the ID is absent; the cast
      // throws ClassCastException if a view with this ID has another type.
      ProfileRadioButton notificationsettingsAll = (ProfileRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsAll == null) {
        break missingId;
      }

      id = R.id.notificationsettings_all_label;
      TextView notificationsettingsAllLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsAllLabel == null) {
        break missingId;
      }

      id = R.id.notificationsettings_guideline_end;
      Guideline notificationsettingsGuidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsGuidelineEnd == null) {
        break missingId;
      }

      id = R.id.notificationsettings_guideline_start;
      Guideline notificationsettingsGuidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsGuidelineStart == null) {
        break missingId;
      }

      id = R.id.notificationsettings_none;
      ProfileRadioButton notificationsettingsNone = (ProfileRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsNone == null) {
        break missingId;
      }

      id = R.id.notificationsettings_none_label;
      TextView notificationsettingsNoneLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsNoneLabel == null) {
        break missingId;
      }

      id = R.id.notificationsettings_root;
      ConstraintLayout notificationsettingsRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsRoot == null) {
        break missingId;
      }

      id = R.id.notificationsettings_spacer;
      // Kept as a plain View with no cast, so any view class with this ID is accepted.
      View notificationsettingsSpacer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsSpacer == null) {
        break missingId;
      }

      id = R.id.notificationsettings_species;
      ProfileRadioButton notificationsettingsSpecies = (ProfileRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsSpecies == null) {
        break missingId;
      }

      id = R.id.notificationsettings_species_container;
      LinearLayout notificationsettingsSpeciesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsSpeciesContainer == null) {
        break missingId;
      }

      id = R.id.notificationsettings_species_label;
      TextView notificationsettingsSpeciesLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsSpeciesLabel == null) {
        break missingId;
      }

      return new NotificationsettingsFragmentBinding((NestedScrollView) rootView, notificationsettingsAll, notificationsettingsAllLabel, notificationsettingsGuidelineEnd, notificationsettingsGuidelineStart, notificationsettingsNone, notificationsettingsNoneLabel, notificationsettingsRoot, notificationsettingsSpacer, notificationsettingsSpecies, notificationsettingsSpeciesContainer, notificationsettingsSpeciesLabel);
    }
    // Example: if notificationsettings_all is found but notificationsettings_all_label is not, id
    // still holds R.id.notificationsettings_all_label here and the message ends with that
    // resource's full package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
