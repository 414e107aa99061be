/*
 * Binds the home_toolbar_save layout: a ConstraintLayout root with a back caret and back view, a
 * save control made of a view, an image and a label, a screen title with a Space, and a spacer
 * view. inflate builds the tree, either detached or attached to a parent, and then calls bind.
 * bind finds eight children by id in field order and takes the root itself as homeToolbarLogoSave.
 * It builds the binding only if every lookup succeeded, and otherwise throws NullPointerException
 * naming the missing id.
 */
package dalritor.applink.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import dalritor.applink.R;

public final class HomeToolbarSaveBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView headerBackCaret;

  public final View headerBackTouch;

  /**
   * Typed as a plain View, separate from headerSaveImg and headerSaveLabel, so the lookup accepts
   * any view class with that id.
   */
  public final View headerSaveButton;

  public final ImageView headerSaveImg;

  public final TextView headerSaveLabel;

  public final TextView headerScreenTitle;

  public final Space headerScreenTitlespace;

  /**
   * The same object as rootView: bind takes it by casting the root.
   */
  public final ConstraintLayout homeToolbarLogoSave;

  public final View homeToolbarSpacer;

  private HomeToolbarSaveBinding(ConstraintLayout rootView,
      ImageView headerBackCaret, View headerBackTouch,
      View headerSaveButton, ImageView headerSaveImg,
      TextView headerSaveLabel, TextView headerScreenTitle,
      Space headerScreenTitlespace, ConstraintLayout homeToolbarLogoSave,
      View homeToolbarSpacer) {
    this.rootView = rootView;
    this.headerBackCaret = headerBackCaret;
    this.headerBackTouch = headerBackTouch;
    this.headerSaveButton = headerSaveButton;
    this.headerSaveImg = headerSaveImg;
    this.headerSaveLabel = headerSaveLabel;
    this.headerScreenTitle = headerScreenTitle;
    this.headerScreenTitlespace = headerScreenTitlespace;
    this.homeToolbarLogoSave = homeToolbarLogoSave;
    this.homeToolbarSpacer = homeToolbarSpacer;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HomeToolbarSaveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false keeps the returned view as the layout root for bind. Attaching is done by
   * hand afterwards, and true with a null parent throws NullPointerException.
   */
  public static HomeToolbarSaveBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_toolbar_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HomeToolbarSaveBinding bind(View rootView) {
    int id;
    // A null lookup breaks here with id still holding the id just searched. For a layout lacking
    // header_save_img, the message names header_save_img, and the later label, title, title space
    // and spacer lookups are skipped.
    missingId: {
      id = R.id.header_back_caret;
      ImageView headerBackCaret = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerBackCaret == null) {
        break missingId;
      }

      id = R.id.header_back_touch;
      View headerBackTouch = ViewBindings.findChildViewById(rootView, id);
      if (headerBackTouch == null) {
        break missingId;
      }

      id = R.id.header_save_button;
      View headerSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (headerSaveButton == null) {
        break missingId;
      }

      id = R.id.header_save_img;
      ImageView headerSaveImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerSaveImg == null) {
        break missingId;
      }

      id = R.id.header_save_label;
      TextView headerSaveLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerSaveLabel == null) {
        break missingId;
      }

      id = R.id.header_screen_title;
      TextView headerScreenTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerScreenTitle == null) {
        break missingId;
      }

      id = R.id.header_screen_titlespace;
      Space headerScreenTitlespace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (headerScreenTitlespace == null) {
        break missingId;
      }

      // Cast from the root after seven lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the spacer is searched.
      ConstraintLayout homeToolbarLogoSave = (ConstraintLayout) rootView;

      id = R.id.home_toolbar_spacer;
      View homeToolbarSpacer = ViewBindings.findChildViewById(rootView, id);
      if (homeToolbarSpacer == null) {
        break missingId;
      }

      return new HomeToolbarSaveBinding((ConstraintLayout) rootView, headerBackCaret,
          headerBackTouch, headerSaveButton, headerSaveImg, headerSaveLabel, headerScreenTitle,
          headerScreenTitlespace, homeToolbarLogoSave, homeToolbarSpacer);
    }
    // getResourceName gives the full "package:id/name" form, so the message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
