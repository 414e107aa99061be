/*
 * Binds a layout whose root is a single TextView and exposes that same view as fullscreenSpecies.
 * inflate creates the view and calls bind, which checks for null and casts without any child
 * lookup.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class PhotoviewerSpeciesBinding implements ViewBinding {
    /**
     * This holds the same object as rootView, since bind passes one TextView for both.
     */
    public final TextView fullscreenSpecies;
    private final TextView rootView;

    /**
     * A null parent gives no parent-derived layout params and no attaching.
     */
    public static PhotoviewerSpeciesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PhotoviewerSpeciesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself. addView below needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(2131558655, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // bindings.LayoutBinding
    public TextView getRoot() {
        return this.rootView;
    }

    private PhotoviewerSpeciesBinding(TextView rootView, TextView fullscreenSpecies) {
        this.rootView = rootView;
        this.fullscreenSpecies = fullscreenSpecies;
    }

    public static PhotoviewerSpeciesBinding bind(View rootView) {
        // A null root throws with the message "rootView". A root that is not a TextView fails the
        // cast with ClassCastException.
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new PhotoviewerSpeciesBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
