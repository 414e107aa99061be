/*
 * Binds a list item that consists of a single FrameLayout and serves as an ad container. Both
 * inflate overloads build it and pass it to bind. The container field and getRoot refer to the
 * same root view.
 */
package dalritor.applink.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

public final class GalleryItemAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout galleryitemAdcontainer;

  private GalleryItemAdBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout galleryitemAdcontainer) {
    this.rootView = rootView;
    this.galleryitemAdcontainer = galleryitemAdcontainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GalleryItemAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GalleryItemAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gallery_item_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Because the container is the root, there is nothing to look up. bind therefore has no
   * missing-view path: it throws NullPointerException("rootView") on null input and
   * ClassCastException if the root is not a FrameLayout.
   */
  @NonNull
  public static GalleryItemAdBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout galleryitemAdcontainer = (FrameLayout) rootView;

    return new GalleryItemAdBinding((FrameLayout) rootView, galleryitemAdcontainer);
  }
}
