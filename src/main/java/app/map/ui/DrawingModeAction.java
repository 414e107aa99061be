/*
 * Runs one of two map tool actions, chosen by mode: mode 0 enters shape drawing and any other mode
 * enters measuring. Both read the current EvleRenState. On success they pass the visibility holder
 * and true to BoundsHelper.setFlag, set the flag holder to false, and then switch the view model's
 * map mode. Otherwise they show the unavailable message and change nothing else.
 */
package app.map.ui;

import evleren.EvleRenState;
import evleren.MapMode;

import bounds.BoundsHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dalritor.applink.maps.mapbox.EvleRenFragment;

public final class DrawingModeAction implements Function0 {
    public final EvleRenFragment fragment;
    public final s0.g0_2 flagHolder;
    public final s0.g0_2 stateHolder;
    public final s0.g0_2 visibilityHolder;
    public final int mode;

    public DrawingModeAction(s0.g0_2 mutableState, s0.g0_2 mutableState2, EvleRenFragment evleRenFragment,
                             s0.g0_2 mutableState3, int n2) {
        this.mode = n2;
        this.stateHolder = mutableState;
        this.flagHolder = mutableState2;
        this.fragment = evleRenFragment;
        this.visibilityHolder = mutableState3;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            default:
                return this.startMeasuring();
            case 0:
        }
        return this.startDrawing();
    }

    private final Unit startDrawing() {
        boolean bl = ((EvleRenState)this.stateHolder.getValue()).isUserInsideClub;
        // Drawing is allowed if the user is inside the club or a group is selected. Only when both
        // fail does it stop here.
        if (!bl && ((EvleRenState)this.stateHolder.getValue()).selectedGroup == null) {
            this.fragment.getEvleRenViewHelper().showUnavailableMessage();
            return Unit.INSTANCE;
        }
        BoundsHelper.setFlag(this.visibilityHolder, true);
        this.flagHolder.setValue(false);
        EvleRenFragment evleRenFragment = this.fragment;
        MapMode mapMode = MapMode.DrawingShape;
        evleRenFragment.getEvleRenViewModel().setMapMode(mapMode);
        return Unit.INSTANCE;
    }

    private final Unit startMeasuring() {
        boolean bl = ((EvleRenState)this.stateHolder.getValue()).isUserInsideClub;
        if (bl) {
            BoundsHelper.setFlag(this.visibilityHolder, true);
            this.flagHolder.setValue(false);
            // Measuring needs the user inside the club, and a selected group does not count here.
            // prepareMeasure runs before the map mode becomes Measure.
            this.fragment.getEvleRenViewHelper().prepareMeasure();
            EvleRenFragment evleRenFragment = this.fragment;
            MapMode mapMode = MapMode.Measure;
            evleRenFragment.getEvleRenViewModel().setMapMode(mapMode);
            return Unit.INSTANCE;
        }
        this.fragment.getEvleRenViewHelper().showUnavailableMessage();
        return Unit.INSTANCE;
    }
}
