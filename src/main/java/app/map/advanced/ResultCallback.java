/*
 * Kotlin one-argument callback, given a Unit, that updates the view model held by WeatherHelper.
 * Kind 0 turns loading on; any other kind turns it off and then writes an updated EvleRenState
 * into mapStateFlow.
 */
package app.map.advanced;

import evleren.EvleRenState;

import app.map.ui.EvleRenViewModel;

import f9.u0_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResultCallback implements Function1 {
    public final int kind;
    public final WeatherHelper helper;

    public ResultCallback(WeatherHelper weatherHelper, int i) {
        this.kind = i;
        this.helper = weatherHelper;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Unit unit = (Unit) obj;
                this.helper.viewModel.setLoading(true);
                return Unit.INSTANCE;
            default:
                Unit unit2 = (Unit) obj;
                EvleRenViewModel evleRenViewModel = this.helper.viewModel;
                evleRenViewModel.setLoading(false);
                u0_2 mutableStateFlow = evleRenViewModel.mapStateFlow;
                EvleRenState evleRenState = (EvleRenState) mutableStateFlow.getValue();
                // Kotlin's copy$default keeps the current value wherever a mask bit is set; -16385
                // clears only bit 14, so only the fifteenth argument, false, replaces a value, and
                // 255 keeps the last three properties.
                mutableStateFlow.l(null, EvleRenState.copy$default(evleRenState, null, null, null, null, null, null, null, false, null, false, false, false, false, false, false, false, false, false, false, false, null, null, null, false, false, null, false, false, false, false, null, false, null, null, null, -16385, 255));
                return Unit.INSTANCE;
        }
    }
}
