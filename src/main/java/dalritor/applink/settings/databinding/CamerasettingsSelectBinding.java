/*
 * Looks up the views of the camerasettings_select layout and keeps them in final fields: a label,
 * one ComposeSpinner, a tooltip image and a tooltip touch view, all inside a ConstraintLayout. The
 * inflate methods feed the inflated root into bind, which returns a binding only when all four
 * children exist.
 */
package dalritor.applink.settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

import dalritor.applink.base.widget.spinner.ComposeSpinner;

public final class CamerasettingsSelectBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView camerasettingsSelectLabel;

    public final ComposeSpinner camerasettingsSelectSpinner;

    public final ImageView camerasettingsSelectTooltips;

    public final View camerasettingsSelectTooltipsTouch;

    private CamerasettingsSelectBinding(ConstraintLayout rootView, TextView camerasettingsSelectLabel, ComposeSpinner camerasettingsSelectSpinner, ImageView camerasettingsSelectTooltips, View camerasettingsSelectTooltipsTouch) {
        this.rootView = rootView;
        this.camerasettingsSelectLabel = camerasettingsSelectLabel;
        this.camerasettingsSelectSpinner = camerasettingsSelectSpinner;
        this.camerasettingsSelectTooltips = camerasettingsSelectTooltips;
        this.camerasettingsSelectTooltipsTouch = camerasettingsSelectTooltipsTouch;
    }

    /**
     * Looks up the label, spinner, tooltip image and tooltip touch view in that order. i keeps the
     * ID of the last lookup, so the thrown message names the first missing view. For example, it
     * names camerasettings_select_spinner when the label is found but the spinner is not.
     */
    public static CamerasettingsSelectBinding bind(View rootView) {
        int i = R.id.camerasettings_select_label;
        TextView textView = (TextView)ViewBindings.findChildViewById(rootView, i);
        if (textView != null) {
            i = R.id.camerasettings_select_spinner;
            ComposeSpinner composeSpinner = (ComposeSpinner)ViewBindings.findChildViewById(rootView, i);
            if (composeSpinner != null) {
                i = R.id.camerasettings_select_tooltips;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, i);
                if (imageView != null) {
                    i = R.id.camerasettings_select_tooltips_touch;
                    View view = ViewBindings.findChildViewById(rootView, i);
                    // The ConstraintLayout cast is checked only here, after every child was found;
                    // a root of another type throws ClassCastException.
                    if (view != null)
                        return new CamerasettingsSelectBinding((ConstraintLayout)rootView, textView, composeSpinner, imageView, view);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static CamerasettingsSelectBinding inflate(LayoutInflater inflater) {
        // With no parent there are no parent layout params and no attachment.
        return inflate(inflater, null, false);
    }

    public static CamerasettingsSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the call returns this layout's root. parent must be non-null
        // when attachToParent is true, because addView is called on it.
        View view = inflater.inflate(R.layout.camerasettings_select, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
