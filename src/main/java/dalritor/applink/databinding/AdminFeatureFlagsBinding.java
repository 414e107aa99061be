/*
 * Binds the admin_feature_flags layout to typed view fields. inflate builds the view tree and
 * passes its root to bind, which finds each required child by id and hands the full set to the
 * private constructor. The result is either a fully filled object or a NullPointerException naming
 * the first id not found. The root ScrollView is reachable both through getRoot and through
 * adminGeneralRoot.
 */
package dalritor.applink.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import dalritor.applink.R;

public final class AdminFeatureFlagsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same ScrollView here and in adminGeneralRoot.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView adminGeneralFeatureFlagsLocalNbreColumnDesc;

  @NonNull
  public final EditText adminGeneralFeatureFlagsLocalNbreColumnValueEdit;

  /**
   * Must be a MaterialButton or a subclass of it; a plain Button under this id fails the cast in
   * bind with ClassCastException.
   */
  @NonNull
  public final MaterialButton adminGeneralFeatureFlagsLocalNbreColumnValueSet;

  @NonNull
  public final TextView adminGeneralFeatureFlagsLocalTitle;

  @NonNull
  public final MaterialButton adminGeneralFeatureFlagsReset;

  @NonNull
  public final ConstraintLayout adminGeneralFeatureGalleryLayoutConfigContainer;

  /**
   * Not looked up by id: bind casts the root itself, so a root of another class throws
   * ClassCastException.
   */
  @NonNull
  public final ScrollView adminGeneralRoot;

  @NonNull
  public final LinearLayout flagContainer;

  /**
   * Private and called only from bind once every lookup has returned a view, so no argument is
   * null.
   */
  private AdminFeatureFlagsBinding(@NonNull ScrollView rootView,
      @NonNull TextView adminGeneralFeatureFlagsLocalNbreColumnDesc,
      @NonNull EditText adminGeneralFeatureFlagsLocalNbreColumnValueEdit,
      @NonNull MaterialButton adminGeneralFeatureFlagsLocalNbreColumnValueSet,
      @NonNull TextView adminGeneralFeatureFlagsLocalTitle,
      @NonNull MaterialButton adminGeneralFeatureFlagsReset,
      @NonNull ConstraintLayout adminGeneralFeatureGalleryLayoutConfigContainer,
      @NonNull ScrollView adminGeneralRoot, @NonNull LinearLayout flagContainer) {
    this.rootView = rootView;
    this.adminGeneralFeatureFlagsLocalNbreColumnDesc = adminGeneralFeatureFlagsLocalNbreColumnDesc;
    this.adminGeneralFeatureFlagsLocalNbreColumnValueEdit = adminGeneralFeatureFlagsLocalNbreColumnValueEdit;
    this.adminGeneralFeatureFlagsLocalNbreColumnValueSet = adminGeneralFeatureFlagsLocalNbreColumnValueSet;
    this.adminGeneralFeatureFlagsLocalTitle = adminGeneralFeatureFlagsLocalTitle;
    this.adminGeneralFeatureFlagsReset = adminGeneralFeatureFlagsReset;
    this.adminGeneralFeatureGalleryLayoutConfigContainer = adminGeneralFeatureGalleryLayoutConfigContainer;
    this.adminGeneralRoot = adminGeneralRoot;
    this.flagContainer = flagContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AdminFeatureFlagsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false), so the root is not attached and has no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdminFeatureFlagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false; the parent is passed only so the inflater can create
    // layout params for the root.
    View root = inflater.inflate(R.layout.admin_feature_flags, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static AdminFeatureFlagsBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block's last statement returns, so the code after it runs only after a break, that is,
    // when a lookup returned null.
    missingId: {
      id = R.id.admin_general_feature_flags_local_nbre_column_desc;
      // A view under this id that is not a TextView makes the cast throw ClassCastException, which
      // escapes instead of the missing-view exception.
      TextView adminGeneralFeatureFlagsLocalNbreColumnDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralFeatureFlagsLocalNbreColumnDesc == null) {
        break missingId;
      }

      id = R.id.admin_general_feature_flags_local_nbre_column_value_edit;
      EditText adminGeneralFeatureFlagsLocalNbreColumnValueEdit = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralFeatureFlagsLocalNbreColumnValueEdit == null) {
        break missingId;
      }

      id = R.id.admin_general_feature_flags_local_nbre_column_value_set;
      MaterialButton adminGeneralFeatureFlagsLocalNbreColumnValueSet = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralFeatureFlagsLocalNbreColumnValueSet == null) {
        break missingId;
      }

      id = R.id.admin_general_feature_flags_local_title;
      TextView adminGeneralFeatureFlagsLocalTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralFeatureFlagsLocalTitle == null) {
        break missingId;
      }

      id = R.id.admin_general_feature_flags_reset;
      MaterialButton adminGeneralFeatureFlagsReset = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralFeatureFlagsReset == null) {
        break missingId;
      }

      id = R.id.admin_general_feature_gallery_layout_config_container;
      ConstraintLayout adminGeneralFeatureGalleryLayoutConfigContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (adminGeneralFeatureGalleryLayoutConfigContainer == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root of the wrong class is detected only after the
      // first six views were found.
      ScrollView adminGeneralRoot = (ScrollView) rootView;

      id = R.id.flag_container;
      LinearLayout flagContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flagContainer == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so both root fields hold one object;
      // arguments are positional and must follow the constructor's order.
      return new AdminFeatureFlagsBinding((ScrollView) rootView,
          adminGeneralFeatureFlagsLocalNbreColumnDesc, adminGeneralFeatureFlagsLocalNbreColumnValueEdit,
          adminGeneralFeatureFlagsLocalNbreColumnValueSet, adminGeneralFeatureFlagsLocalTitle,
          adminGeneralFeatureFlagsReset, adminGeneralFeatureGalleryLayoutConfigContainer,
          adminGeneralRoot, flagContainer);
    }
    // getResourceName turns the int id back into a name of the form package:type/entry, e.g.
    // ending in id/flag_container when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is reported, so a layout lacking several ids
    // reveals them one at a time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
