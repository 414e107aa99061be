/*
 * Looks up the views of the camerasettings_multi_select layout and holds them in final fields: a
 * guideline, a label, two ComposeSpinner views, a tooltip image and a separate tooltip touch view,
 * all inside a ConstraintLayout. Both inflate methods end in bind, and bind can also be called on
 * a view that is already inflated. bind either finds all six children and builds the binding, or
 * throws, so a returned binding has no null field.
 */
package dalritor.applink.settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

import dalritor.applink.base.widget.spinner.ComposeSpinner;

public final class CamerasettingsMultiSelectBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final Guideline camerasettingsMultiselectGuideline;

    public final TextView camerasettingsMultiselectLabel;

    public final ComposeSpinner camerasettingsMultiselectSpinnerHour;

    public final ComposeSpinner camerasettingsMultiselectSpinnerMinute;

    public final ImageView camerasettingsMultiselectTooltips;

    public final View camerasettingsMultiselectTooltipsTouch;

    private CamerasettingsMultiSelectBinding(ConstraintLayout rootView, Guideline camerasettingsMultiselectGuideline, TextView camerasettingsMultiselectLabel, ComposeSpinner camerasettingsMultiselectSpinnerHour, ComposeSpinner camerasettingsMultiselectSpinnerMinute, ImageView camerasettingsMultiselectTooltips, View camerasettingsMultiselectTooltipsTouch) {
        this.rootView = rootView;
        this.camerasettingsMultiselectGuideline = camerasettingsMultiselectGuideline;
        this.camerasettingsMultiselectLabel = camerasettingsMultiselectLabel;
        this.camerasettingsMultiselectSpinnerHour = camerasettingsMultiselectSpinnerHour;
        this.camerasettingsMultiselectSpinnerMinute = camerasettingsMultiselectSpinnerMinute;
        this.camerasettingsMultiselectTooltips = camerasettingsMultiselectTooltips;
        this.camerasettingsMultiselectTooltipsTouch = camerasettingsMultiselectTooltipsTouch;
    }

    /**
     * Searches the six IDs in a fixed order and stops at the first one that is missing. i always
     * holds the ID just searched, so the exception names that view. For example, with the
     * guideline found but the label absent, i is R.id.camerasettings_multiselect_label and the
     * message ends with package:id/camerasettings_multiselect_label.
     */
    public static CamerasettingsMultiSelectBinding bind(View rootView) {
        int i = R.id.camerasettings_multiselect_guideline;
        Guideline guideline = (Guideline)ViewBindings.findChildViewById(rootView, i);
        if (guideline != null) {
            i = R.id.camerasettings_multiselect_label;
            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.id.camerasettings_multiselect_spinner_hour;
                ComposeSpinner hourSpinner = (ComposeSpinner)ViewBindings.findChildViewById(rootView, i);
                if (hourSpinner != null) {
                    i = R.id.camerasettings_multiselect_spinner_minute;
                    ComposeSpinner minuteSpinner = (ComposeSpinner)ViewBindings.findChildViewById(rootView, i);
                    if (minuteSpinner != null) {
                        i = R.id.camerasettings_multiselect_tooltips;
                        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, i);
                        if (imageView != null) {
                            i = R.id.camerasettings_multiselect_tooltips_touch;
                            View view = ViewBindings.findChildViewById(rootView, i);
                            // This line runs only when all six views exist. The cast then throws
                            // ClassCastException unless the given root is a ConstraintLayout.
                            if (view != null)
                                return new CamerasettingsMultiSelectBinding((ConstraintLayout)rootView, guideline, textView, hourSpinner, minuteSpinner, imageView, view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static CamerasettingsMultiSelectBinding inflate(LayoutInflater inflater) {
        // With a null parent, the new root gets no layout params from a parent and stays
        // unattached.
        return inflate(inflater, null, false);
    }

    public static CamerasettingsMultiSelectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so that inflate returns the layout's own root, not
        // parent, while a non-null parent still supplies layout params. Attaching is done by hand
        // below, and it needs a non-null parent whenever attachToParent is true.
        View view = inflater.inflate(R.layout.camerasettings_multi_select, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
