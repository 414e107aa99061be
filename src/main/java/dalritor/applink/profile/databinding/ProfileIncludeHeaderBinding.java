/*
 * Gives typed access to the nine views of a header layout that is inflated straight into a
 * caller's container. inflate adds the views to parent and binds parent, so getRoot is that
 * container. bind looks each id up in a fixed order and fails on the first one absent, reporting
 * its resource name. Every view is required, the banner stub included.
 */
package dalritor.applink.profile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import dalritor.applink.profile.R;

/**
 * Binds the views of a layout with a <merge> root; the parent is the root view.
 */
@SuppressWarnings("unused")
public final class ProfileIncludeHeaderBinding implements ViewBinding {
  /**
   * Holds the container passed to inflate or bind, not a view created by this class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView profileModificationHeaderBack;

  /**
   * Typed as plain View, so bind accepts any view class with this id; the same holds for the
   * separator, container and save button fields.
   */
  @NonNull
  public final View profileModificationHeaderBackbutton;

  @NonNull
  public final View profileModificationHeaderBottomseparator;

  @NonNull
  public final View profileModificationHeaderContainer;

  @NonNull
  public final ImageView profileModificationHeaderSaveImg;

  @NonNull
  public final TextView profileModificationHeaderSaveLabel;

  @NonNull
  public final View profileModificationHeaderSavebutton;

  @NonNull
  public final TextView profileModificationHeaderTitle;

  /**
   * Keeps the stub itself; once the stub is inflated it takes itself out of the tree and puts the
   * inflated layout in its place, while this final field still refers to the detached stub.
   */
  @NonNull
  public final ViewStub profileSoftkillBanner;

  private ProfileIncludeHeaderBinding(@NonNull View rootView,
      @NonNull ImageView profileModificationHeaderBack,
      @NonNull View profileModificationHeaderBackbutton,
      @NonNull View profileModificationHeaderBottomseparator,
      @NonNull View profileModificationHeaderContainer,
      @NonNull ImageView profileModificationHeaderSaveImg,
      @NonNull TextView profileModificationHeaderSaveLabel,
      @NonNull View profileModificationHeaderSavebutton,
      @NonNull TextView profileModificationHeaderTitle, @NonNull ViewStub profileSoftkillBanner) {
    this.rootView = rootView;
    this.profileModificationHeaderBack = profileModificationHeaderBack;
    this.profileModificationHeaderBackbutton = profileModificationHeaderBackbutton;
    this.profileModificationHeaderBottomseparator = profileModificationHeaderBottomseparator;
    this.profileModificationHeaderContainer = profileModificationHeaderContainer;
    this.profileModificationHeaderSaveImg = profileModificationHeaderSaveImg;
    this.profileModificationHeaderSaveLabel = profileModificationHeaderSaveLabel;
    this.profileModificationHeaderSavebutton = profileModificationHeaderSavebutton;
    this.profileModificationHeaderTitle = profileModificationHeaderTitle;
    this.profileSoftkillBanner = profileSoftkillBanner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIncludeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime because the annotation is not; without a parent the merge layout has
    // nowhere to attach and inflating it would fail.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent, so they become direct children of it
    // rather than of a new root.
    inflater.inflate(R.layout.profile_include_header, parent);
    return bind(parent);
  }

  /**
   * Root may be any View; rootView is kept as given and only its descendants are searched.
   * Example: with the title view absent, the back image, back button, separator, container and the
   * three save views are found first, then the block is left with id holding
   * R.id.profile_modification_header_title, and the stub is never searched.
   */
  @NonNull
  public static ProfileIncludeHeaderBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still in "id".
    int id;
    missingId: {
      id = R.id.profile_modification_header_back;
      ImageView profileModificationHeaderBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderBack == null) {
        break missingId;
      }

      id = R.id.profile_modification_header_backbutton;
      View profileModificationHeaderBackbutton = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderBackbutton == null) {
        break missingId;
      }

      id = R.id.profile_modification_header_bottomseparator;
      View profileModificationHeaderBottomseparator = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderBottomseparator == null) {
        break missingId;
      }

      id = R.id.profile_modification_header_container;
      View profileModificationHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderContainer == null) {
        break missingId;
      }

      id = R.id.profile_modification_header_save_img;
      ImageView profileModificationHeaderSaveImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderSaveImg == null) {
        break missingId;
      }

      id = R.id.profile_modification_header_save_label;
      TextView profileModificationHeaderSaveLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderSaveLabel == null) {
        break missingId;
      }

      id = R.id.profile_modification_header_savebutton;
      View profileModificationHeaderSavebutton = ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderSavebutton == null) {
        break missingId;
      }

      id = R.id.profile_modification_header_title;
      TextView profileModificationHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileModificationHeaderTitle == null) {
        break missingId;
      }

      id = R.id.profile_softkill_banner;
      // The stub is found by its id only while it has not yet been inflated, since inflation takes
      // it out of the hierarchy.
      ViewStub profileSoftkillBanner = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (profileSoftkillBanner == null) {
        break missingId;
      }

      return new ProfileIncludeHeaderBinding(rootView, profileModificationHeaderBack,
          profileModificationHeaderBackbutton, profileModificationHeaderBottomseparator,
          profileModificationHeaderContainer, profileModificationHeaderSaveImg,
          profileModificationHeaderSaveLabel, profileModificationHeaderSavebutton,
          profileModificationHeaderTitle, profileSoftkillBanner);
    }
    // Only reached via a break; the message gives the resource name of the id that was last
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
