/*
 * Binds a layout made of one TextView root with no named children. inflate creates the view and
 * calls bind, which only checks for null and casts the view to TextView.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class PhotoviewerNospeciesBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * A null parent gives no parent-derived layout params and no attaching.
     */
    public static PhotoviewerNospeciesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    public static PhotoviewerNospeciesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false. A true attachToParent needs a non-null parent for the addView
        // call.
        View root = inflater.inflate(2131558654, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // bindings.LayoutBinding
    public TextView getRoot() {
        return this.rootView;
    }

    private PhotoviewerNospeciesBinding(TextView rootView) {
        this.rootView = rootView;
    }

    public static PhotoviewerNospeciesBinding bind(View rootView) {
        // No child lookups are needed. A null root is rejected with the message "rootView", and a
        // non-TextView root fails the cast with ClassCastException.
        if (rootView != null) {
            return new PhotoviewerNospeciesBinding((TextView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
