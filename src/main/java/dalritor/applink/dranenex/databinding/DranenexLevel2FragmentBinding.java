/*
 * Turns the dranenex_level2_fragment layout into a DranenexLevel2FragmentBinding, either from a
 * fresh inflation or from an existing view. inflate inflates without attaching, optionally adds
 * the result to the parent, and then calls bind. bind checks the required children in a fixed
 * order and builds the instance only when all of them are present. The banner and the progress
 * overlay are wrapped in their own binding classes. The switch, the two labels and the list are
 * exposed as plain views, and getRoot and dranenexRoot both return the outer ConstraintLayout.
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

import dalritor.applink.base.databinding.BaseNoConnectionBannerBinding;
import dalritor.applink.base.databinding.BaseProgressOverlayBinding;
import dalritor.applink.dranenex.R;

/**
 * Typed references to the views of dranenex_level2_fragment. Unlike
 * DranenexFragmentBinding, this layout must hold a no-connection banner and has no
 * profile_gotoaccountonweb view.
 */
public final class DranenexLevel2FragmentBinding implements ViewBinding {
    /**
     * Nested binding built by BaseNoConnectionBannerBinding.bind from the child under
     * banner_noconnection_level2. It is the first lookup in bind, so a layout without it fails
     * before anything else is checked.
     */
    @NonNull
    public final BaseNoConnectionBannerBinding bannerNoconnectionLevel2;

    /**
     * Nested binding for the progress overlay, built from the child under
     * base_overlayprogress_root right after the banner.
     */
    @NonNull
    public final BaseProgressOverlayBinding baseOverlayprogressRoot;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SwitchMaterial dranenexBillingtype;

    /**
     * The monthly and yearly labels are both TextView, so nothing but the argument order in bind
     * keeps them apart.
     */
    @NonNull
    public final TextView dranenexBillingtypeMonthly;

    @NonNull
    public final TextView dranenexBillingtypeYearly;

    @NonNull
    public final RecyclerView dranenexRecyclerview;

    @NonNull
    public final ConstraintLayout dranenexRoot;

    /**
     * Called only from bind, once every lookup has succeeded. It assigns each argument to its
     * field with no checks of its own.
     */
    private DranenexLevel2FragmentBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull BaseNoConnectionBannerBinding bannerNoconnectionLevel2,
                                                  @NonNull BaseProgressOverlayBinding baseOverlayprogressRoot,
                                                  @NonNull SwitchMaterial dranenexBillingtype,
                                                  @NonNull TextView dranenexBillingtypeMonthly,
                                                  @NonNull TextView dranenexBillingtypeYearly,
                                                  @NonNull RecyclerView dranenexRecyclerview,
                                                  @NonNull ConstraintLayout dranenexRoot) {
        this.rootView = rootView;
        this.bannerNoconnectionLevel2 = bannerNoconnectionLevel2;
        this.baseOverlayprogressRoot = baseOverlayprogressRoot;
        this.dranenexBillingtype = dranenexBillingtype;
        this.dranenexBillingtypeMonthly = dranenexBillingtypeMonthly;
        this.dranenexBillingtypeYearly = dranenexBillingtypeYearly;
        this.dranenexRecyclerview = dranenexRecyclerview;
        this.dranenexRoot = dranenexRoot;
    }

    @NonNull
    public static DranenexLevel2FragmentBinding bind(@NonNull View view) {
        // i tracks the ID of the lookup in progress. For example, with the banner and overlay
        // present but no dranenex_billingtype, i equals dranenex_billingtype when control falls
        // through to the throw.
        int i = R.id.banner_noconnection_level2;
        View findChildViewById = ViewBindings.findChildViewById(view, R.id.banner_noconnection_level2);
        if (findChildViewById != null) {
            // The banner binding is built at once, before the remaining lookups of this layout
            // run.
            BaseNoConnectionBannerBinding bind = BaseNoConnectionBannerBinding.bind(findChildViewById);
            i = R.id.base_overlayprogress_root;
            View findChildViewById2 = ViewBindings.findChildViewById(view, R.id.base_overlayprogress_root);
            if (findChildViewById2 != null) {
                BaseProgressOverlayBinding bind2 = BaseProgressOverlayBinding.bind(findChildViewById2);
                i = R.id.dranenex_billingtype;
                // Each cast is applied before its null check. A missing view passes the cast as
                // null, but a view of the wrong class throws ClassCastException.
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
                                // The root cast happens only after all six child lookups succeed:
                                // banner, overlay, switch, two labels and list. A root that is not
                                // a ConstraintLayout then throws ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                // The arguments are positional and several share a type, so their
                                // order must match the constructor exactly. rootView and
                                // dranenexRoot receive the same object.
                                return new DranenexLevel2FragmentBinding(constraintLayout, bind, bind2, switchMaterial, textView, textView2, recyclerView, constraintLayout);
                            }
                        }
                    }
                }
            }
        }
        // i still holds the ID of the lookup that returned null. getResourceName reports it as a
        // full resource name in package:type/entry form, for example one ending in
        // dranenex_recyclerview.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DranenexLevel2FragmentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // No parent is given, so the root is inflated detached and without layout params derived
        // from a parent.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DranenexLevel2FragmentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false here. viewGroup only supplies layout params, and attaching
        // is left to the check below.
        View inflate = layoutInflater.inflate(R.layout.dranenex_level2_fragment, viewGroup, false);
        // A true z with a null viewGroup would call addView on null, so callers passing true must
        // supply a parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        // Binding happens after the optional addView. A missing view therefore throws with the
        // inflated layout already inside viewGroup.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object as dranenexRoot.
        return this.rootView;
    }
}
