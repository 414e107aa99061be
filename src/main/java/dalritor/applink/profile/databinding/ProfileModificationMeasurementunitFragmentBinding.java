/*
 * Holds typed references to the views of the profile_modification_measurementunit_fragment layout:
 * label and description TextViews for imperial and for metric, a ComposeSpinner and the
 * ConstraintLayout root. The inflate overloads create the tree and call bind, which collects the
 * five children by id, casts the root and builds the instance. The first child it cannot find ends
 * the method with a NullPointerException naming that id.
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

import dalritor.applink.base.widget.spinner.ComposeSpinner;
import dalritor.applink.profile.R;

public final class ProfileModificationMeasurementunitFragmentBinding implements ViewBinding {
  /**
   * Same object as profileModificationMeasurementunitRoot, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four label and description fields are typed as TextView, so any TextView subclass at these
   * ids passes the cast in bind.
   */
  @NonNull
  public final TextView profileModificationMeasurementunitImperialdesc;

  @NonNull
  public final TextView profileModificationMeasurementunitImperiallabel;

  @NonNull
  public final TextView profileModificationMeasurementunitMetricdesc;

  @NonNull
  public final TextView profileModificationMeasurementunitMetriclabel;

  @NonNull
  public final ConstraintLayout profileModificationMeasurementunitRoot;

  @NonNull
  public final ComposeSpinner profileModificationMeasurementunitSpinner;

  /**
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private ProfileModificationMeasurementunitFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView profileModificationMeasurementunitImperialdesc,
      @NonNull TextView profileModificationMeasurementunitImperiallabel,
      @NonNull TextView profileModificationMeasurementunitMetricdesc,
      @NonNull TextView profileModificationMeasurementunitMetriclabel,
      @NonNull ConstraintLayout profileModificationMeasurementunitRoot,
      @NonNull ComposeSpinner profileModificationMeasurementunitSpinner) {
    this.rootView = rootView;
    this.profileModificationMeasurementunitImperialdesc = profileModificationMeasurementunitImperialdesc;
    this.profileModificationMeasurementunitImperiallabel = profileModificationMeasurementunitImperiallabel;
    this.profileModificationMeasurementunitMetricdesc = profileModificationMeasurementunitMetricdesc;
    this.profileModificationMeasurementunitMetriclabel = profileModificationMeasurementunitMetriclabel;
    this.profileModificationMeasurementunitRoot = profileModificationMeasurementunitRoot;
    this.profileModificationMeasurementunitSpinner = profileModificationMeasurementunitSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileModificationMeasurementunitFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileModificationMeasurementunitFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate's result as the layout root; attachToParent true with a
    // null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.profile_modification_measurementunit_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileModificationMeasurementunitFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw below reports exactly the lookup that failed.
    int id;
    missingId: {
      // Checks run in this order: imperial description, imperial label, metric description, metric
      // label, then the spinner; only the first absent view is reported.
      id = R.id.profile_modification_measurementunit_imperialdesc;
      TextView profileModificationMeasurementunitImperialdesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementunitImperialdesc == null) {
        break missingId;
      }

      id = R.id.profile_modification_measurementunit_imperiallabel;
      TextView profileModificationMeasurementunitImperiallabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementunitImperiallabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_measurementunit_metricdesc;
      TextView profileModificationMeasurementunitMetricdesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementunitMetricdesc == null) {
        break missingId;
      }

      id = R.id.profile_modification_measurementunit_metriclabel;
      TextView profileModificationMeasurementunitMetriclabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementunitMetriclabel == null) {
        break missingId;
      }

      // The root cast sits between the fourth and fifth lookups, so a root of the wrong type
      // raises ClassCastException only after the four TextViews are found and before the spinner
      // is checked.
      ConstraintLayout profileModificationMeasurementunitRoot = (ConstraintLayout) rootView;

      id = R.id.profile_modification_measurementunit_spinner;
      // As with the other lookups, findChildViewById returns null when no descendant of rootView
      // has this id, which breaks out to the throw.
      ComposeSpinner profileModificationMeasurementunitSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationMeasurementunitSpinner == null) {
        break missingId;
      }

      return new ProfileModificationMeasurementunitFragmentBinding((ConstraintLayout) rootView,
          profileModificationMeasurementunitImperialdesc, profileModificationMeasurementunitImperiallabel,
          profileModificationMeasurementunitMetricdesc, profileModificationMeasurementunitMetriclabel,
          profileModificationMeasurementunitRoot, profileModificationMeasurementunitSpinner);
    }
    // For example, a layout without the spinner leaves id set to
    // profile_modification_measurementunit_spinner, whose full resource name becomes the end of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
