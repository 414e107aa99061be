/*
 * Runs one of several profile-modification click handlers as a Kotlin no-argument function, with
 * the handler chosen by the id given at construction. Most ids pass the controller's
 * navigationDelegate and a fixed numeric destination to SnackbarHelper.navigate. Id 5 first checks
 * connectivity, and ids 0 and 1 call onResume on the delegate as a HomeActivityDirector. Both
 * fields are final, so one instance performs the same action every time it is invoked, and every
 * branch returns Unit.INSTANCE.
 */
package app.profile.modification;

import app.camera.banner.OperationResult;
import home.HomeActivityDirector;
import app.settings.ui.SnackbarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0<Unit> {
    /**
     * Picks the branch in invoke: 0 through 9 each have a case, and any other value takes the id 9
     * branch.
     */
    public final int id;
    public final ProfileModificationFragmentController profileModificationFragmentController;

    public ClickAction(final ProfileModificationFragmentController profileModificationFragmentController, final int id) {
        this.id = id;
        this.profileModificationFragmentController = profileModificationFragmentController;
    }

    @Override
    public final Unit invoke() {
        final int n = this.id;
        final ProfileModificationFragmentController profileModificationFragmentController = this.profileModificationFragmentController;
        switch (n) {
            // default shares the id 9 body, so an unknown id such as 42 navigates to the same
            // destination as 9 instead of failing.
            default:
            case 9: {
                // Each navigation case differs only in the destination number handed to
                // SnackbarHelper.navigate along with the controller's delegate.
                SnackbarHelper.navigate(profileModificationFragmentController.navigationDelegate, 2131363225);
                return Unit.INSTANCE;
            }
            case 8: {
                SnackbarHelper.navigate(profileModificationFragmentController.navigationDelegate, 2131363226);
                return Unit.INSTANCE;
            }
            case 7: {
                SnackbarHelper.navigate(profileModificationFragmentController.navigationDelegate, 2131363228);
                return Unit.INSTANCE;
            }
            case 6: {
                SnackbarHelper.navigate(profileModificationFragmentController.navigationDelegate, 2131363227);
                return Unit.INSTANCE;
            }
            case 5: {
                // Connectivity state is refreshed before the check. Only a connected user is sent
                // to the password screen; offline, the fatal snackbar shows.
                profileModificationFragmentController.getConnectivityState().refresh();
                if (profileModificationFragmentController.getConnectivityService().isConnected()) {
                    SnackbarHelper.navigate(profileModificationFragmentController.navigationDelegate, 2131363230);
                }
                else {
                    final OperationResult result = OperationResult.SUCCESS;
                    profileModificationFragmentController.getHomeSnackBarHelper().showFatalSnackBar();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                SnackbarHelper.navigate(profileModificationFragmentController.navigationDelegate, 2131363231);
                return Unit.INSTANCE;
            }
            case 3: {
                SnackbarHelper.navigate(profileModificationFragmentController.navigationDelegate, 2131363224);
                return Unit.INSTANCE;
            }
            case 2: {
                SnackbarHelper.navigate(profileModificationFragmentController.navigationDelegate, 2131363229);
                return Unit.INSTANCE;
            }
            // Ids 0 and 1 do the same thing: they cast the delegate to HomeActivityDirector, which
            // throws ClassCastException if it is another type, and call its onResume.
            case 1: {
                ((HomeActivityDirector)profileModificationFragmentController.navigationDelegate).onResume();
                return Unit.INSTANCE;
            }
            case 0: {
                ((HomeActivityDirector)profileModificationFragmentController.navigationDelegate).onResume();
                return Unit.INSTANCE;
            }
        }
    }
}
