/*
 * Gives a fragment the value from its provider, and the kind fixed at construction chooses what
 * happens. unregisterCallbacks casts the instance to the fragment type for that kind, then calls
 * provider.get(). Only the web-fragment cases store the result, in the fragment's controller
 * field. AdminInjectorFactory uses kind 0 and sets provider to a DoubleCheck-wrapped
 * InteractorFactory bound to the fragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import admin.AdminAdvancedController;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.navigation.WebPresenter;
import app.onboarding.outcome.MigrationErrorPresenter;
import app.profile.base.ProfileMenuController;
import dalritor.applink.app.admin.AdminAdvancedFragment;
import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.onboarding.fifth_registrationresult.JtMigrationInErrorAndApocalypseReachedFragment;
import dalritor.applink.profile.ProfileMenuFragment;

public final class AdminAdvancedMembersInjector implements ComponentCallbacksRegistrar {
    /**
     * Chooses the switch branch. Values 0 to 3 name specific fragment types, and any other value
     * runs the same web-fragment assignment as 2.
     */
    public final int kind;
    /**
     * The constructor leaves this null, so a call made before it is assigned throws
     * NullPointerException at provider.get().
     */
    public dagger.internal.Provider provider;

    public AdminAdvancedMembersInjector(int kind) {
        this.kind = kind;
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        switch (kind) {
            case 0: {
                // resolved only, not stored
                AdminAdvancedFragment advancedFragment = (AdminAdvancedFragment) instance;
                AdminAdvancedController adminAdvancedController =
                        (AdminAdvancedController) provider.get();
                break;
            }
            case 1: {
                // resolved only, not stored
                JtMigrationInErrorAndApocalypseReachedFragment migrationFragment =
                        (JtMigrationInErrorAndApocalypseReachedFragment) instance;
                MigrationErrorPresenter migrationErrorPresenter = (MigrationErrorPresenter) provider.get();
                break;
            }
            case 2:
                ((BaseWebFragment) instance).controller = (WebPresenter) provider.get();
                break;
            case 3: {
                // resolved only, not stored
                ProfileMenuFragment profileMenuFragment = (ProfileMenuFragment) instance;
                ProfileMenuController profileMenuController =
                        (ProfileMenuController) provider.get();
                break;
            }
            default:
                ((BaseWebFragment) instance).controller = (WebPresenter) provider.get();
                break;
        }
    }
}
