/*
 * Gives typed access to the views of one photo tile: the image, the selection mark and its
 * background, the favorite, HD, live and video-format icons, a stream duration text, and the icon
 * container. inflate builds the tile from its layout and calls bind. bind resolves nine children
 * by id in a fixed order and stops at the first missing one. The AspectRatioConstraintLayout root
 * is exposed both through getRoot and as galleryitemContainer.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import dalritor.applink.gallery.R;
import dalritor.applink.gallery.widget.GalleryImageView;
import dalritor.spykit.widget.AspectRatioConstraintLayout;

/**
 * Binding allowing the manipulation of the photo entry, displayed in the gallery for each photo.
 */
public final class GalleryItemPhotoBinding implements ViewBinding {
    /**
     * The same object as galleryitemContainer; both come from the view passed to bind.
     */
    @NonNull
    private final AspectRatioConstraintLayout rootView;

    @NonNull
    public final LinearLayout galleryIconContainer;

    /**
     * Not looked up by id; bind takes it directly from the root.
     */
    @NonNull
    public final AspectRatioConstraintLayout galleryitemContainer;

    @NonNull
    public final ImageView galleryitemFavorite;

    @NonNull
    public final ImageView galleryitemHd;

    /**
     * Typed as the gallery's own image view, so the lookup result is cast to GalleryImageView
     * rather than ImageView.
     */
    @NonNull
    public final GalleryImageView galleryitemImg;

    @NonNull
    public final ImageView galleryitemSelection;

    /**
     * Kept as a plain View with no cast, so any view type carrying that id is accepted.
     */
    @NonNull
    public final View galleryitemSelectionBackground;

    @NonNull
    public final TextView galleryitemStreamDuration;

    @NonNull
    public final ImageView galleryitemStreamLiveIcon;

    @NonNull
    public final ImageView galleryitemVideoFormatIcon;

    private GalleryItemPhotoBinding(
            @NonNull
            AspectRatioConstraintLayout rootView,
            @NonNull
            LinearLayout galleryIconContainer,
            @NonNull
            AspectRatioConstraintLayout galleryitemContainer,
            @NonNull
            ImageView galleryitemFavorite,
            @NonNull
            ImageView galleryitemHd,
            @NonNull
            GalleryImageView galleryitemImg,
            @NonNull
            ImageView galleryitemSelection,
            @NonNull
            View galleryitemSelectionBackground,
            @NonNull
            TextView galleryitemStreamDuration,
            @NonNull
            ImageView galleryitemStreamLiveIcon,
            @NonNull
            ImageView galleryitemVideoFormatIcon) {
        this.rootView = rootView;
        this.galleryIconContainer = galleryIconContainer;
        this.galleryitemContainer = galleryitemContainer;
        this.galleryitemFavorite = galleryitemFavorite;
        this.galleryitemHd = galleryitemHd;
        this.galleryitemImg = galleryitemImg;
        this.galleryitemSelection = galleryitemSelection;
        this.galleryitemSelectionBackground = galleryitemSelectionBackground;
        this.galleryitemStreamDuration = galleryitemStreamDuration;
        this.galleryitemStreamLiveIcon = galleryitemStreamLiveIcon;
        this.galleryitemVideoFormatIcon = galleryitemVideoFormatIcon;
    }

    @Override
    @NonNull
    public AspectRatioConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemPhotoBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemPhotoBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is applied by addView below rather than by the inflater, so a true value
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.gallery_item_photo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemPhotoBinding bind(
            @NonNull
            View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        int id;
        missingId: {
            // The icon container is checked first, so it is the one named when several children
            // are missing.
            id = R.id.gallery_icon_container;
            LinearLayout galleryIconContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (galleryIconContainer == null) {
                break missingId;
            }

            // The root is cast between lookups, so a root of the wrong type throws
            // ClassCastException only once the icon container has been found.
            AspectRatioConstraintLayout galleryitemContainer = (AspectRatioConstraintLayout) rootView;

            id = R.id.galleryitem_favorite;
            ImageView galleryitemFavorite = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryitemFavorite == null) {
                break missingId;
            }

            id = R.id.galleryitem_hd;
            ImageView galleryitemHd = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryitemHd == null) {
                break missingId;
            }

            // The cast to GalleryImageView throws ClassCastException if a different view type
            // carries this id.
            id = R.id.galleryitem_img;
            GalleryImageView galleryitemImg = (GalleryImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryitemImg == null) {
                break missingId;
            }

            id = R.id.galleryitem_selection;
            ImageView galleryitemSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryitemSelection == null) {
                break missingId;
            }

            id = R.id.galleryitem_selection_background;
            // The only lookup without a cast, matching the plain View field.
            View galleryitemSelectionBackground = ViewBindings.findChildViewById(rootView, id);
            if (galleryitemSelectionBackground == null) {
                break missingId;
            }

            // The order of the checks decides the reported id. For example, if the duration text
            // and the live icon are both absent, the error names galleryitem_stream_duration
            // because it is tried first.
            id = R.id.galleryitem_stream_duration;
            TextView galleryitemStreamDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (galleryitemStreamDuration == null) {
                break missingId;
            }

            id = R.id.galleryitem_stream_live_icon;
            ImageView galleryitemStreamLiveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryitemStreamLiveIcon == null) {
                break missingId;
            }

            id = R.id.galleryitem_video_format_icon;
            ImageView galleryitemVideoFormatIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryitemVideoFormatIcon == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed. The root is passed twice, for rootView
            // and galleryitemContainer.
            return new GalleryItemPhotoBinding((AspectRatioConstraintLayout) rootView, galleryIconContainer,
                    galleryitemContainer, galleryitemFavorite, galleryitemHd, galleryitemImg, galleryitemSelection,
                    galleryitemSelectionBackground, galleryitemStreamDuration, galleryitemStreamLiveIcon,
                    galleryitemVideoFormatIcon);
        }
        // id holds the id of the first child that was not found, because each step sets it before
        // its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
