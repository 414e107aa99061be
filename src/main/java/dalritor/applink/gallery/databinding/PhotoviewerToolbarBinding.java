/*
 * Wraps the view tree of the R.layout.photoviewer_toolbar layout in a holder whose public final
 * fields point at its child views, so callers reach them without repeated lookups. Both inflate
 * overloads turn the layout into views and hand the root to bind. bind can also be called on its
 * own for a tree inflated elsewhere. It finds each required child by id, wraps the included
 * no-connection banner in its own binding, and builds the holder through the private constructor.
 * If any looked-up child is missing, bind throws a NullPointerException naming the first missing
 * id, so a holder exists only when every lookup succeeded.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.gallery.R;

/**
 * Holds view references only; it keeps no other state and attaches no listeners.
 */
public final class PhotoviewerToolbarBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind sets it to the same object it stores in
   * photoviewerToolbar.
   */
  private final LinearLayout rootView;

  public final ImageView photoviewerBack;

  public final FrameLayout photoviewerBackTouch;

  public final ImageView photoviewerFavorite;

  public final FrameLayout photoviewerFavoriteTouch;

  public final ImageView photoviewerHdNoNotif;

  public final FrameLayout photoviewerHdNoNotifLayout;

  public final FrameLayout photoviewerHdTouch;

  public final TextView photoviewerHdVideoLabel;

  public final ImageView photoviewerHdWithNotif;

  public final ImageView photoviewerMediaTagImg;

  public final FrameLayout photoviewerMediaTagTouch;

  /**
   * A nested binding for the included banner layout rather than a raw view, so the banner's own
   * children are reached through it.
   */
  public final BaseNoConnectionBannerBinding photoviewerNoconnection;

  public final FrameLayout photoviewerNoconnectionContainer;

  /**
   * Same object as rootView: bind fills this field by casting the root itself, not by a child
   * lookup.
   */
  public final LinearLayout photoviewerToolbar;

  /**
   * Private, so instances come only from bind after every lookup has passed; the arguments are
   * stored unchanged.
   */
  private PhotoviewerToolbarBinding(LinearLayout rootView,
      ImageView photoviewerBack, FrameLayout photoviewerBackTouch,
      ImageView photoviewerFavorite, FrameLayout photoviewerFavoriteTouch,
      ImageView photoviewerHdNoNotif, FrameLayout photoviewerHdNoNotifLayout,
      FrameLayout photoviewerHdTouch, TextView photoviewerHdVideoLabel,
      ImageView photoviewerHdWithNotif, ImageView photoviewerMediaTagImg,
      FrameLayout photoviewerMediaTagTouch,
      BaseNoConnectionBannerBinding photoviewerNoconnection,
      FrameLayout photoviewerNoconnectionContainer,
      LinearLayout photoviewerToolbar) {
    this.rootView = rootView;
    this.photoviewerBack = photoviewerBack;
    this.photoviewerBackTouch = photoviewerBackTouch;
    this.photoviewerFavorite = photoviewerFavorite;
    this.photoviewerFavoriteTouch = photoviewerFavoriteTouch;
    this.photoviewerHdNoNotif = photoviewerHdNoNotif;
    this.photoviewerHdNoNotifLayout = photoviewerHdNoNotifLayout;
    this.photoviewerHdTouch = photoviewerHdTouch;
    this.photoviewerHdVideoLabel = photoviewerHdVideoLabel;
    this.photoviewerHdWithNotif = photoviewerHdWithNotif;
    this.photoviewerMediaTagImg = photoviewerMediaTagImg;
    this.photoviewerMediaTagTouch = photoviewerMediaTagTouch;
    this.photoviewerNoconnection = photoviewerNoconnection;
    this.photoviewerNoconnectionContainer = photoviewerNoconnectionContainer;
    this.photoviewerToolbar = photoviewerToolbar;
  }

  /**
   * The narrowed return type lets callers use the LinearLayout without a cast.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout parameters have no parent to be resolved
   * against until the caller adds the view somewhere.
   */
  public static PhotoviewerToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhotoviewerToolbarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the binding's root is the layout's
    // own root rather than parent, while a non-null parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.photoviewer_toolbar, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so if a lookup fails the inflated views are already in
    // parent.
    return bind(root);
  }

  public static PhotoviewerToolbarBinding bind(View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Labelled block: each failed lookup breaks out to the throw below with id still holding the
    // missing view's id, and reaching the return skips the throw.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both photoviewer_back
      // and photoviewer_favorite were absent, the message names only photoviewer_back.
      id = R.id.photoviewer_back;
      // The cast assumes this id is on an ImageView; any other widget type throws
      // ClassCastException instead of the missing-view error.
      ImageView photoviewerBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerBack == null) {
        break missingId;
      }

      id = R.id.photoviewer_back_touch;
      FrameLayout photoviewerBackTouch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerBackTouch == null) {
        break missingId;
      }

      id = R.id.photoviewer_favorite;
      ImageView photoviewerFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerFavorite == null) {
        break missingId;
      }

      id = R.id.photoviewer_favorite_touch;
      FrameLayout photoviewerFavoriteTouch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerFavoriteTouch == null) {
        break missingId;
      }

      id = R.id.photoviewer_hd_no_notif;
      ImageView photoviewerHdNoNotif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerHdNoNotif == null) {
        break missingId;
      }

      id = R.id.photoviewer_hd_no_notif_layout;
      FrameLayout photoviewerHdNoNotifLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerHdNoNotifLayout == null) {
        break missingId;
      }

      id = R.id.photoviewer_hd_touch;
      FrameLayout photoviewerHdTouch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerHdTouch == null) {
        break missingId;
      }

      id = R.id.photoviewer_hd_video_label;
      TextView photoviewerHdVideoLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerHdVideoLabel == null) {
        break missingId;
      }

      id = R.id.photoviewer_hd_with_notif;
      ImageView photoviewerHdWithNotif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerHdWithNotif == null) {
        break missingId;
      }

      id = R.id.photoviewer_media_tag_img;
      ImageView photoviewerMediaTagImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerMediaTagImg == null) {
        break missingId;
      }

      id = R.id.photoviewer_media_tag_touch;
      FrameLayout photoviewerMediaTagTouch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerMediaTagTouch == null) {
        break missingId;
      }

      id = R.id.photoviewer_noconnection;
      // Kept as a plain View because it is the root of an included layout that gets its own
      // binding below.
      View photoviewerNoconnection = ViewBindings.findChildViewById(rootView, id);
      if (photoviewerNoconnection == null) {
        break missingId;
      }
      // The nested bind does its own lookups inside the banner and can throw its own missing-view
      // exception for ids within it.
      BaseNoConnectionBannerBinding binding_photoviewerNoconnection = BaseNoConnectionBannerBinding.bind(photoviewerNoconnection);

      id = R.id.photoviewer_noconnection_container;
      FrameLayout photoviewerNoconnectionContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (photoviewerNoconnectionContainer == null) {
        break missingId;
      }

      // No lookup here: rootView itself must be a LinearLayout, or this cast and the one below
      // throw ClassCastException.
      LinearLayout photoviewerToolbar = (LinearLayout) rootView;

      return new PhotoviewerToolbarBinding((LinearLayout) rootView, photoviewerBack,
          photoviewerBackTouch, photoviewerFavorite, photoviewerFavoriteTouch, photoviewerHdNoNotif,
          photoviewerHdNoNotifLayout, photoviewerHdTouch, photoviewerHdVideoLabel,
          photoviewerHdWithNotif, photoviewerMediaTagImg, photoviewerMediaTagTouch,
          binding_photoviewerNoconnection, photoviewerNoconnectionContainer, photoviewerToolbar);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // bind never returns null: it either returns a complete holder or throws here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
