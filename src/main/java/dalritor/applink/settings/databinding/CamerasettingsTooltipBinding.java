/*
 * View binding for a tooltip layout whose FrameLayout root holds a text view. inflate creates the
 * layout without attaching it, adds it to the parent if asked, and calls bind. bind casts the root
 * and finds the text child by ID, throwing NullPointerException with that ID's name when the child
 * is absent.
 */
package dalritor.applink.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalritor.dalritorApp.R;

public final class CamerasettingsTooltipBinding implements ViewBinding {

    public final FrameLayout camerasettingsTooltip;

    public final TextView camerasettingsTooltiptext;

    private final FrameLayout rootView;

    private CamerasettingsTooltipBinding(FrameLayout frameLayout, FrameLayout tooltipLayout, TextView textView) {
        this.rootView = frameLayout;
        this.camerasettingsTooltip = tooltipLayout;
        this.camerasettingsTooltiptext = textView;
    }

    public static CamerasettingsTooltipBinding bind(View view) {
        // The root itself is also exposed as camerasettingsTooltip, so that field and getRoot
        // return the same FrameLayout.
        FrameLayout frameLayout = (FrameLayout) view;
        TextView textView = (TextView) view.findViewById(R.id.camerasettings_tooltiptext);
        if (textView != null) {
            return new CamerasettingsTooltipBinding((FrameLayout) view, frameLayout, textView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.camerasettings_tooltiptext)));
    }

    public static CamerasettingsTooltipBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CamerasettingsTooltipBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating against viewGroup keeps its layout params; attachToParent true with a null
        // viewGroup throws at addView.
        View root = layoutInflater.inflate(R.layout.camerasettings_tooltip, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
