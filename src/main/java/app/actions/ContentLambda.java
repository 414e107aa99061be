/*
 * Two Compose contents are drawn here, and kind picks which one. Each branch casts the six stored
 * objects to its own types. Kind 0 builds three callbacks, each cached in its own replace group
 * and rebuilt only when the composer reports a changed input. It then hands them, along with the
 * stored config, state and callback, to PlanScreensKt.landeNexContent. Kind 1 reads the current
 * camera id, caches one coroutine launcher, and calls LocationBottomSheetKt.locationBottomSheet.
 * Any other kind returns Unit without touching the composer.
 */
package app.actions;

import android.app.Dialog;

import app.card.CoroutineLauncher;
import app.dialog.actions.ZalsaTixNavigator;
import app.model.CameraId;
import app.pagerender.DispatchingAction;
import app.settings.ui.LocationBottomSheetKt;
import app.settings.ui.PlanScreensKt;
import app.weather3.WeatherRepository;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.compose.material.ModalBottomSheetState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;

/**
 * Composable content invoked with (composer, flags). Kind 0 renders the pre-purchase plan content,
 * kind 1 the location bottom sheet. The field names do not describe their contents; each branch
 * casts them differently. The other kinds (an update banner in an inlined ConstraintLayout) are
 * dropped: another version's classes and library internals, which nothing constructs.
 */
public final class ContentLambda implements Function2 {
    // selects which composable content invoke() renders
    public final int kind;
    /**
     * Kind 0 casts this to LandeNexDialogConfig. Kind 1 casts it to ZalsaTixNavigator, and a null
     * value there makes that branch draw nothing.
     */
    public final Object owner;
    /**
     * Kind 0 uses this as the MutableState given to the content and captured by the select action.
     * Kind 1 uses it as the ModalBottomSheetState for both the sheet and the launcher.
     */
    public final Object state;
    /**
     * Kind 0 reads a ValdaRaDialog here. Kind 1 reads a WeatherRepository, which may be null.
     */
    public final Object extra;
    /**
     * Kind 0 reads the android Dialog that keys the close and dismiss actions. Kind 1 reads the
     * first List passed to the sheet.
     */
    public final Object dialog;
    /**
     * Kind 0 passes this Function0 to the content as is, without caching it. Kind 1 reads the
     * second List.
     */
    public final Object callback;
    /**
     * Kind 0 reads the Function0 captured by the dismiss action. Kind 1 reads the CoroutineScope
     * given to the launcher.
     */
    public final Object onDismiss;

