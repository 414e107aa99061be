/*
 * Draws one row of a lazy list of CameraFormSectionModel items. It is invoked with an item scope,
 * an index, a composer and a changed-bits int, and it folds the change state of the scope and the
 * index into a dirty value. It then either renders the section at that index through
 * SettingsSection or calls Y. The constructor's values go to SettingsSection unchanged and in a
 * fixed order, with data's viewModel cast to CameraSettingsFormViewModel, so that cast fails if
 * data holds another type.
 */
package app.sections.compose;

import I0.p;

import N.N0_2;

import app.camera.settings.CameraSettingsFormViewModel;

import app.camera.settings2.CameraFormSectionModel;

import app.settings.ui.SettingsComposablesKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

import s0.L_2;
import s0.m0_2;
import s0.n_2;
import s0.p0_2;

import state.ContactState;

public final class LazyItemContent implements Function4 {

    /**
     * Read by row index on each render. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    public final List items;
    public final m0_2 slotWriterHolder;
    public final ContactState data;
    public final p0_2 slotTableState;
    public final Function2 state;
    public final Function2 valueHandler;
    public final Function2 itemHandler;
    public final Function1 dragTarget;
    public final Function0 options;
    public final ArrayList appColor;
    public final Function2 context;
    public final Function2 updaters;
    public final ArrayList rememberSaveable;
    public final ArrayList density;
    public final Function2 sectionHandler;
    public final Function2 settingHandler;
    public final p0_2 enterAlwaysCollapsed;
    public final Function0 exitUntilCollapsed;

    public LazyItemContent(List items,
                           m0_2 slotWriterHolder,
                           ContactState data,
                           p0_2 slotTableState,
                           Function2 state,
                           Function2 valueHandler,
                           Function2 itemHandler,
                           Function1 dragTarget,
                           Function0 options,
                           ArrayList appColor,
                           Function2 context,
                           Function2 updaters,
                           ArrayList rememberSaveable,
                           ArrayList density,
                           Function2 sectionHandler,
                           Function2 settingHandler,
                           p0_2 enterAlwaysCollapsed,
                           Function0 exitUntilCollapsed) {
        this.items = items;
        this.slotWriterHolder = slotWriterHolder;
        this.data = data;
        this.slotTableState = slotTableState;
        this.state = state;
        this.valueHandler = valueHandler;
        this.itemHandler = itemHandler;
        this.dragTarget = dragTarget;
        this.options = options;
        this.appColor = appColor;
        this.context = context;
        this.updaters = updaters;
        this.rememberSaveable = rememberSaveable;
        this.density = density;
        this.sectionHandler = sectionHandler;
        this.settingHandler = settingHandler;
        this.enterAlwaysCollapsed = enterAlwaysCollapsed;
        this.exitUntilCollapsed = exitUntilCollapsed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        P.c_2 itemScope = (P.c_2) obj;
        int index = ((Number) obj2).intValue();
        n_2 composer = (n_2) obj3;
        int changed = ((Number) obj4).intValue();
        int dirty;
        // Mark the item scope and index as changed or unchanged for recomposition
        if ((changed & 6) == 0) {
            dirty = (((L_2) composer).f(itemScope) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= ((L_2) composer).d(index) ? 32 : 16;
        }
        L_2 composer2 = (L_2) composer;
        // The second argument is false only when bits 1, 4 and 7 of dirty are set and bit 0 is
        // clear. For example, dirty 18 gives 18 & 147 = 18, which is not 146, so true, while dirty
        // 146 gives false and takes the Y branch.
        if (composer2.V(dirty & 1, (dirty & 147) != 146)) {
            CameraFormSectionModel section = (CameraFormSectionModel) this.items.get(index);
            composer2.f0(1827417228);
            composer2.f0(1849434622);
            Object nextSlot = composer2.S();
            // The toggle function is stored the first time the slot reads as s0.m_2.a and is read
            // back on later passes, so SettingsSection receives the same instance each time.
            if (nextSlot == s0.m_2.a) {
                nextSlot = SectionActionToggle.INSTANCE;
                composer2.q0(nextSlot);
            }
            KFunction function = (KFunction) nextSlot;
            composer2.q(false);
            // Mask 112 passes only the index bits 16, 32 and 64 of dirty, and 3584 is added to
            // them. The remaining arguments follow the field order and must match the parameter
            // order of SettingsSection.
            SettingsComposablesKt.SettingsSection(
                    this.slotWriterHolder,
                    index,
                    section,
                    (Function2) function,
                    (CameraSettingsFormViewModel) this.data.viewModel,
                    this.slotTableState,
                    this.state,
                    this.valueHandler,
                    this.itemHandler,
                    this.dragTarget,
                    this.options,
                    this.appColor,
                    this.context,
                    this.updaters,
                    this.rememberSaveable,
                    this.density,
                    this.sectionHandler,
                    this.settingHandler,
                    this.enterAlwaysCollapsed,
                    this.exitUntilCollapsed,
                    composer,
                    dirty & 112 | 3584,
                    0);
            N.b_2.f(N0_2.g(p.d, 15), composer);
            composer2.q(false);
        } else {
            composer2.Y();
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
