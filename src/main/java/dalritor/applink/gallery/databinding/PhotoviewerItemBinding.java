/*
 * Binds the layout of a single viewer item, exposing its seventeen named child views plus the root
 * as final fields. The root must be a ConstraintLayoutWithTouchLogging. bind searches beneath it
 * for sixteen ids in a fixed order, and the root itself fills both rootView and
 * photoviewerContainer. Each lookup runs only after the previous one succeeds. The first null ends
 * in an exception naming that id, and the private constructor runs only when all sixteen views are
 * present. The inflate overloads create the view tree and call bind.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.media3.ui.PlayerView;

import dalritor.applink.photo_viewer.helper.FlowLayout;
import dalritor.applink.photo_viewer.view.CustomViewFlipper;
import dalritor.applink.photo_viewer.view.FullscreenGestureImageView;
import dalritor.applink.photo_viewer.view.PhotoViewerIndeterminateProgressBar;
import dalritor.spykit.widget.ConstraintLayoutWithTouchLogging;

public final class PhotoviewerItemBinding implements ViewBinding {
    public final Barrier galleryitemBottomBarrier;
    public final LinearLayout photoviewerButtonsContainer;
    /**
     * This is the same object as rootView. It is not found by id but filled from the root in bind.
     */
    public final ConstraintLayoutWithTouchLogging photoviewerContainer;
    public final ScrollView photoviewerContainerScroller;
    public final CustomViewFlipper photoviewerFlipper;
    /**
     * Typed as a plain View because bind does not cast this lookup, so any view class with the
     * matching id is accepted.
     */
    public final View photoviewerFlipperBg;
    public final TextView photoviewerHdPreviewButton;
    public final FullscreenGestureImageView photoviewerImg;
    public final TextView photoviewerLocationTitle;
    public final LinearLayout photoviewerLocationTouch;
    public final ImageView photoviewerMapLocation;
    public final TextView photoviewerMapLocationTitle;
    public final PhotoViewerIndeterminateProgressBar photoviewerProgress;
    public final TextView photoviewerRepeatbutton;
    public final FlowLayout photoviewerSpeciesContainer;
    public final TextView photoviewerSpeciesEdit;
    public final TextView photoviewerSpeciesTitle;
    public final PlayerView photoviewerVideoplayer;
    /**
     * getRoot returns this. bind also passes the same object into photoviewerContainer.
     */
    private final ConstraintLayoutWithTouchLogging rootView;

    public static PhotoviewerItemBinding inflate(LayoutInflater inflater) {
        // A null parent means no parent-derived layout params and no attaching.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PhotoviewerItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so inflation returns the item's own root. Attaching is done
        // only through addView below, which fails if attachToParent is true and the parent is
        // null.
        View root = inflater.inflate(2131558653, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // bindings.LayoutBinding
    public ConstraintLayoutWithTouchLogging getRoot() {
        return this.rootView;
    }

    /**
     * The first and fourth arguments receive the same root object from bind. Changing one without
     * the other would split getRoot from photoviewerContainer.
     */
    private PhotoviewerItemBinding(ConstraintLayoutWithTouchLogging rootView, Barrier galleryitemBottomBarrier, LinearLayout photoviewerButtonsContainer, ConstraintLayoutWithTouchLogging photoviewerContainer, ScrollView photoviewerContainerScroller, CustomViewFlipper photoviewerFlipper, View photoviewerFlipperBg, TextView photoviewerHdPreviewButton, FullscreenGestureImageView photoviewerImg, TextView photoviewerLocationTitle, LinearLayout photoviewerLocationTouch, ImageView photoviewerMapLocation, TextView photoviewerMapLocationTitle, PhotoViewerIndeterminateProgressBar photoviewerProgress, TextView photoviewerRepeatbutton, FlowLayout photoviewerSpeciesContainer, TextView photoviewerSpeciesEdit, TextView photoviewerSpeciesTitle, PlayerView photoviewerVideoplayer) {
        this.rootView = rootView;
        this.galleryitemBottomBarrier = galleryitemBottomBarrier;
        this.photoviewerButtonsContainer = photoviewerButtonsContainer;
        this.photoviewerContainer = photoviewerContainer;
        this.photoviewerContainerScroller = photoviewerContainerScroller;
        this.photoviewerFlipper = photoviewerFlipper;
        this.photoviewerFlipperBg = photoviewerFlipperBg;
        this.photoviewerHdPreviewButton = photoviewerHdPreviewButton;
        this.photoviewerImg = photoviewerImg;
        this.photoviewerLocationTitle = photoviewerLocationTitle;
        this.photoviewerLocationTouch = photoviewerLocationTouch;
        this.photoviewerMapLocation = photoviewerMapLocation;
        this.photoviewerMapLocationTitle = photoviewerMapLocationTitle;
        this.photoviewerProgress = photoviewerProgress;
        this.photoviewerRepeatbutton = photoviewerRepeatbutton;
        this.photoviewerSpeciesContainer = photoviewerSpeciesContainer;
        this.photoviewerSpeciesEdit = photoviewerSpeciesEdit;
        this.photoviewerSpeciesTitle = photoviewerSpeciesTitle;
        this.photoviewerVideoplayer = photoviewerVideoplayer;
    }

    public static PhotoviewerItemBinding bind(View rootView) {
        // id of the view looked up last, reported if it is missing
        int id = 2131362473;
        // The barrier lookup comes first, so a root missing this id fails with the missing-id
        // exception before any cast is tried.
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
        if (barrier != null) {
            id = 2131363014;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                // The root is cast only after the barrier and buttons container are found. If
                // either is missing, a wrongly typed root still produces the missing-id exception.
                // Once both exist, a root that is not a ConstraintLayoutWithTouchLogging throws
                // ClassCastException here.
                ConstraintLayoutWithTouchLogging root = (ConstraintLayoutWithTouchLogging) rootView;
                // No lookup uses the container's own id. The container is the root cast above, so
                // the next search goes straight to the scroller.
                id = 2131363016;
                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
                if (scrollView != null) {
                    id = 2131363020;
                    CustomViewFlipper customViewFlipper = (CustomViewFlipper) ViewBindings.findChildViewById(rootView, id);
                    if (customViewFlipper != null) {
                        id = 2131363021;
                        // The flipper background is taken without a cast, matching its plain View
                        // field.
                        View flipperBg = ViewBindings.findChildViewById(rootView, id);
                        if (flipperBg != null) {
                            id = 2131363024;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = 2131363028;
                                FullscreenGestureImageView fullscreenGestureImageView = (FullscreenGestureImageView) ViewBindings.findChildViewById(rootView, id);
                                if (fullscreenGestureImageView != null) {
                                    id = 2131363030;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView2 != null) {
                                        id = 2131363031;
                                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (linearLayout2 != null) {
                                            id = 2131363032;
                                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                            if (imageView != null) {
                                                id = 2131363033;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView3 != null) {
                                                    id = 2131363044;
                                                    PhotoViewerIndeterminateProgressBar photoviewerIndeterminateProgressBar = (PhotoViewerIndeterminateProgressBar) ViewBindings.findChildViewById(rootView, id);
                                                    if (photoviewerIndeterminateProgressBar != null) {
                                                        id = 2131363045;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView4 != null) {
                                                            id = 2131363046;
                                                            FlowLayout flowLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
                                                            if (flowLayout != null) {
                                                                id = 2131363047;
                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (textView5 != null) {
                                                                    id = 2131363048;
                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (textView6 != null) {
                                                                        id = 2131363050;
                                                                        // The video player is the last lookup, so it is the
                                                                        // only view whose absence can be reported after
                                                                        // every earlier view was found.
                                                                        PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (playerView != null) {
                                                                            // root is passed twice: once as rootView and once as
                                                                            // photoviewerContainer.
                                                                            return new PhotoviewerItemBinding(root, barrier, linearLayout, root, scrollView, customViewFlipper, flipperBg, textView, fullscreenGestureImageView, textView2, linearLayout2, imageView, textView3, photoviewerIndeterminateProgressBar, textView4, flowLayout, textView5, textView6, playerView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. id then holds that view's id: with everything up to
        // the progress bar found but the repeat button absent, the repeat button's id is turned
        // into a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
