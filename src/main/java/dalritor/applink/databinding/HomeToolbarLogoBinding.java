/*
 * Holds typed references to the views of the home_toolbar_logo layout so callers can reach them
 * without repeated lookups. Either inflate overload builds the view tree and passes it to bind, or
 * a caller passes an already inflated tree to bind directly. bind resolves every required child by
 * id and returns a binding only if all of them are present. The instance keeps nothing besides
 * these final references, all set once in the constructor.
 */
package dalritor.applink.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

public final class HomeToolbarLogoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView headerBrandLogo;

  @NonNull
  public final TextView headerFirstName;

  @NonNull
  public final ImageView headerProfileAvatar;

  @NonNull
  public final TextView headerSoldavik;

  /**
   * Same object as rootView, because bind takes the layout's root itself rather than looking it up
   * among its children.
   */
  @NonNull
  public final ConstraintLayout homeToolbarLogoLogo;

  @NonNull
  public final View homeToolbarSpacer;

  private HomeToolbarLogoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView headerBrandLogo, @NonNull TextView headerFirstName,
      @NonNull ImageView headerProfileAvatar, @NonNull TextView headerSoldavik,
      @NonNull ConstraintLayout homeToolbarLogoLogo, @NonNull View homeToolbarSpacer) {
    this.rootView = rootView;
    this.headerBrandLogo = headerBrandLogo;
    this.headerFirstName = headerFirstName;
    this.headerProfileAvatar = headerProfileAvatar;
    this.headerSoldavik = headerSoldavik;
    this.homeToolbarLogoLogo = homeToolbarLogoLogo;
    this.homeToolbarSpacer = homeToolbarSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeToolbarLogoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so it can produce layout parameters for the root, and the
   * inflater is always told not to attach. Attaching happens afterwards through addView, so
   * attachToParent true with a null parent throws a NullPointerException there.
   */
  @NonNull
  public static HomeToolbarLogoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_toolbar_logo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeToolbarLogoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the code breaks out of this
    // block, id names exactly that view. Only the first missing view, in the order written here,
    // is reported.
    missingId: {
      id = R.id.header_brand_logo;
      ImageView headerBrandLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBrandLogo == null) {
        break missingId;
      }

      id = R.id.header_first_name;
      TextView headerFirstName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerFirstName == null) {
        break missingId;
      }

      id = R.id.header_profile_avatar;
      ImageView headerProfileAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerProfileAvatar == null) {
        break missingId;
      }

      id = R.id.header_soldavik;
      TextView headerSoldavik = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerSoldavik == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view exception.
      ConstraintLayout homeToolbarLogoLogo = (ConstraintLayout) rootView;

      id = R.id.home_toolbar_spacer;
      View homeToolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarSpacer == null) {
        break missingId;
      }

      return new HomeToolbarLogoBinding((ConstraintLayout) rootView, headerBrandLogo,
          headerFirstName, headerProfileAvatar, headerSoldavik, homeToolbarLogoLogo,
          homeToolbarSpacer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
