/*
 * Builds a unit-aware object from the current state and hands it to the onAction callback. Variant
 * 0 passes a BooleanLabel, and any other variant passes a ContextMapLayer. Both are built from the
 * stored Context and the state's useMetric flag.
 */
package app.ui6;

import evleren.EvleRenState;
import evleren.BooleanLabel;
import evleren.ContextMapLayer;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.MutableState;

public final class ContextAction implements Function0 {
    /**
     * 0 selects BooleanLabel; every other value selects ContextMapLayer.
     */
    public final int variant;
    public final Function1 onAction;
    public final MutableState state;
    public final Context context;

    public ContextAction(Function1 onAction, MutableState mutableObj, Context context, int variant) {
        this.variant = variant;
        this.onAction = onAction;
        this.state = mutableObj;
        this.context = context;
    }

    @Override  /* Function0 */
    public final Object invoke() {
        switch (this.variant){
            case 0:
                {
                    // useMetric is read on each call, not at construction, so the current unit
                    // setting applies. state must hold an EvleRenState.
                    boolean useMetric = ((EvleRenState) state.getValue()).useMetric;
                    Context context = this.context;
                    // A fresh object is built on every invocation; nothing is cached between
                    // calls, so two calls hand onAction two distinct instances.
                    BooleanLabel label = new BooleanLabel(context, useMetric);
                    this.onAction.invoke(label);
                    return Unit.INSTANCE;
                }
            default:
                {
                    boolean useMetric = ((EvleRenState) state.getValue()).useMetric;
                    Context context = this.context;
                    ContextMapLayer layer = new ContextMapLayer(context, useMetric);
                    this.onAction.invoke(layer);
                    return Unit.INSTANCE;
                }
        }
    }
}