    /**
     * The kind comes last, and the other arguments are stored in order. Nothing is checked here,
     * so an object of the wrong type only fails with ClassCastException when invoke casts it.
     */
    public ContentLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.owner = obj;
        this.state = obj2;
        this.extra = obj3;
        this.dialog = obj4;
        this.callback = obj5;
        this.onDismiss = obj6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                    // Rendering is bypassed only when the low two bits of the flags equal 2 and
                    // the composer is skipping. For example, flags 6 (6 & 3 = 2) can bypass, while
                    // flags 4 (4 & 3 = 0) always renders.
                    if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                        composer.skipToGroupEnd();
                    } else {
                        androidx.compose.runtime.Composer composerImpl2 = composer;
                        // rememberedValue reads the slot at the composer's current position inside
                        // this group. The three groups and their calls must keep this order on
                        // every composition, or a slot would hand back an action of another type
                        // to the casts below.
                        composerImpl2.startReplaceGroup(-1746271574);
                        ValdaRaDialog valdaRaDialog = (ValdaRaDialog) this.extra;
                        boolean dialogChanged = composerImpl2.changed(valdaRaDialog);
                        LandeNexDialogConfig landeNexDialogConfig = (LandeNexDialogConfig) this.owner;
                        // The results are combined with | rather than ||, so every changed() call
                        // runs on each composition. Each call consumes its own slot, and
                        // short-circuiting would throw off the comparisons that follow.
                        boolean configChanged = dialogChanged | composerImpl2.changed(landeNexDialogConfig);
                        MutableState mutableState = (MutableState) this.state;
                        // changedInstance compares by reference, so a different MutableState
                        // object rebuilds the action even if it equals the old one.
                        boolean stateChanged = configChanged | composerImpl2.changedInstance(mutableState);
                        Object selectAction = composerImpl2.rememberedValue();
                        Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
                        // The cached action is rebuilt only when an input changed or the slot
                        // still holds androidx.compose.runtime.Composer.Companion.getEmpty(). Otherwise the earlier instance is reused, along
                        // with the inputs it captured.
                        if (stateChanged || selectAction == empty) {
                            // The new action captures the current dialog, config and state. It is
                            // stored before use, so the next composition finds it unless one of
                            // those three inputs changes.
                            selectAction = new ActionLambda(valdaRaDialog, landeNexDialogConfig, mutableState, 0);
                            composerImpl2.updateRememberedValue(selectAction);
                        }
                        Function1 function1 = (Function1) selectAction;
                        composerImpl2.endReplaceGroup();
                        composerImpl2.startReplaceGroup(5004770);
                        Dialog dialog = (Dialog) this.dialog;
                        boolean windowChanged = composerImpl2.changed(dialog);
                        Object closeAction = composerImpl2.rememberedValue();
                        // Only the Dialog keys this action, so a change to the config or the state
                        // keeps the cached close action.
                        if (windowChanged || closeAction == empty) {
                            closeAction = new DispatchingAction(dialog, 5);
                            composerImpl2.updateRememberedValue(closeAction);
                        }
                        Function0 function0 = (Function0) closeAction;
                        composerImpl2.endReplaceGroup();
                        composerImpl2.startReplaceGroup(-1224400529);
                        // The first group's change results are not reused here. This group checks
                        // the dialog, the config and the Dialog again in its own slots, then adds
                        // the dismiss callback.
                        boolean inputsChanged = composerImpl2.changed(valdaRaDialog) | composerImpl2.changed(landeNexDialogConfig) | composerImpl2.changed(dialog);
                        Function0 onDismiss = (Function0) this.onDismiss;
                        boolean allChanged = inputsChanged | composerImpl2.changedInstance(onDismiss);
                        Object resultAction = composerImpl2.rememberedValue();
                        if (allChanged || resultAction == empty) {
                            // The dismiss action holds all four inputs, which is why all four take
                            // part in the change test above.
                            DismissActionLambda dismissActionLambda = new DismissActionLambda(0, valdaRaDialog, landeNexDialogConfig, dialog, onDismiss);
                            composerImpl2.updateRememberedValue(dismissActionLambda);
                            resultAction = dismissActionLambda;
                        }
                        Function1 function12 = (Function1) resultAction;
                        composerImpl2.endReplaceGroup();
                        // The last argument, 0, gives the callee no information about which
                        // arguments are unchanged. The stored callback goes through uncached, as
                        // the field holds it.
                        PlanScreensKt.landeNexContent(landeNexDialogConfig, mutableState, function1, function0, (Function0) this.callback, function12, composerImpl2, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                    ComposerImpl composerImpl3;
                    // The ComposerImpl cast and assignment only happen when the flag test passes,
                    // because && stops early. The drawing branch casts the composer again on its
                    // own.
                    if ((((Number) obj2).intValue() & 3) == 2 && (composerImpl3 = (ComposerImpl) composer2).getSkipping()) {
                        composerImpl3.skipToGroupEnd();
                    } else if ((ZalsaTixNavigator) this.owner != null) {
                        WeatherRepository weatherRepository = (WeatherRepository) this.extra;
                        // The flow's current value is taken once per composition rather than
                        // collected. A null repository gives a null camera id, which is passed on
                        // to the sheet.
                        CameraId cameraId = weatherRepository != null ? (CameraId) ((MutableStateFlow) weatherRepository.cameraFlow).getValue() : null;
                        ComposerImpl composerImpl4 = (ComposerImpl) composer2;
                        composerImpl4.startReplaceGroup(-1633490746);
                        CoroutineScope scope = (CoroutineScope) this.onDismiss;
                        boolean scopeChanged = composerImpl4.changed(scope);
                        ModalBottomSheetState sheetState = (ModalBottomSheetState) this.state;
                        boolean sheetChanged = scopeChanged | composerImpl4.changed(sheetState);
                        Object hideAction = composerImpl4.rememberedValue();
                        if (sheetChanged || hideAction == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            // The launcher captures the scope and the sheet state that key this
                            // slot, so replacing either one builds a new launcher.
                            hideAction = new CoroutineLauncher(0, scope, sheetState);
                            composerImpl4.updateRememberedValue(hideAction);
                        }
                        Function0 function02 = (Function0) hideAction;
                        composerImpl4.endReplaceGroup();
                        List locations = (List) this.dialog;
                        // The sheet gets the same ModalBottomSheetState object that keyed the
                        // cached launcher, along with both lists and the navigator.
                        LocationBottomSheetKt.locationBottomSheet((ModalBottomSheetState) this.state, weatherRepository, cameraId, locations, (List) this.callback, (ZalsaTixNavigator) this.owner, function02, composerImpl4, 520);
                    }
                    return Unit.INSTANCE;
                }
            default:
                // Unknown kinds touch neither the composer nor any field.
                return Unit.INSTANCE;
        }
    }
}
