/*
 * Gives typed access to the shared-gallery screen: its photo and filter lists, pull-to-refresh
 * container, empty-state title and message, a stub for the data-error view and a nested toolbar
 * binding. inflate builds the CoordinatorLayout tree and calls bind. bind resolves each child by
 * id in a fixed order, stopping at the first missing one, and builds a GallerySharedToolbarBinding
 * from the toolbar view. The root is exposed both through getRoot and as gallerySharedRoot.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import dalritor.applink.gallery.R;

public final class GallerySharedFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Refers to the stub, which leaves the hierarchy once inflated, so this field does not point
     * at the inflated error view.
     */
    @NonNull
    public final ViewStub gallerySharedDataerrorRoot;

    @NonNull
    public final TextView gallerySharedEmptyMessage;

    @NonNull
    public final TextView gallerySharedEmptyTitle;

    @NonNull
    public final RecyclerView gallerySharedFilterrecyclerview;

    @NonNull
    public final SwipeRefreshLayout gallerySharedPulltorefresh;

    @NonNull
    public final RecyclerView gallerySharedRecyclerview;

    @NonNull
    public final CoordinatorLayout gallerySharedRoot;

    /**
     * Stored as a nested binding built from the toolbar view, not as the view itself.
     */
    @NonNull
    public final GallerySharedToolbarBinding gallerySharedToolbar;

    private GallerySharedFragmentBinding(
            @NonNull
            CoordinatorLayout rootView,
            @NonNull
            ViewStub gallerySharedDataerrorRoot,
            @NonNull
            TextView gallerySharedEmptyMessage,
            @NonNull
            TextView gallerySharedEmptyTitle,
            @NonNull
            RecyclerView gallerySharedFilterrecyclerview,
            @NonNull
            SwipeRefreshLayout gallerySharedPulltorefresh,
            @NonNull
            RecyclerView gallerySharedRecyclerview,
            @NonNull
            CoordinatorLayout gallerySharedRoot,
            @NonNull
            GallerySharedToolbarBinding gallerySharedToolbar) {
        this.rootView = rootView;
        this.gallerySharedDataerrorRoot = gallerySharedDataerrorRoot;
        this.gallerySharedEmptyMessage = gallerySharedEmptyMessage;
        this.gallerySharedEmptyTitle = gallerySharedEmptyTitle;
        this.gallerySharedFilterrecyclerview = gallerySharedFilterrecyclerview;
        this.gallerySharedPulltorefresh = gallerySharedPulltorefresh;
        this.gallerySharedRecyclerview = gallerySharedRecyclerview;
        this.gallerySharedRoot = gallerySharedRoot;
        this.gallerySharedToolbar = gallerySharedToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GallerySharedFragmentBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GallerySharedFragmentBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // The inflater receives the parent only for layout params; addView below attaches the root
        // and requires a non-null parent.
        View root = inflater.inflate(R.layout.gallery_shared_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GallerySharedFragmentBinding bind(
            @NonNull
            View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        int id;
        missingId: {
            // Checked first, so a layout missing several children reports
            // gallery_shared_dataerror_root.
            id = R.id.gallery_shared_dataerror_root;
            ViewStub gallerySharedDataerrorRoot = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (gallerySharedDataerrorRoot == null) {
                break missingId;
            }

            id = R.id.gallery_shared_empty_message;
            TextView gallerySharedEmptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (gallerySharedEmptyMessage == null) {
                break missingId;
            }

            id = R.id.gallery_shared_empty_title;
            TextView gallerySharedEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (gallerySharedEmptyTitle == null) {
                break missingId;
            }

            id = R.id.gallery_shared_filterrecyclerview;
            RecyclerView gallerySharedFilterrecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (gallerySharedFilterrecyclerview == null) {
                break missingId;
            }

            id = R.id.gallery_shared_pulltorefresh;
            SwipeRefreshLayout gallerySharedPulltorefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (gallerySharedPulltorefresh == null) {
                break missingId;
            }

            // The main list and the filter list are distinct RecyclerViews, found by separate ids.
            id = R.id.gallery_shared_recyclerview;
            RecyclerView gallerySharedRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (gallerySharedRecyclerview == null) {
                break missingId;
            }

            // The cast comes after the list lookups, so a non-CoordinatorLayout root fails with
            // ClassCastException only once they are found.
            CoordinatorLayout gallerySharedRoot = (CoordinatorLayout) rootView;

            id = R.id.gallery_shared_toolbar;
            // Fetched as a plain View so it can be wrapped in its own binding below.
            View gallerySharedToolbar = ViewBindings.findChildViewById(rootView, id);
            if (gallerySharedToolbar == null) {
                break missingId;
            }
            // Runs only once the toolbar view is known to exist; any checks on the toolbar's own
            // children are left to GallerySharedToolbarBinding.bind.
            GallerySharedToolbarBinding binding_gallerySharedToolbar = GallerySharedToolbarBinding
                    .bind(gallerySharedToolbar);

            // The root is passed twice, as rootView and as gallerySharedRoot.
            return new GallerySharedFragmentBinding((CoordinatorLayout) rootView, gallerySharedDataerrorRoot,
                    gallerySharedEmptyMessage, gallerySharedEmptyTitle, gallerySharedFilterrecyclerview,
                    gallerySharedPulltorefresh, gallerySharedRecyclerview, gallerySharedRoot,
                    binding_gallerySharedToolbar);
        }
        // id still holds the id of the first lookup that returned null, because each step assigns
        // it before looking up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
