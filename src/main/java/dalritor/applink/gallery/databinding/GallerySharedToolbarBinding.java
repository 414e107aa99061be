/*
 * Wraps a toolbar layout whose root is a ConstraintLayout and exposes its four required child
 * views as final fields. Both inflate overloads build the view tree and pass it to bind. bind
 * finds each child by id beneath the root and throws if one is absent. The constructor is private
 * and is called only after every lookup succeeds, so each instance holds non-null views.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class GallerySharedToolbarBinding implements ViewBinding {
    public final ImageView galleryLayoutButton;
    public final LinearLayout galleryToolbarOptions;
    public final FrameLayout galleryUniversalFilter;
    public final TextView galleryUniversalFilterBadge;
    private final ConstraintLayout rootView;

    public static GallerySharedToolbarBinding inflate(LayoutInflater inflater) {
        // A null parent means no layout params are taken from a parent and nothing is attached.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static GallerySharedToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout params. Attaching is
        // left to the addView call below, so a null parent with attachToParent true fails there.
        View root = inflater.inflate(2131558520, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // bindings.LayoutBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private GallerySharedToolbarBinding(ConstraintLayout rootView, ImageView galleryLayoutButton, LinearLayout galleryToolbarOptions, FrameLayout galleryUniversalFilter, TextView galleryUniversalFilterBadge) {
        this.rootView = rootView;
        this.galleryLayoutButton = galleryLayoutButton;
        this.galleryToolbarOptions = galleryToolbarOptions;
        this.galleryUniversalFilter = galleryUniversalFilter;
        this.galleryUniversalFilterBadge = galleryUniversalFilterBadge;
    }

    public static GallerySharedToolbarBinding bind(View rootView) {
        // id of the view looked up last, reported if it is missing
        int id = 2131362448;
        // Each lookup runs only after the previous one succeeds, so the order here decides which
        // missing id gets reported.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = 2131362468;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = 2131362469;
                FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (frameLayout != null) {
                    id = 2131362470;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        // The cast throws ClassCastException if the view passed to bind is not a
                        // ConstraintLayout.
                        return new GallerySharedToolbarBinding((ConstraintLayout) rootView, imageView, linearLayout, frameLayout, textView);
                    }
                }
            }
        }
        // Reached when any lookup returns null. Because id is set just before each lookup, it
        // names the first view that was missing: with the button and options found but the filter
        // absent, the filter's id is reported.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
