/*
 * View binding for a layout with a ConstraintLayout root that holds an action TextView and a title
 * TextView. inflate creates the layout without attaching it, adds it to the given parent if asked,
 * and passes the root to bind. bind looks up both children by ID, throws if either is absent, and
 * keeps the root for getRoot.
 */
package dalritor.applink.gallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalritor.dalritorApp.R;

public final class GalleryJtmigrationwarningBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView galleryJtmigrationwarningAction;

    public final TextView galleryJtmigrationwarningTitle;

    private GalleryJtmigrationwarningBinding(ConstraintLayout constraintLayout, TextView actionView, TextView titleView) {
        this.rootView = constraintLayout;
        this.galleryJtmigrationwarningAction = actionView;
        this.galleryJtmigrationwarningTitle = titleView;
    }

    public static GalleryJtmigrationwarningBinding bind(View view) {
        // id is set before each lookup, so the exception at the end names whichever lookup failed
        // first: the action view, then the title view.
        int id = R.id.gallery_jtmigrationwarning_action;
        TextView actionView = (TextView) view.findViewById(R.id.gallery_jtmigrationwarning_action);
        if (actionView != null) {
            id = R.id.gallery_jtmigrationwarning_title;
            TextView titleView = (TextView) view.findViewById(R.id.gallery_jtmigrationwarning_title);
            if (titleView != null) {
                // The cast assumes the view passed in is the ConstraintLayout root itself; any
                // other root type throws ClassCastException.
                return new GalleryJtmigrationwarningBinding((ConstraintLayout) view, actionView, titleView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static GalleryJtmigrationwarningBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static GalleryJtmigrationwarningBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup with attach false still applies that parent's layout params,
        // and the view is added by hand below; attachToParent true with a null viewGroup throws
        // NullPointerException at addView.
        View root = layoutInflater.inflate(R.layout.gallery_jtmigrationwarning, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
