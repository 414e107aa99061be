/*
 * Gives typed access to the offline end-of-list layout, so callers reach its icon and text through
 * fields instead of repeated view lookups. Both inflate overloads build the views and hand them to
 * bind. bind checks that each required child exists and then stores the references. The root is
 * held twice, once privately for getRoot and once as the public container field.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.gallery.R;

/**
 * Binding allowing the manipulation of the offline mention, displayed when the end of the list is reached in offline
 * mode.
 */
public final class GalleryItemEndreachedofflineBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills this and galleryitemEndreachedofflineContainer with the same
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout galleryitemEndreachedofflineContainer;

    @NonNull
    public final ImageView galleryitemEndreachedofflineIcon;

    @NonNull
    public final TextView galleryitemEndreachedofflineText;

    private GalleryItemEndreachedofflineBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            ConstraintLayout galleryitemEndreachedofflineContainer,
            @NonNull
            ImageView galleryitemEndreachedofflineIcon,
            @NonNull
            TextView galleryitemEndreachedofflineText) {
        this.rootView = rootView;
        this.galleryitemEndreachedofflineContainer = galleryitemEndreachedofflineContainer;
        this.galleryitemEndreachedofflineIcon = galleryitemEndreachedofflineIcon;
        this.galleryitemEndreachedofflineText = galleryitemEndreachedofflineText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemEndreachedofflineBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemEndreachedofflineBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params for the root.
        // Attaching is left to the explicit addView below, so passing attachToParent true with a
        // null parent fails there with a NullPointerException.
        View root = inflater.inflate(R.layout.gallery_item_endreachedoffline, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemEndreachedofflineBinding bind(
            @NonNull
            View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException rather than producing the missing-id message.
            ConstraintLayout galleryitemEndreachedofflineContainer = (ConstraintLayout) rootView;
            id = R.id.galleryitem_endreachedoffline_icon;
            ImageView galleryitemEndreachedofflineIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryitemEndreachedofflineIcon == null) {
                break missingId;
            }
            id = R.id.galleryitem_endreachedoffline_text;
            TextView galleryitemEndreachedofflineText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (galleryitemEndreachedofflineText == null) {
                break missingId;
            }
            // The root is passed twice on purpose, as the private root and as the public container
            // field.
            return new GalleryItemEndreachedofflineBinding((ConstraintLayout) rootView,
                    galleryitemEndreachedofflineContainer, galleryitemEndreachedofflineIcon,
                    galleryitemEndreachedofflineText);
        }
        // Reached only through a break, with id still holding the last id tried. For example, if
        // the icon is found but the text is not, the message names
        // galleryitem_endreachedoffline_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
