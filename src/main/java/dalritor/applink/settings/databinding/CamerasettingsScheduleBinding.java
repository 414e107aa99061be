/*
 * Looks up the views of the camerasettings_schedule layout and keeps them in final fields: a
 * label, an edit icon, a schedule touch view, a tooltip image and a tooltip touch view, all inside
 * a ConstraintLayout. The inflate methods inflate the layout and hand its root to bind. bind
 * either returns a binding with all five children set or throws.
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

public final class CamerasettingsScheduleBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView camerasettingsScheduleEditAngle;

    public final TextView camerasettingsScheduleLabel;

    public final View camerasettingsScheduleTouch;

    /**
     * This field is bound through the camerasettings_select_tooltips ID, which the select and
     * toggle layouts also use. Each bind searches only under its own root, so the same ID resolves
     * separately within each layout.
     */
    public final ImageView camerasettingsSelectTooltips;

    public final View camerasettingsSelectTooltipsTouch;

    private CamerasettingsScheduleBinding(ConstraintLayout rootView, ImageView camerasettingsScheduleEditAngle, TextView camerasettingsScheduleLabel, View camerasettingsScheduleTouch, ImageView camerasettingsSelectTooltips, View camerasettingsSelectTooltipsTouch) {
        this.rootView = rootView;
        this.camerasettingsScheduleEditAngle = camerasettingsScheduleEditAngle;
        this.camerasettingsScheduleLabel = camerasettingsScheduleLabel;
        this.camerasettingsScheduleTouch = camerasettingsScheduleTouch;
        this.camerasettingsSelectTooltips = camerasettingsSelectTooltips;
        this.camerasettingsSelectTooltipsTouch = camerasettingsSelectTooltipsTouch;
    }

    /**
     * Tries the five IDs in declaration order and leaves i at the first one that is missing, so
     * the message names it. If only the tooltip touch view is absent, i is
     * R.id.camerasettings_select_tooltips_touch when the throw is reached.
     */
    public static CamerasettingsScheduleBinding bind(View rootView) {
        int i = R.id.camerasettings_schedule_edit_angle;
        ImageView editAngleView = (ImageView)ViewBindings.findChildViewById(rootView, i);
        if (editAngleView != null) {
            i = R.id.camerasettings_schedule_label;
            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, i);
            if (textView != null) {
                i = R.id.camerasettings_schedule_touch;
                View scheduleTouchView = ViewBindings.findChildViewById(rootView, i);
                if (scheduleTouchView != null) {
                    i = R.id.camerasettings_select_tooltips;
                    ImageView tooltipsView = (ImageView)ViewBindings.findChildViewById(rootView, i);
                    if (tooltipsView != null) {
                        i = R.id.camerasettings_select_tooltips_touch;
                        View tooltipsTouchView = ViewBindings.findChildViewById(rootView, i);
                        // The root cast happens last, so a missing child is reported before a
                        // wrong root type would be.
                        if (tooltipsTouchView != null)
                            return new CamerasettingsScheduleBinding((ConstraintLayout)rootView, editAngleView, textView, scheduleTouchView, tooltipsView, tooltipsTouchView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static CamerasettingsScheduleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CamerasettingsScheduleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards, so bind always receives this layout's root
        // rather than parent. parent must be non-null when attachToParent is true.
        View view = inflater.inflate(R.layout.camerasettings_schedule, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
