/*
 * Binds a warning banner laid out as a constraint layout with a title label and an action label.
 * The inflate overloads build the banner from its layout resource and pass the root to bind. bind
 * finds the two labels by id, reuses the root as galleryHspawarningParentView, and stores
 * everything in final fields that getRoot and callers read.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

public final class GalleryHspawarningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView galleryHspawarningAction;

  @NonNull
  public final ConstraintLayout galleryHspawarningParentView;

  @NonNull
  public final TextView galleryHspawarningTitle;

  private GalleryHspawarningBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView galleryHspawarningAction,
      @NonNull ConstraintLayout galleryHspawarningParentView,
      @NonNull TextView galleryHspawarningTitle) {
    this.rootView = rootView;
    this.galleryHspawarningAction = galleryHspawarningAction;
    this.galleryHspawarningParentView = galleryHspawarningParentView;
    this.galleryHspawarningTitle = galleryHspawarningTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryHspawarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryHspawarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so inflate returns the banner rather than the parent. The
    // parent still supplies layout params, and addView attaches it afterwards.
    View root = inflater.inflate(R.layout.gallery_hspawarning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryHspawarningBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // A missing label breaks to the throw with id naming it. Because the action is checked first,
    // a banner missing both labels reports only the action.
    missingId: {
      id = R.id.gallery_hspawarning_action;
      TextView galleryHspawarningAction = ViewBindings.findChildViewById(rootView, id);
      if (galleryHspawarningAction == null) {
        break missingId;
      }

      // The parent view field is the root itself, cast rather than looked up, since
      // findChildViewById only searches the root's descendants.
      ConstraintLayout galleryHspawarningParentView = (ConstraintLayout) rootView;

      id = R.id.gallery_hspawarning_title;
      TextView galleryHspawarningTitle = ViewBindings.findChildViewById(rootView, id);
      if (galleryHspawarningTitle == null) {
        break missingId;
      }

      return new GalleryHspawarningBinding((ConstraintLayout) rootView, galleryHspawarningAction,
          galleryHspawarningParentView, galleryHspawarningTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
