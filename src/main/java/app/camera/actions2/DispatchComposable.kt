/*
 * Draws one of three pieces of content from a two-argument callback that takes a composer and a
 * changed-flags number; kind picks the branch, and each branch reads value and target differently.
 * Every branch first checks whether the low two bits of the flags equal 2 and G() returns true,
 * and if so calls Y() instead of drawing. Kind 0 draws an icon, kind 1 a line of text, and any
 * other kind a box holding a row with a filter title and, when filters are applied, their count.
 */
package app.camera.actions2

import E1.k_2
import F5.l5_2
import H5.r6_2
import H5.s6_2
import I0.p
import N.H0_2
import N.N0_2
import P0.r_2
import app.camera.ui.AppComponents
import app.compose4.FilterTab
import app.filter.FilterViewModel
import filter.modal.ModalState
import app.theme.ColorPalette
import app.theme.TextStyles
import app.textfield.M0_2
import app.textfield.Y3_2
import s0.L_2
import s0.g0_2
import s0.i_2
import s0.n_2
import t1.N_2
import app.font.z_2
import java.util.Locale

/**
 * Composable content; [kind] selects which content this instance draws.
 */
class DispatchComposable : Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    /**
     * Kind 0 passes it to s6_2.a, kind 1 to r6_2.a for the text colour, and the else branch only
     * tests it against 0 to pick the title colour.
     */
    @JvmField
    val value: Int

    /**
     * Kind 0 needs a g0_2 holding a Boolean, kind 1 a String, and the else branch a
     * FilterViewModel; any other type throws ClassCastException in invoke.
     */
    @JvmField
    val target: Any?

    constructor(value: Int, kind: Int, target: Any?) {
        this.kind = kind
        this.value = value
        this.target = target
    }

    /**
     * Sets kind 2, which has no branch of its own and so draws through the else branch.
     */
    constructor(viewModel: FilterViewModel, value: Int) {
        kind = 2
        target = viewModel
        this.value = value
    }

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as L_2).G()) {
                    (composer as L_2).Y()
                } else {
                    val icon = s6_2.a(value, composer, 0)
                    val tintColor = r_2.h
                    val expanded = (target as g0_2).value as Boolean
                    val base = p.d
                    // When target's Boolean is false the modifier is N.b_2.z applied to base with
                    // 4f, 4f, 0f, 0f; when it is true, base is used unchanged.
                    val modifier = if (!expanded) N.b_2.z(base, 4f, 4f, 0f, 0f, 12) else base
                    M0_2.a(icon, null, modifier, tintColor, composer, 3128, 0)
                }
                return Unit
            }

            1 -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as L_2).G()) {
                    (composer as L_2).Y()
                } else {
                    val modifier = N0_2.e(N.b_2.v(p.d, 8), 1.0f)
                    val color = r6_2.a(composer, value)
                    val fontSize = l5_2.b(14)
                    val fontFamily = TextStyles.headingStyles
                    val fontWeight = z_2.j
                    val textAlign = k_2(5)
                    Y3_2.c(
                        target as String, modifier, color, fontSize, null, fontWeight, fontFamily, 0L, null,
                        textAlign, 0L, 0, false, 3, 0, null, null,
                        composer, 14180400, 24576, 244520,
                    )
                }
                return Unit
            }

            else -> {
                val composer = composerArg as n_2
                if (((changedArg as Number).toInt() and 3) == 2 && (composer as L_2).G()) {
                    (composer as L_2).Y()
                } else {
                    val viewModel = target as FilterViewModel
                    // The filter state read here is cast to ModalState further down, when the
                    // applied-filter count is built.
                    val filterState = i_2.j(viewModel.filterState(), composer, 0)
                    val base = p.d
                    val boxModifier = N0_2.e(base, 1.0f)
                    val boxPolicy = N.r_2.d(I0.b_2.d, false)
                    val composerImpl = composer as L_2

                    // Box node
                    val boxHash = composerImpl.T.hashCode()
                    val boxLocals = composerImpl.l()
                    val boxMaterialized = I0.a_2.d(boxModifier, composer)
                    val createNode = i1.i_2.b
                    // The box and then the row run the same node sequence: j0(), then
                    // k(createNode) when S is true or t0() otherwise, then the measure policy,
                    // locals, hash and modifier setters in that order. The row reuses the setter
                    // values fetched in this block, so this block must stay before the row block.
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.t0()
                    }
                    val setMeasurePolicy = i1.i_2.g
                    i_2.J(boxPolicy, setMeasurePolicy, composer)
                    val setLocals = i1.i_2.f
                    i_2.J(boxLocals, setLocals, composer)
                    val setHash = i1.i_2.j
                    i_2.J(boxHash, setHash, composer)
                    val setHashIfNeeded = i1.i_2.k
                    i_2.F(composer, setHashIfNeeded)
                    val setModifier = i1.i_2.d
                    i_2.J(boxMaterialized, setModifier, composer)

                    // Row node
                    val rowPolicy = H0_2.a(N.k_2.a, I0.b_2.k, composer, 48)
                    val rowHash = composerImpl.T.hashCode()
                    val rowLocals = composerImpl.l()
                    val rowMaterialized = I0.a_2.d(base, composer)
                    composerImpl.j0()
                    if (composerImpl.S) {
                        composerImpl.k(createNode)
                    } else {
                        composerImpl.t0()
                    }
                    i_2.J(rowPolicy, setMeasurePolicy, composer)
                    i_2.J(rowLocals, setLocals, composer)
                    // Passes the row hash together with setHash and setHashIfNeeded in a single
                    // call, where the box used two separate calls.
                    kotlin.collections.unsigned.a_2.r(rowHash, composer, setHash, composer, setHashIfNeeded)
                    i_2.J(rowMaterialized, setModifier, composer)

                    val popUpName: String
                    // Both branches open a group with f0 under their own key and close it with
                    // q(false), so the pairing holds whichever tab is selected; the FILTERS tab
                    // shows the results button text and any other tab shows the general filters
                    // text.
                    if (viewModel.selectedTab().value == FilterTab.FILTERS) {
                        composerImpl.f0(1702846072)
                        // Uppercasing with Locale.ROOT gives the same result whatever the device
                        // locale is.
                        popUpName = AppComponents.getAppComponent(composer)
                            .getString2(R.string.filter_modal_contents_show_results_button_text)
                            .uppercase(Locale.ROOT)
                        composerImpl.q(false)
                    } else {
                        composerImpl.f0(1703012666)
                        popUpName = AppComponents.getAppComponent(composer)
                            .getString2(R.string.general_filters_text)
                            .uppercase(Locale.ROOT)
                        composerImpl.q(false)
                    }
                    // A value of 0 gives argbColor12; any other value, for example 1, gives
                    // argbColor09.
                    val titleColor = if (value == 0) ColorPalette.argbColor12 else ColorPalette.argbColor09
                    val fontWeight = z_2.k
                    val titleSize = l5_2.b(22)
                    val fontFamily = TextStyles.bodyStyles
                    val titleStyle = N_2(0L, titleSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177)
                    Y3_2.c(
                        popUpName, null, titleColor, 0L, null, null, null, 0L, null,
                        k_2(5), 0L, 0, false, 0, 0, null, titleStyle,
                        composer, 0, 0, 130042,
                    )

                    val appliedFilters = (filterState.value as ModalState).appliedModalItems
                    // Counts every item across all lists of applied filters, so lists of 2 and 1
                    // items give 3.
                    val size = appliedFilters.values.flatten().size
                    composerImpl.f0(-360679291)
                    // The count text is drawn only for a positive total, so with no filters
                    // applied the row holds just the title; the f0 group opened above wraps both
                    // outcomes.
                    if (size > 0) {
                        val countText = kotlin.collections.unsigned.a_2.l(size, " (", ")")
                        val countColor = ColorPalette.argbColor01
                        val countSize = l5_2.b(22)
                        val countStyle = N_2(0L, countSize, fontWeight, fontFamily, 0L, 0, 0L, 16777177)
                        Y3_2.c(
                            countText, null, countColor, 0L, null, null, null, 0L, null,
                            k_2(5), 0L, 0, false, 0, 0, null, countStyle,
                            composer, 0, 0, 130042,
                        )
                    }
                    kotlin.collections.unsigned.a_2.y(composerImpl, false, true, true)
                }
                return Unit
            }
        }
    }
}
