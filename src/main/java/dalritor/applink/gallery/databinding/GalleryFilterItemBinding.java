/*
 * Binds the gallery_filter_item layout, a FrameLayout with one TextView, and exposes the root
 * twice (as rootView and galleryfilterRoot) along with the text found by id. With a single child,
 * bind skips the labeled block and throws directly when that child is missing.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.gallery.R;

public final class GalleryFilterItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same FrameLayout as rootView, cast in bind instead of found by id.
   */
  @NonNull
  public final FrameLayout galleryfilterRoot;

  @NonNull
  public final TextView galleryfilterText;

  private GalleryFilterItemBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout galleryfilterRoot, @NonNull TextView galleryfilterText) {
    this.rootView = rootView;
    this.galleryfilterRoot = galleryfilterRoot;
    this.galleryfilterText = galleryfilterText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this item's FrameLayout. attachToParent true then
    // adds it by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.gallery_filter_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GalleryFilterItemBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root that is not a FrameLayout throws ClassCastException before
    // the child is searched.
    FrameLayout galleryfilterRoot = (FrameLayout) rootView;

    TextView galleryfilterText = (TextView) ViewBindings.findChildViewById(rootView, R.id.galleryfilter_text);
    if (galleryfilterText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.galleryfilter_text)));
    }

    return new GalleryFilterItemBinding((FrameLayout) rootView, galleryfilterRoot,
        galleryfilterText);
  }
}
