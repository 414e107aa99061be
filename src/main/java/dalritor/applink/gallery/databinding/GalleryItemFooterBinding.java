/*
 * Binds the footer layout, whose root is the only view it exposes; no child lookups are made, so
 * bind accepts any non-null view.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.gallery.R;

public final class GalleryItemFooterBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private GalleryItemFooterBinding(
            @NonNull
            View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemFooterBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemFooterBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater; attaching happens only through addView,
        // which needs a non-null parent.
        View root = inflater.inflate(R.layout.gallery_item_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemFooterBinding bind(
            @NonNull
            View rootView) {
        // bind is public, so this guards a direct call that passes null despite the annotation,
        // and reports it by parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new GalleryItemFooterBinding(rootView);
    }
}
