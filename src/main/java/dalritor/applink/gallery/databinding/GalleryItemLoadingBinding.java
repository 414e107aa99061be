/*
 * Binds the loading-more layout, whose root is itself a PhotoViewerIndeterminateProgressBar. No
 * child lookups are made, so getRoot and galleryitemLoadingmore return the same view.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.gallery.R;
import dalritor.applink.photo_viewer.view.PhotoViewerIndeterminateProgressBar;

public final class GalleryItemLoadingBinding implements ViewBinding {
    @NonNull
    private final PhotoViewerIndeterminateProgressBar rootView;

    /**
     * Refers to the root view itself, not to a child.
     */
    @NonNull
    public final PhotoViewerIndeterminateProgressBar galleryitemLoadingmore;

    private GalleryItemLoadingBinding(
            @NonNull
            PhotoViewerIndeterminateProgressBar rootView,
            @NonNull
            PhotoViewerIndeterminateProgressBar galleryitemLoadingmore) {
        this.rootView = rootView;
        this.galleryitemLoadingmore = galleryitemLoadingmore;
    }

    @Override
    @NonNull
    public PhotoViewerIndeterminateProgressBar getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemLoadingBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemLoadingBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // The inflater only uses the parent for layout params; addView below does any attaching
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.gallery_item_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemLoadingBinding bind(
            @NonNull
            View rootView) {
        // Guards a direct bind call that passes null, since the annotation does not enforce the
        // check at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The view is cast twice to fill both fields. Either cast throws ClassCastException if the
        // bound view is not a PhotoViewerIndeterminateProgressBar.
        return new GalleryItemLoadingBinding((PhotoViewerIndeterminateProgressBar) rootView,
                (PhotoViewerIndeterminateProgressBar) rootView);
    }
}
