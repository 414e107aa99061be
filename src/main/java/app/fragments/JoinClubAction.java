/*
 * Click action for a SoldaVik item's join button: whatever kind it holds, invoke logs the click
 * through the holder's state, opens the web app URL from serverEndpointService in an external
 * browser and returns Unit.
 */
package app.fragments;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class JoinClubAction implements Function0 {
    public final int kind;
    public final SoldaVikViewHolder owner;

    public JoinClubAction(SoldaVikViewHolder soldaVikViewHolder, int i) {
        this.kind = i;
        this.owner = soldaVikViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        SoldaVikViewHolder soldaVikViewHolder = this.owner;
        switch (i) {
            case 0:
                soldaVikViewHolder.state.log("SoldaVikItemHolder: Join the Club button clicked, redirecting to webapp");
                // The URL is read at click time, so the browser gets whatever the endpoint service
                // returns at that moment.
                soldaVikViewHolder.externalBrowserNavigationDelegate.openUrl(soldaVikViewHolder.serverEndpointService.getWebAppUrl());
                return Unit.INSTANCE;
            default:
                soldaVikViewHolder.state.log("SoldaVikItemHolder: Join the Club button clicked, redirecting to webapp");
                soldaVikViewHolder.externalBrowserNavigationDelegate.openUrl(soldaVikViewHolder.serverEndpointService.getWebAppUrl());
                return Unit.INSTANCE;
        }
    }
}
