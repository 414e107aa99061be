/*
 * View binding for the weather screen layout: a FrameLayout root with a title TextView and a
 * description TextView. inflate creates the layout without attaching it, adds it to the parent if
 * asked, and passes the root to bind. bind resolves the description and then the title by ID, and
 * throws NullPointerException naming the first one that is missing.
 */
package dalritor.applink.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalritor.dalritorApp.R;

public final class WeatherFragmentBinding implements ViewBinding {

    private final FrameLayout rootView;

    public final TextView weatherComingSoonDescription;

    public final TextView weatherComingSoonTitle;

    public final FrameLayout weatherRoot;

    private WeatherFragmentBinding(FrameLayout frameLayout, TextView descriptionView, TextView titleView, FrameLayout rootLayout) {
        this.rootView = frameLayout;
        this.weatherComingSoonDescription = descriptionView;
        this.weatherComingSoonTitle = titleView;
        this.weatherRoot = rootLayout;
    }

    public static WeatherFragmentBinding bind(View view) {
        // id is updated before each lookup, so the exception names the view that failed: the
        // description if both are missing, the title if only the title is.
        int id = R.id.weather_coming_soon_description;
        TextView descriptionView = (TextView) view.findViewById(R.id.weather_coming_soon_description);
        if (descriptionView != null) {
            id = R.id.weather_coming_soon_title;
            TextView titleView = (TextView) view.findViewById(R.id.weather_coming_soon_title);
            if (titleView != null) {
                // The root fills both rootView and weatherRoot, so getRoot and weatherRoot return
                // the same object; a root that is not a FrameLayout throws ClassCastException.
                FrameLayout frameLayout = (FrameLayout) view;
                return new WeatherFragmentBinding(frameLayout, descriptionView, titleView, frameLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static WeatherFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WeatherFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attach false keeps the parent's layout params; attachToParent true with a
        // null viewGroup throws at addView.
        View root = layoutInflater.inflate(R.layout.weather_fragment, viewGroup, false);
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
