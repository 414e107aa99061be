/*
 * Looks up the views of the camerasettings_section layout: a LinearLayout content container, an
 * expand icon with its own touch view, and a label, all inside a ConstraintLayout. Callers can go
 * through the inflate methods or bind an existing view. Either way, bind returns a binding only
 * after finding all four children.
 */
package dalritor.applink.settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

public final class CamerasettingsSectionBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * bind only checks that this LinearLayout exists; it adds no children to it.
     */
    public final LinearLayout camerasettingsSectionContent;

    public final ImageView camerasettingsSectionExpand;

    public final View camerasettingsSectionExpandtouch;

    public final TextView camerasettingsSectionLabel;

    public final ConstraintLayout camerasettingsSectionRoot;

    private CamerasettingsSectionBinding(ConstraintLayout rootView, LinearLayout camerasettingsSectionContent, ImageView camerasettingsSectionExpand, View camerasettingsSectionExpandtouch, TextView camerasettingsSectionLabel, ConstraintLayout camerasettingsSectionRoot) {
        this.rootView = rootView;
        this.camerasettingsSectionContent = camerasettingsSectionContent;
        this.camerasettingsSectionExpand = camerasettingsSectionExpand;
        this.camerasettingsSectionExpandtouch = camerasettingsSectionExpandtouch;
        this.camerasettingsSectionLabel = camerasettingsSectionLabel;
        this.camerasettingsSectionRoot = camerasettingsSectionRoot;
    }

    /**
     * Checks four child IDs in order (content, expand, expandtouch, label) and reports the first
     * missing one through i. No ID is looked up for the section root field. For example, with
     * content and expand present but expandtouch absent, the exception names
     * camerasettings_section_expandtouch.
     */
    public static CamerasettingsSectionBinding bind(View rootView) {
        int i = R.id.camerasettings_section_content;
        LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(rootView, i);
        if (linearLayout != null) {
            i = R.id.camerasettings_section_expand;
            ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, i);
            if (imageView != null) {
                i = R.id.camerasettings_section_expandtouch;
                View view = ViewBindings.findChildViewById(rootView, i);
                if (view != null) {
                    i = R.id.camerasettings_section_label;
                    TextView textView = (TextView)ViewBindings.findChildViewById(rootView, i);
                    if (textView != null) {
                        // The root layout is also exposed as the section root
                        ConstraintLayout constraintLayout = (ConstraintLayout)rootView;
                        // If the root is not a ConstraintLayout, the cast above throws
                        // ClassCastException instead of the missing-view exception, and only after
                        // all four children were found.
                        return new CamerasettingsSectionBinding(constraintLayout, linearLayout, imageView, view, textView, constraintLayout);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static CamerasettingsSectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CamerasettingsSectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind gets the section's own root. Attaching to parent happens
        // afterwards and needs a non-null parent.
        View view = inflater.inflate(R.layout.camerasettings_section, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
