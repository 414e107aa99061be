/*
 * Binds the filter dialog's main content and exposes typed references to its views: title, close
 * icon, clear-all label, item list, loading bar, empty-state texts, error stub, separator and
 * apply button. The inflate overloads build the views from the layout resource and hand the root
 * to bind. bind looks up each required child in a fixed order and throws on the first one it
 * cannot find. The result keeps no state beyond these final references, and getRoot returns the
 * same FillScreenConstraintLayout as galleryDialogfilterRoot.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

import dalritor.applink.photo_viewer.view.PhotoViewerIndeterminateProgressBar;
import dalritor.spykit.widget.FillScreenConstraintLayout;

public final class GalleryDialogfilterContentBinding implements ViewBinding {
  @NonNull
  private final dalritor.spykit.widget.FillScreenConstraintLayout rootView;

  @NonNull
  public final MaterialButton galleryDialogfilterApply;

  @NonNull
  public final View galleryDialogfilterBottomseparator;

  @NonNull
  public final TextView galleryDialogfilterClearall;

  @NonNull
  public final ImageView galleryDialogfilterClose;

  /**
   * Holds the stub, not the layout it inflates. Once inflated, a ViewStub removes itself from its
   * parent, so this reference then points at a detached view.
   */
  @NonNull
  public final ViewStub galleryDialogfilterDataerrorRoot;

  @NonNull
  public final TextView galleryDialogfilterEmptydesc;

  @NonNull
  public final TextView galleryDialogfilterEmptytitle;

  @NonNull
  public final PhotoViewerIndeterminateProgressBar galleryDialogfilterLoading;

  @NonNull
  public final RecyclerView galleryDialogfilterRecyclerview;

  @NonNull
  public final FillScreenConstraintLayout galleryDialogfilterRoot;

  @NonNull
  public final TextView galleryDialogfilterTitle;

  private GalleryDialogfilterContentBinding(
      @NonNull dalritor.spykit.widget.FillScreenConstraintLayout rootView,
      @NonNull MaterialButton galleryDialogfilterApply, @NonNull View galleryDialogfilterBottomseparator,
      @NonNull TextView galleryDialogfilterClearall, @NonNull ImageView galleryDialogfilterClose,
      @NonNull ViewStub galleryDialogfilterDataerrorRoot,
      @NonNull TextView galleryDialogfilterEmptydesc, @NonNull TextView galleryDialogfilterEmptytitle,
      @NonNull PhotoViewerIndeterminateProgressBar galleryDialogfilterLoading,
      @NonNull RecyclerView galleryDialogfilterRecyclerview,
      @NonNull FillScreenConstraintLayout galleryDialogfilterRoot,
      @NonNull TextView galleryDialogfilterTitle) {
    this.rootView = rootView;
    this.galleryDialogfilterApply = galleryDialogfilterApply;
    this.galleryDialogfilterBottomseparator = galleryDialogfilterBottomseparator;
    this.galleryDialogfilterClearall = galleryDialogfilterClearall;
    this.galleryDialogfilterClose = galleryDialogfilterClose;
    this.galleryDialogfilterDataerrorRoot = galleryDialogfilterDataerrorRoot;
    this.galleryDialogfilterEmptydesc = galleryDialogfilterEmptydesc;
    this.galleryDialogfilterEmptytitle = galleryDialogfilterEmptytitle;
    this.galleryDialogfilterLoading = galleryDialogfilterLoading;
    this.galleryDialogfilterRecyclerview = galleryDialogfilterRecyclerview;
    this.galleryDialogfilterRoot = galleryDialogfilterRoot;
    this.galleryDialogfilterTitle = galleryDialogfilterTitle;
  }

  @Override
  @NonNull
  public dalritor.spykit.widget.FillScreenConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogfilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogfilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToParent is false, so inflate returns
    // the dialog root itself. Attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.gallery_dialogfilter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogfilterContentBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the throw, with id naming
    // the view that was not found. Lookups stop at the first failure. For example, if the recycler
    // view is absent, nine lookups have run, id equals R.id.gallery_dialogfilter_recyclerview, and
    // the title is never checked.
    missingId: {
      id = R.id.gallery_dialogfilter_apply;
      MaterialButton galleryDialogfilterApply = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterApply == null) {
        break missingId;
      }

      id = R.id.gallery_dialogfilter_bottomseparator;
      View galleryDialogfilterBottomseparator = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterBottomseparator == null) {
        break missingId;
      }

      id = R.id.gallery_dialogfilter_clearall;
      TextView galleryDialogfilterClearall = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterClearall == null) {
        break missingId;
      }

      id = R.id.gallery_dialogfilter_close;
      ImageView galleryDialogfilterClose = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterClose == null) {
        break missingId;
      }

      // The stub is found only while it is still in the hierarchy. Calling bind after it has
      // inflated makes this lookup return null, and bind throws for this id.
      id = R.id.gallery_dialogfilter_dataerror_root;
      ViewStub galleryDialogfilterDataerrorRoot = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterDataerrorRoot == null) {
        break missingId;
      }

      id = R.id.gallery_dialogfilter_emptydesc;
      TextView galleryDialogfilterEmptydesc = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterEmptydesc == null) {
        break missingId;
      }

      id = R.id.gallery_dialogfilter_emptytitle;
      TextView galleryDialogfilterEmptytitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterEmptytitle == null) {
        break missingId;
      }

      id = R.id.gallery_dialogfilter_loading;
      PhotoViewerIndeterminateProgressBar galleryDialogfilterLoading = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterLoading == null) {
        break missingId;
      }

      id = R.id.gallery_dialogfilter_recyclerview;
      RecyclerView galleryDialogfilterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterRecyclerview == null) {
        break missingId;
      }

      // The root doubles as galleryDialogfilterRoot, so it is cast rather than looked up, because
      // findChildViewById searches only below rootView. A root of any other type throws
      // ClassCastException here instead of the missing-view error.
      FillScreenConstraintLayout galleryDialogfilterRoot = (FillScreenConstraintLayout) rootView;

      id = R.id.gallery_dialogfilter_title;
      TextView galleryDialogfilterTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterTitle == null) {
        break missingId;
      }

      return new GalleryDialogfilterContentBinding((FillScreenConstraintLayout) rootView,
          galleryDialogfilterApply, galleryDialogfilterBottomseparator, galleryDialogfilterClearall,
          galleryDialogfilterClose, galleryDialogfilterDataerrorRoot, galleryDialogfilterEmptydesc,
          galleryDialogfilterEmptytitle, galleryDialogfilterLoading, galleryDialogfilterRecyclerview,
          galleryDialogfilterRoot, galleryDialogfilterTitle);
    }
    // getResourceName maps the numeric id to its full resource name, so the exception message says
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
