/*
 * Builds a DranenexFragmentBinding for the dranenex_fragment layout, either from a fresh inflation
 * through inflate or from an existing view through bind. inflate never lets the inflater attach
 * the view; it adds the view to the parent only when asked, then hands it to bind. bind checks the
 * required children in a fixed order and stores the ID it is checking in i. It calls the private
 * constructor only when every check succeeds. The finished binding exposes the found views as
 * final fields, and getRoot returns the outer ConstraintLayout.
 */
package dalritor.applink.dranenex.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import dalritor.applink.base.databinding.BaseProgressOverlayBinding;
import dalritor.applink.base.widget.TextViewDalritor;
import dalritor.applink.dranenex.R;

/**
 * Holds typed references to the views of dranenex_fragment, all looked up once in bind. No
 * field can be null, because bind throws rather than build an instance while any required view is
 * missing.
 */
public final class DranenexFragmentBinding implements ViewBinding {
    /**
     * Not a raw view but a nested binding. bind builds it with BaseProgressOverlayBinding.bind
     * from the child found under base_overlayprogress_root.
     */
    @NonNull
    public final BaseProgressOverlayBinding baseOverlayprogressRoot;

    @NonNull
    public final TextViewDalritor profileGotoaccountonweb;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchMaterial dranenexBillingtype;

    @NonNull
    public final TextView dranenexBillingtypeMonthly;

    /**
     * Has the same type as the monthly label, so only the argument order in bind keeps the two
     * fields apart.
     */
    @NonNull
    public final TextView dranenexBillingtypeYearly;

    @NonNull
    public final RecyclerView dranenexRecyclerview;

    /**
     * Same object as rootView, because bind fills both from the root ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout dranenexRoot;

    /**
     * Called only from bind, after every lookup has succeeded. It assigns each argument to the
     * field of the same name.
     */
    private DranenexFragmentBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull BaseProgressOverlayBinding baseOverlayprogressRoot, @NonNull TextViewDalritor profileGotoaccountonweb,
                                            @NonNull SwitchMaterial dranenexBillingtype,
                                            @NonNull TextView dranenexBillingtypeMonthly,
                                            @NonNull TextView dranenexBillingtypeYearly,
                                            @NonNull RecyclerView dranenexRecyclerview,
                                            @NonNull ConstraintLayout dranenexRoot) {
        this.rootView = rootView;
        this.baseOverlayprogressRoot = baseOverlayprogressRoot;
        this.profileGotoaccountonweb = profileGotoaccountonweb;
        this.dranenexBillingtype = dranenexBillingtype;
        this.dranenexBillingtypeMonthly = dranenexBillingtypeMonthly;
        this.dranenexBillingtypeYearly = dranenexBillingtypeYearly;
        this.dranenexRecyclerview = dranenexRecyclerview;
        this.dranenexRoot = dranenexRoot;
    }

    @NonNull
    public static DranenexFragmentBinding bind(@NonNull View view) {
        // i is reassigned before each lookup, so when the chain stops it holds the ID that was not
        // found. For example, if the overlay exists but profile_gotoaccountonweb does not, the
        // exception names profile_gotoaccountonweb.
        int i = R.id.base_overlayprogress_root;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.base_overlayprogress_root);
        if (findChildViewById != null) {
            BaseProgressOverlayBinding bind = BaseProgressOverlayBinding.bind(findChildViewById);
            i = R.id.profile_gotoaccountonweb;
            // The cast runs on the lookup result before the null check. A null passes the cast,
            // but a view of another class under this ID throws ClassCastException instead of the
            // missing-view exception.
            TextViewDalritor textViewDalritor = (TextViewDalritor) ViewBindings.findChildViewById(view, R.id.profile_gotoaccountonweb);
            if (textViewDalritor != null) {
                i = R.id.dranenex_billingtype;
                SwitchMaterial switchMaterial = (SwitchMaterial) ViewBindings.findChildViewById(view, R.id.dranenex_billingtype);
                if (switchMaterial != null) {
                    i = R.id.dranenex_billingtype_monthly;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_billingtype_monthly);
                    if (textView != null) {
                        i = R.id.dranenex_billingtype_yearly;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_billingtype_yearly);
                        if (textView2 != null) {
                            i = R.id.dranenex_recyclerview;
                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.dranenex_recyclerview);
                            if (recyclerView != null) {
                                // The root itself must be a ConstraintLayout. This cast is reached
                                // only after all six child lookups pass, and a root of any other
                                // class throws ClassCastException here.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                // The constructor is positional and the monthly and yearly labels
                                // share a type, so swapping them would still compile but bind the
                                // wrong views. The same ConstraintLayout fills both rootView and
                                // dranenexRoot.
                                return new DranenexFragmentBinding(constraintLayout, bind, textViewDalritor, switchMaterial, textView, textView2, recyclerView, constraintLayout);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns i into the entry name,
        // so a missing yearly label reports dranenex_billingtype_yearly.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DranenexFragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no layout params derived from a parent, and it is left
        // unattached.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DranenexFragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // The parent is passed only so the inflater can build layout params for the root.
        // attachToRoot is false, and the addView below does any attaching instead.
        View inflate = layoutInflater.inflate(R.layout.dranenex_fragment, viewGroup, false);
        // A true z requires a non-null viewGroup, because addView is called on it.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after any addView. If a required view is missing, the exception is thrown
        // while the inflated view is already in the parent.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same object as dranenexRoot.
        return this.rootView;
    }
}
