/*
 * Click action bound to a ProfileModificationPresenter, with kind choosing what happens. Kinds 0
 * and 1 both cast the presenter's navigationDelegate to HomeActivityDirector and call its
 * onResume, which throws ClassCastException if the delegate is of another type. Kinds 2 through 8
 * each call SnackbarHelper.show on the same delegate with their own fixed int, and every other
 * kind, negatives included, uses the default int.
 */
package profile.modification;

import home.HomeActivityDirector;
import app.settings.ui.SnackbarHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickActionLambda implements Function0 {
    public final int kind;
    public final ProfileModificationPresenter owner;

    public ClickActionLambda(final ProfileModificationPresenter owner2, final int kind2) {
        kind = kind2;
        owner = owner2;
    }

    @Override
    public final Object invoke() {
        // Every branch returns Unit.INSTANCE, so callers get nothing back beyond the side effect.
        switch (kind) {
            case 0:
                ((HomeActivityDirector)owner.navigationDelegate).onResume();
                return Unit.INSTANCE;
            case 1:
                ((HomeActivityDirector)owner.navigationDelegate).onResume();
                return Unit.INSTANCE;
            case 2:
                SnackbarHelper.show(owner.navigationDelegate, 2131363229);
                return Unit.INSTANCE;
            case 3:
                SnackbarHelper.show(owner.navigationDelegate, 2131363224);
                return Unit.INSTANCE;
            case 4:
                SnackbarHelper.show(owner.navigationDelegate, 2131363231);
                return Unit.INSTANCE;
            case 5:
                SnackbarHelper.show(owner.navigationDelegate, 2131363230);
                return Unit.INSTANCE;
            case 6:
                SnackbarHelper.show(owner.navigationDelegate, 2131363227);
                return Unit.INSTANCE;
            case 7:
                SnackbarHelper.show(owner.navigationDelegate, 2131363228);
                return Unit.INSTANCE;
            case 8:
                SnackbarHelper.show(owner.navigationDelegate, 2131363226);
                return Unit.INSTANCE;
            default:
                SnackbarHelper.show(owner.navigationDelegate, 2131363225);
                return Unit.INSTANCE;
        }
    }
}
