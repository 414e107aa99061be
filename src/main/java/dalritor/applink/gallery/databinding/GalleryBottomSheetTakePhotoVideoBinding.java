/*
 * Binds the gallery_bottom_sheet_take_photo_video layout, a ConstraintLayout with a description
 * text, a request text, a swipe-up handle and a ComposeSpinner. inflate produces the view and
 * delegates to bind. bind finds the four children by id, reuses the root as
 * galleryInstantLayoutDisplayRoot and passes everything to the private constructor. A missing
 * child ends bind with a NullPointerException that names that id.
 */
package dalritor.applink.gallery.databinding;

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
import dalritor.applink.gallery.R;

public final class GalleryBottomSheetTakePhotoVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView galleryBottomSheetDesc;

  @NonNull
  public final TextView galleryInstantBtnRequest;

  /**
   * The same object as rootView, because bind assigns the root here instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout galleryInstantLayoutDisplayRoot;

  /**
   * Typed as plain View, so any class is accepted under the swipe-up handle id.
   */
  @NonNull
  public final View galleryInstantLayoutSwipeuphandle;

  /**
   * bind casts the view under gallery_on_demand_camera_spinner, so that view must be a
   * ComposeSpinner from the base widget package.
   */
  @NonNull
  public final ComposeSpinner galleryOnDemandCameraSpinner;

  private GalleryBottomSheetTakePhotoVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView galleryBottomSheetDesc, @NonNull TextView galleryInstantBtnRequest,
      @NonNull ConstraintLayout galleryInstantLayoutDisplayRoot,
      @NonNull View galleryInstantLayoutSwipeuphandle,
      @NonNull ComposeSpinner galleryOnDemandCameraSpinner) {
    this.rootView = rootView;
    this.galleryBottomSheetDesc = galleryBottomSheetDesc;
    this.galleryInstantBtnRequest = galleryInstantBtnRequest;
    this.galleryInstantLayoutDisplayRoot = galleryInstantLayoutDisplayRoot;
    this.galleryInstantLayoutSwipeuphandle = galleryInstantLayoutSwipeuphandle;
    this.galleryOnDemandCameraSpinner = galleryOnDemandCameraSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryBottomSheetTakePhotoVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryBottomSheetTakePhotoVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot false keeps the returned view as
    // the ConstraintLayout that bind expects, and attaching is done by hand when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_bottom_sheet_take_photo_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryBottomSheetTakePhotoVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in the order written. The root cast between the second and third lookups does no
    // search and cannot break, so a root that is not a ConstraintLayout fails with
    // ClassCastException before the swipe-up handle is searched.
    missingId: {
      id = R.id.gallery_bottom_sheet_desc;
      TextView galleryBottomSheetDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryBottomSheetDesc == null) {
        break missingId;
      }

      id = R.id.gallery_instant_btn_request;
      TextView galleryInstantBtnRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (galleryInstantBtnRequest == null) {
        break missingId;
      }

      ConstraintLayout galleryInstantLayoutDisplayRoot = (ConstraintLayout) rootView;

      id = R.id.gallery_instant_layout_swipeuphandle;
      View galleryInstantLayoutSwipeuphandle = ViewBindings.findChildViewById(rootView, id);
      if (galleryInstantLayoutSwipeuphandle == null) {
        break missingId;
      }

      id = R.id.gallery_on_demand_camera_spinner;
      ComposeSpinner galleryOnDemandCameraSpinner = (ComposeSpinner) ViewBindings.findChildViewById(rootView, id);
      if (galleryOnDemandCameraSpinner == null) {
        break missingId;
      }

      return new GalleryBottomSheetTakePhotoVideoBinding((ConstraintLayout) rootView,
          galleryBottomSheetDesc, galleryInstantBtnRequest, galleryInstantLayoutDisplayRoot,
          galleryInstantLayoutSwipeuphandle, galleryOnDemandCameraSpinner);
    }
    // id still holds the value set just before the failed lookup, so the message names the first
    // absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
