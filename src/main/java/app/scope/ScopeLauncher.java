/*
 * Deferred action bound to an EditGuestViewModel and picked by the action code given at
 * construction. Codes 0 and 1 pass d0_2.j(viewModel) and j9.d_2.d to D_2.p, together with a new
 * RefreshCoroutine or ReloadCoroutine for that view model. Any other code calls
 * SnackbarHelper.show with the view model's profileNavigationDelegate. Every branch returns Unit.
 */
package app.scope;

import app.settings.ui.SnackbarHelper;

import androidx.lifecycle.d0_2;

import c9.D_2;
import c9.P_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScopeLauncher implements Function0 {
    public final int action;
    public final EditGuestViewModel owner;

    public ScopeLauncher(EditGuestViewModel editGuestViewModel, int action) {
        this.action = action;
        this.owner = editGuestViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        EditGuestViewModel editGuestViewModel = this.owner;
        switch (this.action) {
            case 0:
                H2.a_2 refreshScope = d0_2.j(editGuestViewModel);
                j9.e_2 refreshDispatcher = P_2.a;
                D_2.p(refreshScope, j9.d_2.d, null, new RefreshCoroutine(editGuestViewModel, null), 2);
                return Unit.INSTANCE;
            case 1:
                H2.a_2 reloadScope = d0_2.j(editGuestViewModel);
                j9.e_2 reloadDispatcher = P_2.a;
                D_2.p(reloadScope, j9.d_2.d, null, new ReloadCoroutine(editGuestViewModel, null), 2);
                return Unit.INSTANCE;
            default:
                SnackbarHelper.show(editGuestViewModel.profileNavigationDelegate, 2131363236);
                return Unit.INSTANCE;
        }
    }
}
