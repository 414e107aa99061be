/*
 * Injects a dependency into a fragment chosen by the kind given at construction.
 * unregisterCallbacks casts the instance, then calls provider.get(). Kind 1 and the default branch
 * write the result into the fragment's controller field, while kinds 0 and 2 only cast and
 * resolve. AdminInjectorFactory builds it with kind 0 and sets provider to a DoubleCheck-wrapped
 * SelectionFactory.
 */
package app.injection;

import android.content.ComponentCallbacks;

import admin.AdminShareController;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.navigation.WebPresenter;
import app.permission.camera.CameraPermissionHandler;
import app.profile.communications.ProfileModificationCommunicationsViewModel;
import dalritor.applink.app.admin.AdminGeneralFragment;
import dalritor.applink.base.web.BaseWebFragment;
import dalritor.applink.profile.communications.ProfileModificationCommunicationsFragment;
import dalritor.applink.scan.CameraPermissionFragment;

public final class AdminGeneralMembersInjector implements ComponentCallbacksRegistrar {
    public final int kind;
    /**
     * This field is public and the constructor does not set it, so it must be assigned before
     * unregisterCallbacks runs or get() throws NullPointerException.
     */
    public dagger.internal.Provider provider;

    public AdminGeneralMembersInjector(int kind) {
        this.kind = kind;
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        switch (kind) {
            case 0: {
                // resolved only, not stored
                AdminGeneralFragment generalFragment = (AdminGeneralFragment) instance;
                AdminShareController adminShareController =
                        (AdminShareController) provider.get();
                break;
            }
            case 1:
                ((BaseWebFragment) instance).controller = (WebPresenter) provider.get();
                break;
            case 2: {
                // resolved only, not stored
                CameraPermissionFragment cameraFragment = (CameraPermissionFragment) instance;
                CameraPermissionHandler permissionHandler =
                        (CameraPermissionHandler) provider.get();
                break;
            }
            default:
                ((ProfileModificationCommunicationsFragment) instance).controller =
                        (ProfileModificationCommunicationsViewModel) provider.get();
                break;
        }
    }
}
