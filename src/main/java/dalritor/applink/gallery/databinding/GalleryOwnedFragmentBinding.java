/*
 * Gives typed access to the screen of the user's own gallery: the photo and filter lists, the
 * pull-to-refresh container, the empty-state texts, a stub for the data-error view, a Compose
 * host, a take-photo button and a nested toolbar binding. inflate builds the CoordinatorLayout
 * tree and calls bind. bind resolves each child in a fixed order, failing on the first missing id,
 * and wraps the toolbar view in its own GalleryToolbarBinding. The root appears both through
 * getRoot and as galleryRoot.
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
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import dalritor.applink.gallery.R;

public final class GalleryOwnedFragmentBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Holds the stub itself. Once a ViewStub is inflated it removes itself from its parent, so
     * this field then points at a view that is no longer in the tree.
     */
    @NonNull
    public final ViewStub galleryDataerrorRoot;

    @NonNull
    public final TextView galleryEmptyDesc;

    @NonNull
    public final TextView galleryEmptyTitle;

    /**
     * A ComposeView that hosts Compose content inside this view-based layout.
     */
    @NonNull
    public final ComposeView galleryFabComposeContainer;

    /**
     * A separate RecyclerView from galleryRecyclerview; the two are found by different ids.
     */
    @NonNull
    public final RecyclerView galleryFilterrecyclerview;

    @NonNull
    public final FloatingActionButton galleryOnDemandTakePhoto;

    @NonNull
    public final SwipeRefreshLayout galleryPulltorefresh;

    @NonNull
    public final RecyclerView galleryRecyclerview;

    @NonNull
    public final CoordinatorLayout galleryRoot;

    /**
     * A nested binding rather than a raw view, so the toolbar's children are reached through its
     * own fields.
     */
    @NonNull
    public final GalleryToolbarBinding galleryToolbar;

    private GalleryOwnedFragmentBinding(
            @NonNull
            CoordinatorLayout rootView,
            @NonNull
            ViewStub galleryDataerrorRoot,
            @NonNull
            TextView galleryEmptyDesc,
            @NonNull
            TextView galleryEmptyTitle,
            @NonNull
            ComposeView galleryFabComposeContainer,
            @NonNull
            RecyclerView galleryFilterrecyclerview,
            @NonNull
            FloatingActionButton galleryOnDemandTakePhoto,
            @NonNull
            SwipeRefreshLayout galleryPulltorefresh,
            @NonNull
            RecyclerView galleryRecyclerview,
            @NonNull
            CoordinatorLayout galleryRoot,
            @NonNull
            GalleryToolbarBinding galleryToolbar) {
        this.rootView = rootView;
        this.galleryDataerrorRoot = galleryDataerrorRoot;
        this.galleryEmptyDesc = galleryEmptyDesc;
        this.galleryEmptyTitle = galleryEmptyTitle;
        this.galleryFabComposeContainer = galleryFabComposeContainer;
        this.galleryFilterrecyclerview = galleryFilterrecyclerview;
        this.galleryOnDemandTakePhoto = galleryOnDemandTakePhoto;
        this.galleryPulltorefresh = galleryPulltorefresh;
        this.galleryRecyclerview = galleryRecyclerview;
        this.galleryRoot = galleryRoot;
        this.galleryToolbar = galleryToolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryOwnedFragmentBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryOwnedFragmentBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // The parent only informs the root's layout params; attaching happens through addView
        // below, which throws if the parent is null.
        View root = inflater.inflate(R.layout.gallery_owned_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryOwnedFragmentBinding bind(
            @NonNull
            View rootView) {
        // Looks up each required child in turn; the first one missing is reported by its id.
        int id;
        missingId: {
            // The data-error stub is checked first, so it is named when several children are
            // missing.
            id = R.id.gallery_dataerror_root;
            ViewStub galleryDataerrorRoot = (ViewStub) ViewBindings.findChildViewById(rootView, id);
            if (galleryDataerrorRoot == null) {
                break missingId;
            }

            id = R.id.gallery_empty_desc;
            TextView galleryEmptyDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (galleryEmptyDesc == null) {
                break missingId;
            }

            id = R.id.gallery_empty_title;
            TextView galleryEmptyTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (galleryEmptyTitle == null) {
                break missingId;
            }

            id = R.id.gallery_fab_compose_container;
            ComposeView galleryFabComposeContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (galleryFabComposeContainer == null) {
                break missingId;
            }

            id = R.id.gallery_filterrecyclerview;
            RecyclerView galleryFilterrecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (galleryFilterrecyclerview == null) {
                break missingId;
            }

            id = R.id.gallery_on_demand_take_photo;
            FloatingActionButton galleryOnDemandTakePhoto = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
            if (galleryOnDemandTakePhoto == null) {
                break missingId;
            }

            id = R.id.gallery_pulltorefresh;
            SwipeRefreshLayout galleryPulltorefresh = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (galleryPulltorefresh == null) {
                break missingId;
            }

            id = R.id.gallery_recyclerview;
            RecyclerView galleryRecyclerview = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (galleryRecyclerview == null) {
                break missingId;
            }

            // The root is cast between lookups, so a root that is not a CoordinatorLayout throws
            // ClassCastException only once the earlier children are found.
            CoordinatorLayout galleryRoot = (CoordinatorLayout) rootView;

            id = R.id.gallery_toolbar;
            // Looked up as a plain View, because it is turned into a binding below rather than
            // stored directly.
            View galleryToolbar = ViewBindings.findChildViewById(rootView, id);
            if (galleryToolbar == null) {
                break missingId;
            }
            // The toolbar view is handed to GalleryToolbarBinding.bind after its presence is
            // confirmed, so the missing-id message here covers only the toolbar's own id.
            GalleryToolbarBinding binding_galleryToolbar = GalleryToolbarBinding.bind(galleryToolbar);

            // The root is passed twice, as rootView and as galleryRoot, and the toolbar is passed
            // as its binding.
            return new GalleryOwnedFragmentBinding((CoordinatorLayout) rootView, galleryDataerrorRoot,
                    galleryEmptyDesc, galleryEmptyTitle, galleryFabComposeContainer, galleryFilterrecyclerview,
                    galleryOnDemandTakePhoto, galleryPulltorefresh, galleryRecyclerview, galleryRoot,
                    binding_galleryToolbar);
        }
        // id holds the first id whose lookup returned null, for example gallery_toolbar when only
        // the toolbar is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
