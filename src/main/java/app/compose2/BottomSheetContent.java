/*
 * Composable body that shows a modal bottom sheet and ties its state to effects and dismissal.
 * Each composition that is not skipped remembers a sheet state and a coroutine scope. It runs a
 * ShowSheetLambda effect keyed on Unit and a SetContentLambda effect keyed on the current sheet
 * value, which works with onDismiss and the ComposeView. The dismiss action and the content lambda
 * share that state and scope. All of these go to modalBottomSheet with a fixed shape, the
 * container color, the drag handle and the properties.
 */
package app.compose2;

import androidx.compose.runtime.internal.ComposableLambda;
import app.compose.wrappers.ComposableLambdas;

import androidx.compose.ui.platform.ComposeView;

import kotlinx.coroutines.CoroutineScope;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherOwner;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.material3.ModalBottomSheetProperties;
import app.textfield.AndroidViewHost;

import app.camera.actions2.DispatchAction;

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner;

import runtime.ComposeEffects;
import androidx.compose.runtime.Composer;

import shapes.DpHelpers;
import androidx.compose.foundation.shape.RoundedCornerShape;

import androidx.compose.ui.window.SecureFlagPolicy;

public final class BottomSheetContent implements Function2 {
    public final Function0 onDismiss;
    public final ComposeView composeView;
    public final boolean gesturesEnabled;
    public final long containerColor;
    public final Function2 dragHandle;
    public final ComposableLambda content;

    public BottomSheetContent(Function0 onDismiss, ComposeView composeView, boolean gesturesEnabled, long containerColor, Function2 dragHandle, ComposableLambda content) {
        this.onDismiss = onDismiss;
        this.composeView = composeView;
        this.gesturesEnabled = gesturesEnabled;
        this.containerColor = containerColor;
        this.dragHandle = dragHandle;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Composer skipper;
        // When the low two bits of the change flags equal 2 and the composer is skipping, the
        // sheet is not rebuilt. In every other case the whole sheet is composed.
        if ((((Number) obj2).intValue() & 3) == 2 && (skipper = composer).getSkipping()) {
            skipper.skipToGroupEnd();
        } else {
            SheetState sheetState = AndroidViewHost.rememberSheetState(true, composer, 6, 2);
            Composer composerImpl = composer;
            Object remembered = composerImpl.rememberedValue();
            Object empty = androidx.compose.runtime.Composer.Companion.getEmpty();
            // The scope is created only when the slot still holds the empty marker, so later
            // compositions reuse the same scope object.
            if (remembered == empty) {
                remembered = ComposeEffects.createScope(EmptyCoroutineContext.INSTANCE, composer);
                composerImpl.updateRememberedValue(remembered);
            }
            CoroutineScope scope = (CoroutineScope) remembered;
            OnBackPressedDispatcherOwner owner = LocalOnBackPressedDispatcherOwner.INSTANCE.getCurrent(composer, 0);
            // Without an owner, backDispatcher stays null and is passed to SheetContentLambda as
            // is.
            OnBackPressedDispatcher backDispatcher = owner != null ? owner.getOnBackPressedDispatcher() : null;
            Unit unit = Unit.INSTANCE;
            composerImpl.startReplaceGroup(5004770);
            boolean stateChanged = composerImpl.changed(sheetState);
            Object showEffect = composerImpl.rememberedValue();
            // The effect lambda is rebuilt only when sheetState changes or nothing is stored yet,
            // so recomposition keeps the same instance.
            if (stateChanged || showEffect == empty) {
                showEffect = new ShowSheetLambda(sheetState, null);
                composerImpl.updateRememberedValue(showEffect);
            }
            Function2 showBlock = (Function2) showEffect;
            composerImpl.endReplaceGroup();
            // Unit is a constant key, unlike the sheet-value key used for the second effect.
            ComposeEffects.launchedEffect(unit, showBlock, composer);
            SheetValue currentValue = sheetState.getCurrentValue();
            composerImpl.startReplaceGroup(-1746271574);
            boolean sheetChanged = composerImpl.changed(sheetState);
            Function0 onDismiss = this.onDismiss;
            // The non-short-circuit OR makes each changed call run, so every input's slot is
            // recorded even after an earlier input reports a change.
            boolean dismissChanged = sheetChanged | composerImpl.changed(onDismiss);
            ComposeView composeView = this.composeView;
            boolean viewChanged = dismissChanged | composerImpl.changedInstance(composeView);
            Object setContentEffect = composerImpl.rememberedValue();
            if (viewChanged || setContentEffect == empty) {
                setContentEffect = new SetContentLambda(sheetState, onDismiss, composeView, null);
                composerImpl.updateRememberedValue(setContentEffect);
            }
            Function2 setContentBlock = (Function2) setContentEffect;
            composerImpl.endReplaceGroup();
            // This effect is keyed on the sheet's current value rather than on Unit.
            ComposeEffects.launchedEffect(currentValue, setContentBlock, composer);
            float cornerRadius = 8;
            float noRadius = 0;
            // rounded top corners only
            RoundedCornerShape shape = DpHelpers.roundedCorners(cornerRadius, cornerRadius, noRadius, noRadius);
            SecureFlagPolicy securePolicy = SecureFlagPolicy.Inherit;
            boolean gesturesEnabled = this.gesturesEnabled;
            ModalBottomSheetProperties properties = new ModalBottomSheetProperties(gesturesEnabled);
            composerImpl.startReplaceGroup(-1746271574);
            // DispatchAction is rebuilt when gesturesEnabled, the scope instance or sheetState
            // changes.
            boolean dismissInputsChanged = composerImpl.changed(gesturesEnabled) | composerImpl.changedInstance(scope) | composerImpl.changed(sheetState);
            Object dismissValue = composerImpl.rememberedValue();
            if (dismissInputsChanged || dismissValue == empty) {
                dismissValue = new DispatchAction(gesturesEnabled, scope, sheetState, 5);
                composerImpl.updateRememberedValue(dismissValue);
            }
            Function0 dismissAction = (Function0) dismissValue;
            composerImpl.endReplaceGroup();
            // THEME (kind 1) supplies the insets read from the current InsetsHolder.
            ComposeContentLambda insetsLambda = ComposeContentLambda.THEME;
            ComposableLambda content = this.content;
            // The content gets the same state, scope and gesture flag as the dismiss action, plus
            // the back dispatcher.
            ComposableLambda sheetContent = ComposableLambdas.composableLambda(-57302921, new SheetContentLambda(sheetState, gesturesEnabled, scope, backDispatcher, content), composer);
            AndroidViewHost.modalBottomSheet(dismissAction, null, sheetState, 0.0F, gesturesEnabled, shape, containerColor, 0L, 0.0F, 0L, dragHandle, insetsLambda, properties, sheetContent, composer, 0, 3072, 906);
        }
        return Unit.INSTANCE;
    }
}
