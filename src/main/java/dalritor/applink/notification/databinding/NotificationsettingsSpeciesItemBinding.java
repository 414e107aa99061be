/*
 * Binds one notificationsettings_species_item row, a ConstraintLayout holding an icon, a
 * SwitchMaterial and a text view, to typed fields. inflate creates the row and passes its root to
 * bind, which finds three children by ID and treats the root itself as the item root, then builds
 * the immutable binding or throws with the name of the first missing ID.
 */
package dalritor.applink.notification.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import dalritor.applink.notification.R;

@SuppressWarnings("unused")
public final class NotificationsettingsSpeciesItemBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView notificationsettingsItemIcon;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout notificationsettingsItemRoot;

  @NonNull
  public final SwitchMaterial notificationsettingsItemSwitch;

  @NonNull
  public final TextView notificationsettingsItemText;

  @NonNull
  public static NotificationsettingsSpeciesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationsettingsSpeciesItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the row itself rather than parent, while parent still
    // shapes its layout params; attachment is done by addView below.
    View root = inflater.inflate(R.layout.notificationsettings_species_item, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private NotificationsettingsSpeciesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView notificationsettingsItemIcon,
      @NonNull ConstraintLayout notificationsettingsItemRoot,
      @NonNull SwitchMaterial notificationsettingsItemSwitch,
      @NonNull TextView notificationsettingsItemText) {
    this.rootView = rootView;
    this.notificationsettingsItemIcon = notificationsettingsItemIcon;
    this.notificationsettingsItemRoot = notificationsettingsItemRoot;
    this.notificationsettingsItemSwitch = notificationsettingsItemSwitch;
    this.notificationsettingsItemText = notificationsettingsItemText;
  }

  @NonNull
  public static NotificationsettingsSpeciesItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notificationsettings_item_icon;
      ImageView notificationsettingsItemIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsItemIcon == null) {
        break missingId;
      }

      // No lookup and no change to id here: the item root is the view passed in, which
      // findChildViewById would not search, and a root that is not a ConstraintLayout fails this
      // cast with ClassCastException.
      ConstraintLayout notificationsettingsItemRoot = (ConstraintLayout) rootView;

      id = R.id.notificationsettings_item_switch;
      SwitchMaterial notificationsettingsItemSwitch = (SwitchMaterial) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsItemSwitch == null) {
        break missingId;
      }

      id = R.id.notificationsettings_item_text;
      TextView notificationsettingsItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (notificationsettingsItemText == null) {
        break missingId;
      }

      return new NotificationsettingsSpeciesItemBinding((ConstraintLayout) rootView, notificationsettingsItemIcon, notificationsettingsItemRoot, notificationsettingsItemSwitch, notificationsettingsItemText);
    }
    // Example: with the icon and switch present but notificationsettings_item_text absent, id
    // holds that text ID and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
