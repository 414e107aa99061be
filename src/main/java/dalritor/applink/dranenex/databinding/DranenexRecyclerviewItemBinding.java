/*
 * Maps one dranenex_recyclerview_item row to typed fields, so code that fills a list row can reach
 * its labels, progress bar, guidelines and overlay without repeated lookups. inflate inflates the
 * row layout detached, adds it to the parent only when asked, and passes it to bind. bind walks
 * nineteen child IDs in a fixed order and keeps the ID being checked in i, so the first absent one
 * is named in the exception. Only when every lookup succeeds does it call the constructor. getRoot
 * and dranenexItemRoot return the same row ConstraintLayout.
 */
package dalritor.applink.dranenex.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import dalritor.applink.dranenex.R;

/**
 * Typed references to every view of dranenex_recyclerview_item. bind requires all twenty,
 * so removing one from the layout makes every bind of this item throw.
 */
public final class DranenexRecyclerviewItemBinding implements ViewBinding {
    /**
     * The first view bind checks. A row without it fails before any other lookup runs.
     */
    @NonNull
    public final TextView dranenexAutorenewaltext;

    @NonNull
    public final TextView dranenexBottombanner;

    @NonNull
    public final TextView dranenexChangeplan;

    @NonNull
    public final TextView dranenexCurrentplan;

    /**
     * Held as a plain View, so bind does no cast for it and accepts any view class under
     * dranenex_disabledoverlay.
     */
    @NonNull
    public final View dranenexDisabledoverlay;

    @NonNull
    public final TextView dranenexEndplandate;

    /**
     * Both guidelines are looked up like any other child and cast to Guideline. A view of a
     * different class under either ID makes bind throw ClassCastException.
     */
    @NonNull
    public final Guideline dranenexGuidelineEnd;

    @NonNull
    public final Guideline dranenexGuidelineStart;

    /**
     * This and the next four fields are the last views checked before bind casts the root. A
     * failure among them never reaches that cast.
     */
    @NonNull
    public final TextView dranenexItemDiscount;

    @NonNull
    public final TextView dranenexItemName;

    @NonNull
    public final TextView dranenexItemPhotocountpermonth;

    @NonNull
    public final TextView dranenexItemPhotocountpermonthDescription;

    @NonNull
    public final TextView dranenexItemPrice;

    /**
     * Same object as rootView. bind takes it from the root view itself rather than from a child
     * lookup, so it is the one public field with no findChildViewById call.
     */
    @NonNull
    public final ConstraintLayout dranenexItemRoot;

    @NonNull
    public final TextView dranenexPlaninfo;

    @NonNull
    public final TextView dranenexThismonthDayleft;

    /**
     * The only ProgressBar in the row. bind casts the view under dranenex_thismonth_progress to
     * this type.
     */
    @NonNull
    public final ProgressBar dranenexThismonthProgress;

    @NonNull
    public final TextView dranenexThismonthProgresstext;

    @NonNull
    public final TextView dranenexThismonthTitle;

    /**
     * The last ID bind checks, so it is reported as missing only when all eighteen earlier lookups
     * have succeeded.
     */
    @NonNull
    public final LinearLayout trasmissionplanThismonthProgressView;

    /**
     * Returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Called only from bind. Fourteen of the parameters are TextView and two are Guideline, so the
     * compiler cannot catch a reordering of same-typed arguments; bind must pass them in exactly
     * this order.
     */
    private DranenexRecyclerviewItemBinding(@NonNull ConstraintLayout rootView,
                                                    @NonNull TextView dranenexAutorenewaltext,
                                                    @NonNull TextView dranenexBottombanner,
                                                    @NonNull TextView dranenexChangeplan,
                                                    @NonNull TextView dranenexCurrentplan,
                                                    @NonNull View dranenexDisabledoverlay,
                                                    @NonNull TextView dranenexEndplandate,
                                                    @NonNull Guideline dranenexGuidelineEnd,
                                                    @NonNull Guideline dranenexGuidelineStart,
                                                    @NonNull TextView dranenexItemDiscount,
                                                    @NonNull TextView dranenexItemName,
                                                    @NonNull TextView dranenexItemPhotocountpermonth,
                                                    @NonNull TextView dranenexItemPhotocountpermonthDescription,
                                                    @NonNull TextView dranenexItemPrice,
                                                    @NonNull ConstraintLayout dranenexItemRoot,
                                                    @NonNull TextView dranenexPlaninfo,
                                                    @NonNull TextView dranenexThismonthDayleft,
                                                    @NonNull ProgressBar dranenexThismonthProgress,
                                                    @NonNull TextView dranenexThismonthProgresstext,
                                                    @NonNull TextView dranenexThismonthTitle,
                                                    @NonNull LinearLayout trasmissionplanThismonthProgressView) {
        // Assignment order does not matter; each argument simply lands in the field of the same
        // name.
        this.rootView = rootView;
        this.dranenexAutorenewaltext = dranenexAutorenewaltext;
        this.dranenexBottombanner = dranenexBottombanner;
        this.dranenexChangeplan = dranenexChangeplan;
        this.dranenexCurrentplan = dranenexCurrentplan;
        this.dranenexDisabledoverlay = dranenexDisabledoverlay;
        this.dranenexEndplandate = dranenexEndplandate;
        this.dranenexGuidelineEnd = dranenexGuidelineEnd;
        this.dranenexGuidelineStart = dranenexGuidelineStart;
        this.dranenexItemDiscount = dranenexItemDiscount;
        this.dranenexItemName = dranenexItemName;
        this.dranenexItemPhotocountpermonth = dranenexItemPhotocountpermonth;
        this.dranenexItemPhotocountpermonthDescription = dranenexItemPhotocountpermonthDescription;
        this.dranenexItemPrice = dranenexItemPrice;
        this.dranenexItemRoot = dranenexItemRoot;
        this.dranenexPlaninfo = dranenexPlaninfo;
        this.dranenexThismonthDayleft = dranenexThismonthDayleft;
        this.dranenexThismonthProgress = dranenexThismonthProgress;
        this.dranenexThismonthProgresstext = dranenexThismonthProgresstext;
        this.dranenexThismonthTitle = dranenexThismonthTitle;
        this.trasmissionplanThismonthProgressView = trasmissionplanThismonthProgressView;
    }

