/*
 * Binds a layout that is inflated into an existing parent instead of owning its own root. inflate
 * requires a parent, inflates into it, and then binds the parent itself, so getRoot returns that
 * parent. bind searches beneath the root for nine views in a fixed order and throws an exception
 * naming the first missing id. The view found for the toolbar id is handed to
 * PhotoviewerToolbarBinding.bind, and the field keeps the nested binding rather than the raw view.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import dalritor.applink.photo_viewer.view.PhotoViewerViewPager;

public final class PhotoviewerIncludeBinding implements ViewBinding {
    public final View photoviewerBg;
    public final ComposeView photoviewerFabComposeContainer;
    public final LinearLayout photoviewerMenuContainer;
    public final CoordinatorLayout photoviewerMenuCoordinatorlayout;
    public final ImageView photoviewerMenuDelete;
    public final ImageView photoviewerMenuSave;
    public final ImageView photoviewerMenuShare;
    public final PhotoviewerToolbarBinding photoviewerToolbar;
    public final PhotoViewerViewPager photoviewerViewpager;
    /**
     * Kept as a plain View with no cast, so bind accepts any view type as the root.
     */
    private final View rootView;

    private PhotoviewerIncludeBinding(View rootView, View photoviewerBg, ComposeView photoviewerFabComposeContainer, LinearLayout photoviewerMenuContainer, CoordinatorLayout photoviewerMenuCoordinatorlayout, ImageView photoviewerMenuDelete, ImageView photoviewerMenuSave, ImageView photoviewerMenuShare, PhotoviewerToolbarBinding photoviewerToolbar, PhotoViewerViewPager photoviewerViewpager) {
        this.rootView = rootView;
        this.photoviewerBg = photoviewerBg;
        this.photoviewerFabComposeContainer = photoviewerFabComposeContainer;
        this.photoviewerMenuContainer = photoviewerMenuContainer;
        this.photoviewerMenuCoordinatorlayout = photoviewerMenuCoordinatorlayout;
        this.photoviewerMenuDelete = photoviewerMenuDelete;
        this.photoviewerMenuSave = photoviewerMenuSave;
        this.photoviewerMenuShare = photoviewerMenuShare;
        this.photoviewerToolbar = photoviewerToolbar;
        this.photoviewerViewpager = photoviewerViewpager;
    }

    public static PhotoviewerIncludeBinding bind(View rootView) {
        // id of the view looked up last, reported if it is missing
        int id = 2131363013;
        // This lookup is not cast, so a view of any class carrying this id is accepted.
        View background = ViewBindings.findChildViewById(rootView, id);
        if (background != null) {
            id = 2131363017;
            ComposeView composeView = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (composeView != null) {
                id = 2131363036;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (linearLayout != null) {
                    id = 2131363037;
                    CoordinatorLayout coordinatorLayout = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
                    if (coordinatorLayout != null) {
                        id = 2131363038;
                        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView != null) {
                            id = 2131363039;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView2 != null) {
                                id = 2131363040;
                                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (imageView3 != null) {
                                    id = 2131363049;
                                    // The raw toolbar view is not stored, only the binding built
                                    // from it on the next line.
                                    View toolbar = ViewBindings.findChildViewById(rootView, id);
                                    if (toolbar != null) {
                                        // The nested binding is built as soon as the toolbar view
                                        // is found, before the pager lookup. Anything it throws
                                        // propagates in place of the missing-id exception below.
                                        PhotoviewerToolbarBinding photoviewerToolbar = PhotoviewerToolbarBinding.bind(toolbar);
                                        id = 2131363051;
                                        PhotoViewerViewPager photoViewerViewPager = (PhotoViewerViewPager) ViewBindings.findChildViewById(rootView, id);
                                        if (photoViewerViewPager != null) {
                                            return new PhotoviewerIncludeBinding(rootView, background, composeView, linearLayout, coordinatorLayout, imageView, imageView2, imageView3, photoviewerToolbar, photoViewerViewPager);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first view that was not found. For example, if all three menu images exist
        // but the toolbar id is absent, the toolbar's id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static PhotoviewerIncludeBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The explicit check throws NullPointerException with the message "parent" before the
        // inflater is reached.
        if (parent != null) {
            // With a non-null parent, the two-argument inflate attaches the new views as children
            // of that parent. That is why the following bind searches from the parent and not from
            // a separately inflated root.
            inflater.inflate(2131558652, parent);
            return bind(parent);
        }
        throw new NullPointerException("parent");
    }

    @Override // bindings.LayoutBinding
    public View getRoot() {
        return this.rootView;
    }
}
