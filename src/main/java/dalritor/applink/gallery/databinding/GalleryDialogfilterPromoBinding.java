/*
 * Binds the promo row of the filter dialog, a constraint layout that holds a promo text and a
 * promo button label. Both inflate overloads create the row from its layout and pass the root to
 * bind. bind resolves the two labels by id and stores them in final fields. getRoot and
 * galleryDialogfilterItemroot return the same root view.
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

public final class GalleryDialogfilterPromoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout galleryDialogfilterItemroot;

  @NonNull
  public final TextView galleryDialogfilterPromobtn;

  @NonNull
  public final TextView galleryDialogfilterPromotext;

  private GalleryDialogfilterPromoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout galleryDialogfilterItemroot,
      @NonNull TextView galleryDialogfilterPromobtn,
      @NonNull TextView galleryDialogfilterPromotext) {
    this.rootView = rootView;
    this.galleryDialogfilterItemroot = galleryDialogfilterItemroot;
    this.galleryDialogfilterPromobtn = galleryDialogfilterPromobtn;
    this.galleryDialogfilterPromotext = galleryDialogfilterPromotext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryDialogfilterPromoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryDialogfilterPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the parent only provides layout params, and inflate returns the
    // row itself. addView below attaches it when asked.
    View root = inflater.inflate(R.layout.gallery_dialogfilter_promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryDialogfilterPromoBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      // The cast runs before id is ever set. A root that is not a ConstraintLayout therefore
      // throws ClassCastException at this line rather than the missing-view exception below.
      ConstraintLayout galleryDialogfilterItemroot = (ConstraintLayout) rootView;

      // Lookups run in order, and the first null one exits the block with id set to its resource
      // id. A missing button means the text is never checked.
      id = R.id.gallery_dialogfilter_promobtn;
      TextView galleryDialogfilterPromobtn = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterPromobtn == null) {
        break missingId;
      }

      id = R.id.gallery_dialogfilter_promotext;
      TextView galleryDialogfilterPromotext = ViewBindings.findChildViewById(rootView, id);
      if (galleryDialogfilterPromotext == null) {
        break missingId;
      }

      return new GalleryDialogfilterPromoBinding((ConstraintLayout) rootView,
          galleryDialogfilterItemroot, galleryDialogfilterPromobtn, galleryDialogfilterPromotext);
    }
    // Reached only through a break, so id holds the first missing view's id, which is turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
