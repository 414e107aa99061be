/*
 * Callback bound to a SoldaVikPresenter: kind 0 asks its HD repository for a refresh, and any
 * other kind resumes its profile navigation delegate; both paths return Unit.
 */
package app.fragments;

import app.camera.tasks.HomeActivityDirector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallback implements Function0 {
    public final int kind;
    public final SoldaVikPresenter owner;

    public UnitCallback(SoldaVikPresenter soldaVikPresenter, int i) {
        this.kind = i;
        this.owner = soldaVikPresenter;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        SoldaVikPresenter soldaVikPresenter = this.owner;
        switch (i) {
            case 0:
                soldaVikPresenter.hdRepository.requestRefresh();
                return Unit.INSTANCE;
            default:
                ((HomeActivityDirector) soldaVikPresenter.profileNavigationDelegate).onResume();
                return Unit.INSTANCE;
        }
    }
}
