/*
 * A no-argument callback that passes one fixed value, chosen by kind, to the stored Function1 and
 * returns Unit. Most kinds pass a shared INSTANCE object or an enum constant, kind 7 passes a
 * boxed false, and kind 4 builds a new CloudCover on each call. Any kind above 8 sends
 * OpenDateRangeEvent, so the callback's parameter must accept every value its kind can produce.
 */
package app.sheet;

import app.camera.CameraCommandType;
import app.color.Unset;
import app.model.LoadingState;
import app.camera.events.CameraEvent;
import evleren.CloudCover;
import evleren.MapWeatherType;
import filter.modal.OpenDateRangeEvent;
import filter.modal.ResetFilters;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionAction implements Function0 {
    public final int kind;
    /**
     * Receives a differently typed argument per kind, so a callback shared between kinds must
     * accept all of them.
     */
    public final Function1 callback;

    public SelectionAction(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Unset.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(CameraCommandType.STREAM);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(LoadingState.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(CameraEvent.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                // The only case that allocates, so two calls pass two distinct CloudCover objects.
                this.callback.invoke(new CloudCover());
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(MapWeatherType.Wind);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(MapWeatherType.Precipitation);
                return Unit.INSTANCE;
            case 7:
                // Passes a boxed Boolean, not an event object.
                this.callback.invoke(false);
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke(ResetFilters.INSTANCE);
                return Unit.INSTANCE;
            // Covers kind 9 and any other unlisted value.
            default:
                this.callback.invoke(OpenDateRangeEvent.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
