/*
 * Looks up the views of the camerasettings_toggle layout and keeps them in final fields: a tooltip
 * image, a tooltip touch view, a label and a SwitchMaterial, all inside a ConstraintLayout. Both
 * inflate paths end in bind, which returns a binding only when all four children are found.
 */
package dalritor.applink.settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

public final class CamerasettingsToggleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * This field is bound through the camerasettings_select_tooltips ID, which the select and
     * schedule layouts also use. The lookup stays within this binding's own root.
     */
    public final ImageView camerasettingsSelectTooltips;

    public final View camerasettingsSelectTooltipsTouch;

    public final TextView camerasettingsToggleLabel;

    public final SwitchMaterial camerasettingsToggleSwitch;

    private CamerasettingsToggleBinding(ConstraintLayout rootView, ImageView camerasettingsSelectTooltips, View camerasettingsSelectTooltipsTouch, TextView camerasettingsToggleLabel, SwitchMaterial camerasettingsToggleSwitch) {
        this.rootView = rootView;
        this.camerasettingsSelectTooltips = camerasettingsSelectTooltips;
        this.camerasettingsSelectTooltipsTouch = camerasettingsSelectTooltipsTouch;
        this.camerasettingsToggleLabel = camerasettingsToggleLabel;
        this.camerasettingsToggleSwitch = camerasettingsToggleSwitch;
    }

    /**
     * Starts with the tooltip views, unlike the select binding, which starts with its label. If
     * both the tooltip image and the switch are missing, the message names
     * camerasettings_select_tooltips, because that is the first ID in this order and i stops
     * there.
     */
    public static CamerasettingsToggleBinding bind(View rootView) {
        int i = R.id.camerasettings_select_tooltips;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = R.id.camerasettings_select_tooltips_touch;
            View view = ViewBindings.findChildViewById(rootView, i);
            if (view != null) {
                i = R.id.camerasettings_toggle_label;
                TextView textView = (TextView)ViewBindings.findChildViewById(rootView, i);
                if (textView != null) {
                    i = R.id.camerasettings_toggle_switch;
                    SwitchMaterial switchMaterial = (SwitchMaterial)ViewBindings.findChildViewById(rootView, i);
                    // The switch is looked up last, and the root cast follows only once the switch
                    // is found.
                    if (switchMaterial != null)
                        return new CamerasettingsToggleBinding((ConstraintLayout)rootView, imageView, view, textView, switchMaterial);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static CamerasettingsToggleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CamerasettingsToggleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached so that bind always sees this layout's root. parent must be non-null
        // when attachToParent is true.
        View view = inflater.inflate(R.layout.camerasettings_toggle, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
