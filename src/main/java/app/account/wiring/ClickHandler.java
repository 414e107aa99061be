/*
 * Maps an integer kind to a click action and runs it through the owning AccountSectionSwitcher
 * when invoked as a Function0. Kind 0 goes back. Kinds 1 to 4 first refresh the connectivity
 * state, then either act or show the same offline snackbar. Any other kind refreshes the state and
 * shows its snackbar without testing the connection. Every branch returns Unit.
 */
package app.account.wiring;

import app.settings.ui.SnackbarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Click actions of the account screen; most of them require a network connection. */
public final class ClickHandler implements Function0 {
    /**
     * Selects the branch in invoke; negative values and values above 4 fall to the default branch.
     */
    public final int kind;
    /**
     * Supplies every collaborator the actions use: connectivity state and service, snackbar
     * helpers and the navigation delegate.
     */
    public final AccountSectionSwitcher owner;

    public ClickHandler(AccountSectionSwitcher owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.owner.onBackPressed();
                return Unit.INSTANCE;
            case 1: {
                AccountSectionSwitcher accountSectionSwitcher = this.owner;
                // checkConnectivity runs before isConnected; cases 2 to 4 keep the same order.
                accountSectionSwitcher.connectivityState.checkConnectivity();
                if (accountSectionSwitcher.connectivityService.isConnected()) {
                    // Cases 1, 2 and 3 differ only in the id passed to SnackbarHelper.show.
                    SnackbarHelper.show(accountSectionSwitcher.profileNavigationDelegate, 2131363105);
                } else {
                    accountSectionSwitcher.homeSnackBarHelper.showSnackBarInFragment(false, 2131954069, null);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                AccountSectionSwitcher accountSectionSwitcher = this.owner;
                accountSectionSwitcher.connectivityState.checkConnectivity();
                if (accountSectionSwitcher.connectivityService.isConnected()) {
                    SnackbarHelper.show(accountSectionSwitcher.profileNavigationDelegate, 2131363118);
                } else {
                    accountSectionSwitcher.homeSnackBarHelper.showSnackBarInFragment(false, 2131954069, null);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                AccountSectionSwitcher accountSectionSwitcher = this.owner;
                accountSectionSwitcher.connectivityState.checkConnectivity();
                if (accountSectionSwitcher.connectivityService.isConnected()) {
                    SnackbarHelper.show(accountSectionSwitcher.profileNavigationDelegate, 2131363221);
                } else {
                    accountSectionSwitcher.homeSnackBarHelper.showSnackBarInFragment(false, 2131954069, null);
                }
                return Unit.INSTANCE;
            }
            case 4: {
                AccountSectionSwitcher accountSectionSwitcher = this.owner;
                accountSectionSwitcher.connectivityState.checkConnectivity();
                if (accountSectionSwitcher.connectivityService.isConnected()) {
                    // Only this connected branch switches the visible section instead of showing a
                    // snackbar.
                    accountSectionSwitcher.showSection(ProfileSection.PROFILE);
                } else {
                    accountSectionSwitcher.homeSnackBarHelper.showSnackBarInFragment(false, 2131954069, null);
                }
                return Unit.INSTANCE;
            }
            default: {
                AccountSectionSwitcher accountSectionSwitcher = this.owner;
                accountSectionSwitcher.connectivityState.checkConnectivity();
                // There is no isConnected test here, so this snackbar shows whether or not the
                // device is connected.
                SnackbarHelper.show(accountSectionSwitcher.profileNavigationDelegate, 2131363103);
                return Unit.INSTANCE;
            }
        }
    }
}
