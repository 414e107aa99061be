/*
 * Gives typed access to the gallery header row, a selection icon and a text inside a LinearLayout
 * root. inflate creates the views from the layout and passes the root to bind. bind resolves both
 * children by id and fails fast, naming the first one that is absent. The root also serves as the
 * public galleryitemHeaderContainer.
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

public final class GalleryItemHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView galleryHeaderSelection;

    @NonNull
    public final TextView galleryHeaderTxt;

    @NonNull
    public final LinearLayout galleryitemHeaderContainer;

    private GalleryItemHeaderBinding(
            @NonNull
            LinearLayout rootView,
            @NonNull
            ImageView galleryHeaderSelection,
            @NonNull
            TextView galleryHeaderTxt,
            @NonNull
            LinearLayout galleryitemHeaderContainer) {
        this.rootView = rootView;
        this.galleryHeaderSelection = galleryHeaderSelection;
        this.galleryHeaderTxt = galleryHeaderTxt;
        this.galleryitemHeaderContainer = galleryitemHeaderContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemHeaderBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        // Uses no parent, so the root's layout params come only from the layout file itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemHeaderBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attach false lets the inflater size the root for that container.
        // The addView below does the attaching, and it requires a non-null parent.
        View root = inflater.inflate(R.layout.gallery_item_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemHeaderBinding bind(
            @NonNull
            View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        int id;
        missingId: {
            // The selection icon is checked first, so when both children are missing the error
            // names gallery_header_selection.
            id = R.id.gallery_header_selection;
            ImageView galleryHeaderSelection = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (galleryHeaderSelection == null) {
                break missingId;
            }
            id = R.id.gallery_header_txt;
            TextView galleryHeaderTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (galleryHeaderTxt == null) {
                break missingId;
            }
            // The root cast comes after both lookups, so a missing child is reported before a root
            // of the wrong type could throw ClassCastException.
            LinearLayout galleryitemHeaderContainer = (LinearLayout) rootView;

            return new GalleryItemHeaderBinding((LinearLayout) rootView, galleryHeaderSelection, galleryHeaderTxt,
                    galleryitemHeaderContainer);
        }
        // getResourceName turns the numeric id into its readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