    @NonNull
    public static DranenexRecyclerviewItemBinding bind(@NonNull View view) {
        // i starts at the first ID and is reassigned before every lookup. For example, if
        // autorenewaltext, bottombanner and changeplan exist but dranenex_currentplan does not,
        // the fourth test fails and i still holds dranenex_currentplan at the throw.
        int i = R.id.dranenex_autorenewaltext;
        // Each cast is applied to the lookup result before its null check. A null passes the cast,
        // but a view of the wrong class under the ID throws ClassCastException rather than the
        // missing-view exception.
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_autorenewaltext);
        if (textView != null) {
            i = R.id.dranenex_bottombanner;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_bottombanner);
            if (textView2 != null) {
                i = R.id.dranenex_changeplan;
                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_changeplan);
                if (textView3 != null) {
                    i = R.id.dranenex_currentplan;
                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_currentplan);
                    if (textView4 != null) {
                        i = R.id.dranenex_disabledoverlay;
                        // No cast here, to match the View-typed dranenexDisabledoverlay field.
                        View findChildViewById = ViewBindings.findChildViewById(view, R.id.dranenex_disabledoverlay);
                        if (findChildViewById != null) {
                            i = R.id.dranenex_endplandate;
                            TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_endplandate);
                            if (textView5 != null) {
                                i = R.id.dranenex_guideline_end;
                                // The end guideline is checked before the start guideline. If both
                                // are missing, the exception names dranenex_guideline_end.
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, R.id.dranenex_guideline_end);
                                if (guideline != null) {
                                    i = R.id.dranenex_guideline_start;
                                    Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(view, R.id.dranenex_guideline_start);
                                    if (guideline2 != null) {
                                        i = R.id.dranenex_item_discount;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_item_discount);
                                        if (textView6 != null) {
                                            i = R.id.dranenex_item_name;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_item_name);
                                            if (textView7 != null) {
                                                i = R.id.dranenex_item_photocountpermonth;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_item_photocountpermonth);
                                                if (textView8 != null) {
                                                    i = R.id.dranenex_item_photocountpermonth_description;
                                                    // The description label is a separate required view
                                                    // from the count label above. Removing either one
                                                    // from the layout fails bind.
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_item_photocountpermonth_description);
                                                    if (textView9 != null) {
                                                        i = R.id.dranenex_item_price;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_item_price);
                                                        if (textView10 != null) {
                                                            // The root is cast here, between the price and
                                                            // planinfo lookups. A root that is not a
                                                            // ConstraintLayout throws ClassCastException after
                                                            // thirteen lookups have succeeded and before the
                                                            // remaining six run.
                                                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                                            i = R.id.dranenex_planinfo;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_planinfo);
                                                            if (textView11 != null) {
                                                                i = R.id.dranenex_thismonth_dayleft;
                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_thismonth_dayleft);
                                                                if (textView12 != null) {
                                                                    i = R.id.dranenex_thismonth_progress;
                                                                    // The cast requires a ProgressBar or a subclass of
                                                                    // it under this ID.
                                                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.dranenex_thismonth_progress);
                                                                    if (progressBar != null) {
                                                                        i = R.id.dranenex_thismonth_progresstext;
                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_thismonth_progresstext);
                                                                        if (textView13 != null) {
                                                                            i = R.id.dranenex_thismonth_title;
                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, R.id.dranenex_thismonth_title);
                                                                            if (textView14 != null) {
                                                                                i = R.id.trasmissionplan_thismonth_progress_view;
                                                                                // The last lookup. Reaching the constructor requires
                                                                                // all nineteen IDs to resolve and the root cast to
                                                                                // succeed.
                                                                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.trasmissionplan_thismonth_progress_view);
                                                                                if (linearLayout != null) {
                                                                                    // The same ConstraintLayout is passed as both
                                                                                    // rootView and dranenexItemRoot, so
                                                                                    // getRoot() and dranenexItemRoot are one
                                                                                    // object.
                                                                                    return new DranenexRecyclerviewItemBinding(constraintLayout, textView, textView2, textView3, textView4, findChildViewById, textView5, guideline, guideline2, textView6, textView7, textView8, textView9, textView10, constraintLayout, textView11, textView12, progressBar, textView13, textView14, linearLayout);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when some lookup returned null. getResourceName converts i into its entry
        // name, so a missing price view reports dranenex_item_price.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static DranenexRecyclerviewItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a parent, the row's root gets no parent-derived layout params, so its XML
        // layout_width and layout_height are not turned into layout params at inflation time.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static DranenexRecyclerviewItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false. viewGroup only lends layout params, and any attachment is
        // done by the explicit addView below.
        View inflate = layoutInflater.inflate(R.layout.dranenex_recyclerview_item, viewGroup, false);
        // A true z requires a non-null viewGroup, since addView is called on it directly.
        if (z) {
            viewGroup.addView(inflate);
        }
        // bind runs after addView. If a required view is missing, the row is already in viewGroup
        // when the exception is thrown.
        return bind(inflate);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Same object as dranenexItemRoot.
        return this.rootView;
    }
}
