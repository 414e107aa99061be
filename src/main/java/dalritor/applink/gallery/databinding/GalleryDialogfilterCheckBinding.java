/*
 * Wraps one row of the filter dialog: a constraint layout that holds a checkbox, an icon and a
 * name label, and gives callers typed references to them. Both inflate overloads build the views
 * from the layout resource and pass the root to bind. bind looks up each child by id and builds
 * the instance, and it can also be called directly on a view inflated elsewhere. The fields are
 * final, and getRoot returns the same root that galleryDialogfilterItemroot refers to.
 */
package dalritor.applink.gallery.databinding;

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

import dalritor.spykit.widget.CheckBoxWithoutText;

public final class GalleryDialogfilterCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBoxWithoutText galleryDialogfilterCheckbox;

  @NonNull
  public final ImageView galleryDialogfilterIcon;

  @NonNull
  public final ConstraintLayout galleryDialogfilterItemroot;

  @NonNull
  public final TextView galleryDialogfilterName;

  private GalleryDialogfilterCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBoxWithoutText galleryDialogfilterCheckbox,
      @NonNull ImageView galleryDialogfilterIcon,
      @NonNull ConstraintLayout galleryDialogfilterItemroot,
      @NonNull TextView galleryDialogfilterName) {
    this.rootView = rootView;
    this.galleryDialogfilterCheckbox = galleryDialogfilterCheckbox;
    this.galleryDialogfilterIcon = galleryDialogfilterIcon;
    this.galleryDialogfilterItemroot = galleryDialogfilterItemroot;
    this.galleryDialogfilterName = galleryDialogfilterName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogfilterCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogfilterCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the parent supply only layout params, so the
    // returned view is the row itself rather than the parent. Attaching then happens through
    // addView below.
    View root = inflater.inflate(R.layout.gallery_dialogfilter_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogfilterCheckBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    // A missing view breaks out of this block to the throw, with id still holding that lookup's
    // id. The checks run in order, so only the first missing view is reported. For example, an
    // absent icon leaves id at R.id.gallery_dialogfilter_icon, and the name check never runs.
    missingId: {
      id = R.id.gallery_dialogfilter_checkbox;
      CheckBoxWithoutText galleryDialogfilterCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterCheckbox == null) {
        break missingId;
      }

      id = R.id.gallery_dialogfilter_icon;
      ImageView galleryDialogfilterIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterIcon == null) {
        break missingId;
      }

      // The item root is the root itself, so it is cast rather than searched for, because
      // findChildViewById only looks below rootView. A root of another type throws
      // ClassCastException here.
      ConstraintLayout galleryDialogfilterItemroot = (ConstraintLayout) rootView;

      id = R.id.gallery_dialogfilter_name;
      TextView galleryDialogfilterName = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterName == null) {
        break missingId;
      }

      return new GalleryDialogfilterCheckBinding((ConstraintLayout) rootView,
          galleryDialogfilterCheckbox, galleryDialogfilterIcon, galleryDialogfilterItemroot,
          galleryDialogfilterName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
