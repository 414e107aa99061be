/*
 * Wraps the inflated ad item layout of a list, whose root FrameLayout is the slot that ad views
 * are placed into. Both inflate overloads end in bind, which builds the binding from a view that
 * has already been inflated.
 */
package dalritor.applink.dranenex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalritor.dalritorApp.R;

public final class DranenexRecyclerviewAdBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout dranenexItemAdcontainer;

    private DranenexRecyclerviewAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout dranenexItemAdcontainer) {
        this.rootView = rootView;
        this.dranenexItemAdcontainer = dranenexItemAdcontainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DranenexRecyclerviewAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DranenexRecyclerviewAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterward only when asked; attachToParent
        // true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.dranenex_recyclerview_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DranenexRecyclerviewAdBinding bind(@NonNull View rootView) {
        // Checked explicitly because the annotation alone does not stop a null at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root view itself is the ad container.
        FrameLayout dranenexItemAdcontainer = (FrameLayout) rootView;

        // Both fields refer to the same view object; a root that is not a FrameLayout fails here
        // with ClassCastException.
        return new DranenexRecyclerviewAdBinding((FrameLayout) rootView, dranenexItemAdcontainer);
    }
}
