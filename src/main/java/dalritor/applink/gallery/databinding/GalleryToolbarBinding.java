/*
 * Binds a toolbar layout whose root is a LinearLayout, exposing seven required child views as
 * final fields. The inflate overloads create the tree and call bind, which searches beneath the
 * root for each id in a fixed order. The private constructor runs only once every view has been
 * found, and the first miss ends in an exception naming that id. The button, options, filter and
 * badge lookups use the same ids as GallerySharedToolbarBinding, but the root type differs, so one
 * layout cannot be bound by both classes.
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

public final class GalleryToolbarBinding implements ViewBinding {
    public final ImageView galleryLayoutButton;
    public final TextView galleryToolbarFavleft;
    public final TextView galleryToolbarHdleft;
    public final LinearLayout galleryToolbarLayout;
    public final LinearLayout galleryToolbarOptions;
    public final FrameLayout galleryUniversalFilter;
    public final TextView galleryUniversalFilterBadge;
    private final LinearLayout rootView;

    public static GalleryToolbarBinding inflate(LayoutInflater inflater) {
        // A null parent means no parent-derived layout params and no attaching.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static GalleryToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. The parent only supplies layout params, and
        // attaching happens through addView, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(2131558521, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // bindings.LayoutBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private GalleryToolbarBinding(LinearLayout rootView, ImageView galleryLayoutButton, TextView galleryToolbarFavleft, TextView galleryToolbarHdleft, LinearLayout galleryToolbarLayout, LinearLayout galleryToolbarOptions, FrameLayout galleryUniversalFilter, TextView galleryUniversalFilterBadge) {
        this.rootView = rootView;
        this.galleryLayoutButton = galleryLayoutButton;
        this.galleryToolbarFavleft = galleryToolbarFavleft;
        this.galleryToolbarHdleft = galleryToolbarHdleft;
        this.galleryToolbarLayout = galleryToolbarLayout;
        this.galleryToolbarOptions = galleryToolbarOptions;
        this.galleryUniversalFilter = galleryUniversalFilter;
        this.galleryUniversalFilterBadge = galleryUniversalFilterBadge;
    }

    public static GalleryToolbarBinding bind(View rootView) {
        // id of the view looked up last, reported if it is missing
        int id = 2131362448;
        // The seven lookups are nested, so a later view is searched for only when every earlier
        // one exists.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView != null) {
            id = 2131362465;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = 2131362466;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView2 != null) {
                    id = 2131362467;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = 2131362468;
                        LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (linearLayout2 != null) {
                            id = 2131362469;
                            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                            if (frameLayout != null) {
                                id = 2131362470;
                                TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView3 != null) {
                                    // Casting the root throws ClassCastException if bind was given
                                    // a view that is not a LinearLayout.
                                    return new GalleryToolbarBinding((LinearLayout) rootView, imageView, textView, textView2, linearLayout, linearLayout2, frameLayout, textView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the first missing view's id. For example, if the first four lookups succeed and
        // the options view is absent, the fifth id is the one turned into a resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
