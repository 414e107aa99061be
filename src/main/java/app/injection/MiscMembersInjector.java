/*
 * Resolves a controller for one of four component types picked by kind, casting the instance and
 * calling provider.get() without storing the result. ComponentInjectorFactory creates it with kind
 * 0 for the admin ad fragment and kind 2 for the logout activity. Each time, it assigns a new
 * DoubleCheck provider bound to that instance.
 */
package app.injection;

import android.content.ComponentCallbacks;

import admin.AdminAdController;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.logout.LogoutActivityController;
import app.permission.camera.CameraPermissionHandler;
import app.profile.about.ProfileAboutController;
import dalritor.applink.app.admin.AdminAdFragment;
import dalritor.applink.app.logout.LogoutActivity;
import dalritor.applink.profile.about.ProfileAboutFragment;
import dalritor.applink.scan.CameraPermissionFragment;

public final class MiscMembersInjector implements ComponentCallbacksRegistrar {
    public final int kind;
    /**
     * This field is public and unset at construction, so it must be assigned before any call,
     * otherwise provider.get() throws NullPointerException.
     */
    public dagger.internal.Provider provider;

    public MiscMembersInjector(int kind) {
        this.kind = kind;
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        // Each case resolves its dependency without storing it on the instance.
        switch (kind) {
            case 0: {
                AdminAdFragment adFragment = (AdminAdFragment) instance;
                AdminAdController adController =
                        (AdminAdController) provider.get();
                break;
            }
            case 1: {
                CameraPermissionFragment cameraFragment = (CameraPermissionFragment) instance;
                CameraPermissionHandler permissionHandler =
                        (CameraPermissionHandler) provider.get();
                break;
            }
            case 2: {
                LogoutActivity logoutActivity = (LogoutActivity) instance;
                LogoutActivityController logoutController =
                        (LogoutActivityController) provider.get();
                break;
            }
            // Any kind other than 0, 1 or 2 expects a ProfileAboutFragment here, and a different
            // instance throws ClassCastException.
            default: {
                ProfileAboutFragment aboutFragment = (ProfileAboutFragment) instance;
                ProfileAboutController controller =
                        (ProfileAboutController) provider.get();
                break;
            }
        }
    }
}
