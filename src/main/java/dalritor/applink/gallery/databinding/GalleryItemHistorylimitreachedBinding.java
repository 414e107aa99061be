/*
 * Binds the history-limit-reached layout, exposing its single message TextView. inflate builds the
 * views and delegates to bind, which looks the message up by id, throws with the id's name if it
 * is absent, and otherwise wraps the ConstraintLayout root. getRoot returns that root.
 */
package dalritor.applink.gallery.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import dalritor.applink.gallery.R;

public final class GalleryItemHistorylimitreachedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The only child this binding exposes; bind never leaves it null.
     */
    @NonNull
    public final TextView galleryitemHistorylimitreachedMessage;

    private GalleryItemHistorylimitreachedBinding(
            @NonNull
            ConstraintLayout rootView,
            @NonNull
            TextView galleryitemHistorylimitreachedMessage) {
        this.rootView = rootView;
        this.galleryitemHistorylimitreachedMessage = galleryitemHistorylimitreachedMessage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GalleryItemHistorylimitreachedBinding inflate(
            @NonNull
            LayoutInflater inflater) {
        // A root-less inflate, equivalent to calling the three-argument form with a null parent
        // and attach false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GalleryItemHistorylimitreachedBinding inflate(
            @NonNull
            LayoutInflater inflater,
            @Nullable
            ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params here; attaching, when requested, is done by
        // addView and fails if the parent is null.
        View root = inflater.inflate(R.layout.gallery_item_historylimitreached, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GalleryItemHistorylimitreachedBinding bind(
            @NonNull
            View rootView) {
        // Looks up the required child; when missing it is reported by its id.
        int id;
        missingId: {
            // id is set before the lookup so that the failure path below can name it.
            id = R.id.galleryitem_historylimitreached_message;
            TextView galleryitemHistorylimitreachedMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (galleryitemHistorylimitreachedMessage == null) {
                break missingId;
            }
            // The root is cast only after the message is found, so a wrong root type surfaces as
            // ClassCastException only when the child exists.
            return new GalleryItemHistorylimitreachedBinding((ConstraintLayout) rootView,
                    galleryitemHistorylimitreachedMessage);
        }
        // Runs only after the break, when the message view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
