/*
 * Replays either a SettingItem call or a call to a stored ComposableLambda, as a Function2 of a
 * Composer and an Integer. The first constructor takes kind from its caller and captures
 * SettingItem's seventeen arguments, and kinds 0 and 1 make the identical call. The second
 * constructor sets kind 2, whose default branch treats setting as the ComposableLambda and passes
 * it the other sixteen captured values. Two changed-flag ints travel with each call and are
 * converted by updateChangedFlags just before it.
 */
package app.settings.ui2;

import app.camera.settings.CameraSettingsFormViewModel;
import app.camera.settings2.CameraFormSettingModel;
import app.compose.wrappers.ComposableLambda;
import app.settings.ui.SettingsComposablesKt;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import runtime.Composer;
import runtime.ComposerUtils;
import runtime.MutableState2;

public final class WideContentLambda implements Function2 {
    public final int kind;
    public final Object setting;
    public final Object viewModel;
    public final Object onSelect;
    public final Object item;
    public final Object selected;
    public final Object expanded;
    public final Object onSecondarySelect;
    public final Object items;
    public final Object itemContent;
    public final Object groups;
    public final Object extras;
    public final Object headerContent;
    public final Object onConfirm;
    public final Object labelContent;
    public final Object footerContent;
    public final Object onFilter;
    public final Object onCancel;
    public final Object onReset;

    public final int changed;
    /**
     * flags is the second changed-flag word, converted without adding bit 0x1 in every branch.
     */
    public final int flags;

    /**
     * Field names do not match parameter names, but the values still line up: the nth of the first
     * seventeen parameters becomes SettingItem's nth argument. For example, the parameter
     * onConfirm is stored in footerContent, which is the fifteenth argument, and labelContent is
     * stored in expanded, the sixteenth.
     */
    public WideContentLambda(CameraFormSettingModel setting, CameraSettingsFormViewModel viewModel, MutableState2 selectedType, Function2 onPrimarySelect, Function2 onSecondarySelect, Function2 onChange, Function1 onFilterChange, Function0 onBack, ArrayList setting2, Function2 onDone, Function2 item, ArrayList selected, ArrayList expanded, Function2 onSecondarySelect2, Function2 onConfirm, MutableState2 labelContent, Function0 onFilter, int setting3, int itemContent, int kind) {
        this.kind = kind;
        this.setting = setting;
        this.viewModel = viewModel;
        this.selected = selectedType;
        this.onSelect = onPrimarySelect;
        this.onSecondarySelect = onSecondarySelect;
        this.onConfirm = onChange;
        this.onFilter = onFilterChange;
        this.onCancel = onBack;
        this.items = setting2;
        this.itemContent = onDone;
        this.labelContent = item;
        this.groups = selected;
        this.extras = expanded;
        this.headerContent = onSecondarySelect2;
        this.footerContent = onConfirm;
        this.expanded = labelContent;
        this.onReset = onFilter;
        this.item = null;
        // setting3 and itemContent are the two changed-flag values, stored as changed and flags.
        this.changed = setting3;
        this.flags = itemContent;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (this.kind) {
            case 0: {
                Composer p0 = (Composer) o;
                ((Integer) o2).getClass();
                // Bit 0x1 is ORed into changed before conversion, while flags is converted as it
                // is; the Integer argument is only checked.
                int p1 = ComposerUtils.updateChangedFlags(this.changed | 0x1);
                int p2 = ComposerUtils.updateChangedFlags(this.flags);
                ArrayList categories = (ArrayList) items;
                ArrayList presets = (ArrayList) groups;
                ArrayList sources = (ArrayList) extras;
                MutableState2 localPointCloudModel = (MutableState2) expanded;
                Function0 onReset = (Function0) this.onReset;
                // The casts assume the first constructor's types, and the lists, state and
                // callbacks reach SettingItem in captured order.
                SettingsComposablesKt.SettingItem((CameraFormSettingModel) setting, (CameraSettingsFormViewModel) viewModel, (MutableState2) selected, (Function2) onSelect, (Function2) onSecondarySelect, (Function2) onConfirm, (Function1) onFilter, (Function0) onCancel, categories, (Function2) itemContent, (Function2) labelContent, presets, sources, (Function2) headerContent, (Function2) footerContent, localPointCloudModel, onReset, p0, p1, p2);
                return Unit.INSTANCE;
            }
            // Kind 1 repeats kind 0 exactly, so choosing between them changes nothing in the call
            // made.
            case 1: {
                Composer p0 = (Composer) o;
                ((Integer) o2).getClass();
                int p1 = ComposerUtils.updateChangedFlags(this.changed | 0x1);
                int p2 = ComposerUtils.updateChangedFlags(this.flags);
                ArrayList categories = (ArrayList) items;
                ArrayList presets = (ArrayList) groups;
                ArrayList sources = (ArrayList) extras;
                MutableState2 localPointCloudModel = (MutableState2) expanded;
                Function0 onReset = (Function0) this.onReset;
                SettingsComposablesKt.SettingItem((CameraFormSettingModel) setting, (CameraSettingsFormViewModel) viewModel, (MutableState2) selected, (Function2) onSelect, (Function2) onSecondarySelect, (Function2) onConfirm, (Function1) onFilter, (Function0) onCancel, categories, (Function2) itemContent, (Function2) labelContent, presets, sources, (Function2) headerContent, (Function2) footerContent, localPointCloudModel, onReset, p0, p1, p2);
                return Unit.INSTANCE;
            }
            // This branch needs setting to be a ComposableLambda, which only the second
            // constructor ensures; an object from the first constructor with any kind other than 0
            // or 1 fails the cast. The remaining sixteen values go out in the second constructor's
            // parameter order.
            default: {
                Composer p0 = (Composer) o;
                ((Integer) o2).intValue();
                // The Integer argument is only unboxed as a check. Unlike in the other branches,
                // 0x1 is ORed into the converted value rather than before conversion.
                int p1 = ComposerUtils.updateChangedFlags(this.changed) | 0x1;
                int p2 = ComposerUtils.updateChangedFlags(this.flags);
                ((ComposableLambda) setting).invoke(viewModel, selected, this.expanded, onSelect, this.onSecondarySelect, onConfirm, itemContent, labelContent, headerContent, footerContent, onFilter, onCancel, this.onReset, this.items, this.groups, this.extras, p0, p1, p2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets kind 2 and stores each parameter in the field of the same name, so invoke's default
     * branch forwards them in this order.
     */
    public WideContentLambda(ComposableLambda setting, Object viewModel, Object selected, Object expanded, Object onSelect, Object onSecondarySelect, Object onConfirm, Object itemContent, Object labelContent, Object headerContent, Object footerContent, Object onFilter, Object onCancel, Object onReset, Object items, Object groups, Object extras, int changed, int flags) {
        this.kind = 2;
        this.setting = setting;
        this.viewModel = viewModel;
        this.selected = selected;
        this.expanded = expanded;
        this.onSelect = onSelect;
        this.onSecondarySelect = onSecondarySelect;
        this.onConfirm = onConfirm;
        this.itemContent = itemContent;
        this.labelContent = labelContent;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.onFilter = onFilter;
        this.onCancel = onCancel;
        this.onReset = onReset;
        this.items = items;
        this.groups = groups;
        this.extras = extras;
        this.item = null;
        this.changed = changed;
        this.flags = flags;
    }
}
