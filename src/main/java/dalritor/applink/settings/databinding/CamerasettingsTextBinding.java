/*
 * Looks up the views of the camerasettings_text layout: a DalritorEditText, an error-message
 * TextView, a TextInputLayout, a label, a tooltip image and a tooltip touch view, all inside a
 * ConstraintLayout. The inflate methods inflate the layout and pass its root to bind, which sets
 * all six fields or throws. The fields are final and set once, so a binding stays tied to the
 * views of the root it was built from.
 */
package dalritor.applink.settings.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputLayout;
import com.dalritor.dalritorApp.R;

import androidx.viewbinding.ViewBinding;

import dalritor.spykit.widget.DalritorEditText;

public final class CamerasettingsTextBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final DalritorEditText camerasettingsEdittext;

    /**
     * bind only requires this view to exist; nothing here sets its text or visibility.
     */
    public final TextView camerasettingsModificationErrorMessage;

    /**
     * This field is the TextInputLayout. The DalritorEditText is camerasettingsEdittext.
     */
    public final TextInputLayout camerasettingsTextEdittext;

    public final TextView camerasettingsTextLabel;

    public final ImageView camerasettingsTextTooltips;

    public final View camerasettingsTextTooltipsTouch;

    private CamerasettingsTextBinding(ConstraintLayout rootView, DalritorEditText camerasettingsEdittext, TextView camerasettingsModificationErrorMessage, TextInputLayout camerasettingsTextEdittext, TextView camerasettingsTextLabel, ImageView camerasettingsTextTooltips, View camerasettingsTextTooltipsTouch) {
        this.rootView = rootView;
        this.camerasettingsEdittext = camerasettingsEdittext;
        this.camerasettingsModificationErrorMessage = camerasettingsModificationErrorMessage;
        this.camerasettingsTextEdittext = camerasettingsTextEdittext;
        this.camerasettingsTextLabel = camerasettingsTextLabel;
        this.camerasettingsTextTooltips = camerasettingsTextTooltips;
        this.camerasettingsTextTooltipsTouch = camerasettingsTextTooltipsTouch;
    }

    /**
     * Looks up the six IDs in a fixed order, starting with camerasettings_edittext, and leaves i
     * at the first missing one for the message. For example, if the edit text and error message
     * are found but camerasettings_text_edittext is not, the exception names
     * camerasettings_text_edittext even though the edit text itself was found.
     */
    public static CamerasettingsTextBinding bind(View rootView) {
        int i = R.id.camerasettings_edittext;
        DalritorEditText dalritorEditText = (DalritorEditText)ViewBindings.findChildViewById(rootView, i);
        if (dalritorEditText != null) {
            i = R.id.camerasettings_modification_error_message;
            TextView errorMessageView = (TextView)ViewBindings.findChildViewById(rootView, i);
            if (errorMessageView != null) {
                // This ID is cast to TextInputLayout, while camerasettings_edittext is cast to
                // DalritorEditText. A view of another type under either ID throws
                // ClassCastException, not the missing-view exception.
                i = R.id.camerasettings_text_edittext;
                TextInputLayout textInputLayout = (TextInputLayout)ViewBindings.findChildViewById(rootView, i);
                if (textInputLayout != null) {
                    i = R.id.camerasettings_text_label;
                    TextView labelView = (TextView)ViewBindings.findChildViewById(rootView, i);
                    if (labelView != null) {
                        i = R.id.camerasettings_text_tooltips;
                        ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, i);
                        if (imageView != null) {
                            i = R.id.camerasettings_text_tooltips_touch;
                            View view = ViewBindings.findChildViewById(rootView, i);
                            // Only here is the root cast to ConstraintLayout; a root of another
                            // type throws ClassCastException.
                            if (view != null)
                                return new CamerasettingsTextBinding((ConstraintLayout)rootView, dalritorEditText, errorMessageView, textInputLayout, labelView, imageView, view);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    public static CamerasettingsTextBinding inflate(LayoutInflater inflater) {
        // With a null parent, the inflated root gets no layout params from a parent and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static CamerasettingsTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so bind receives this layout's root instead of parent.
        // Attaching happens only when attachToParent is true, and then parent must be non-null.
        View view = inflater.inflate(R.layout.camerasettings_text, parent, false);
        if (attachToParent)
            parent.addView(view);
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
