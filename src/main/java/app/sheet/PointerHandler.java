/*
 * Handles pointer input in one of two ways chosen by kind. Kind 0 collects the pointer flow with a
 * UiCallbackLambda built from an item list, the scope, the sheet state and a callback. Kind 1
 * builds a TextStyleBuilder from the collector, a SyncValueSuspend over a selected-index state and
 * an event channel, a StateSetterBlock on a density state and a FlowEmitter, and runs it through
 * ShareGuard.share. Each branch returns the coroutine suspension marker if the work suspended and
 * Unit otherwise. The three Object fields change meaning with kind, so each constructor's
 * assignments must match the casts in its branch.
 */
package app.sheet;

import animation.FlowBuilder;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import input.FlowCollector;

import coroutines.CoroutineScope;
import coroutines.ShareGuard;

import material.BottomSheetState;

import app.actions.UiCallbackLambda;
import app.ui5.SyncValueSuspend;

import animation.FlowEmitter;
import app.animation.TextStyleBuilder;

import app.events.EventChannel;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function1;

import runtime.MutableState;

import flow.FlowDefaults;

public final class PointerHandler implements PointerInputEventHandler {

    public final int kind;

    public final CoroutineScope scope;

    /**
     * Holds the ArrayList of items for kind 0 and the selected-index MutableState for kind 1.
     */
    public final Object itemsOrState;

    public final Object stateOrChannel;

    /**
     * Holds the Function1 callback for kind 0 and the density MutableState for kind 1.
     */
    public final Object callbackOrState;

    /**
     * Fixes kind 1; the density state is used only by the StateSetterBlock, which is built with
     * code 8.
     */
    public PointerHandler(CoroutineScope scope, MutableState selectedIndex, EventChannel eventChannel, MutableState density) {
        this.kind = 1;
        this.scope = scope;
        this.itemsOrState = selectedIndex;
        this.stateOrChannel = eventChannel;
        this.callbackOrState = density;
    }

    /**
     * Fixes kind 0; all four values go straight into one UiCallbackLambda on each invoke.
     */
    public PointerHandler(ArrayList items, CoroutineScope scope, BottomSheetState bottomSheetState, Function1 function1) {
        this.kind = 0;
        this.itemsOrState = items;
        this.scope = scope;
        this.stateOrChannel = bottomSheetState;
        this.callbackOrState = function1;
    }

    @Override
    public final Object invoke(FlowCollector flowCollector, Continuation continuation) {
        Object callbackOrState = this.callbackOrState;
        Object stateOrChannel = this.stateOrChannel;
        Object itemsOrState = this.itemsOrState;
        int kind = this.kind;
        // Only kind 1 assigns this; kind 0 uses its own local.
        Object collect = null;

        switch (kind) {
            case 0:
                final ArrayList items = (ArrayList) itemsOrState;
                final CoroutineScope scope = this.scope;
                final BottomSheetState state = (BottomSheetState) stateOrChannel;
                final Function1 onItemClick = (Function1) callbackOrState;
                UiCallbackLambda collector = new UiCallbackLambda(
                        1,
                        items,
                        scope,
                        state,
                        onItemClick);
                Object collect2 = FlowBuilder.collect(
                        flowCollector,
                        null,
                        null,
                        collector,
                        continuation,
                        7);
                // Any result that is not the suspension marker becomes Unit, so callers see only
                // the marker or Unit.
                if (collect2 != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    collect2 = Unit.INSTANCE;
                }

                return collect2;
            // Any kind other than 0 lands here, not just 1.
            default:

                // Built fresh on every invoke, taking the scope and the index and channel fields
                // as stored.
                SyncValueSuspend syncValueSuspend = new SyncValueSuspend(
                        this.scope,
                        (MutableState) itemsOrState,
                        (EventChannel) stateOrChannel,
                        null);
                final FlowDefaults flowDefaults = FlowBuilder.instance;
                StateSetterBlock resetBlock = new StateSetterBlock(
                        (MutableState) callbackOrState,
                        8);
                FlowEmitter emitterWrapper = new FlowEmitter(
                        flowCollector);
                collect = ShareGuard.share(
                        new TextStyleBuilder(
                                flowCollector,
                                syncValueSuspend,
                                resetBlock,
                                emitterWrapper,
                                null),
                        continuation);
                // The marker is passed straight up so the caller's coroutine suspends; any other
                // result is dropped in favour of Unit.
                if (collect == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return collect;
                }
                return Unit.INSTANCE;
        }
    }
}
