/*
 * Resolves a dependency for one of four fragment types, chosen by kind. unregisterCallbacks casts
 * the fragment to the type its case expects and calls provider.get(). Kinds 0 to 2 cover the
 * camera-permission, device-selection and migration-error fragments. Any other kind, including the
 * 4 set by the provider constructor, treats the fragment as a ReferralConfirmationFragment.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.callbacks2.ComponentCallbacksRegistrar;
import app.onboarding.outcome.MigrationErrorPresenter;
import app.onboarding.selectdevice.SelectDeviceFragmentController;
import app.permission.camera.CameraPermissionHandler;
import app.referral.ui.ReferralConfirmationSetup;
import dalritor.applink.onboarding.fifth_registrationresult.JtMigrationInErrorAndApocalypseReachedFragment;
import dalritor.applink.onboarding.second_selectdevice.SelectDeviceFragment;
import dalritor.applink.referral.ReferralConfirmationFragment;
import dalritor.applink.scan.CameraPermissionFragment;

/**
 * Registrar fragment membro injetor para 4 features.
 * Cada tipo de fragment usa um provider de dependência específico.
 */
public final class FragmentMembersInjector2 implements ComponentCallbacksRegistrar {

    public final int kind;
    /**
     * The second constructor sets this field. With the int constructor it stays null until
     * assigned, and get() on it then throws NullPointerException.
     */
    public dagger.internal.Provider provider;

    public FragmentMembersInjector2(int kind) {
        this.kind = kind;
    }

    /**
     * kind becomes 4, which no case lists, so an instance built this way always runs the default
     * ReferralConfirmationFragment branch.
     */
    public FragmentMembersInjector2(dagger.internal.Provider provider) {
        this.kind = 4;
        this.provider = provider;
    }

    @Override
    public void unregisterCallbacks(ComponentCallbacks fragment) {
        // Each case resolves its dependency without storing it on the fragment.
        switch (kind) {
            case 0: {
                // If the fragment's type does not match its kind, the cast throws
                // ClassCastException before provider.get() is reached.
                CameraPermissionFragment cameraFragment = (CameraPermissionFragment) fragment;
                CameraPermissionHandler permissionHandler =
                        (CameraPermissionHandler) provider.get();
                break;
            }
            case 1: {
                SelectDeviceFragment selectDeviceFragment = (SelectDeviceFragment) fragment;
                SelectDeviceFragmentController selectDeviceFragmentController =
                        (SelectDeviceFragmentController) provider.get();
                break;
            }
            case 2: {
                JtMigrationInErrorAndApocalypseReachedFragment migrationFragment =
                        (JtMigrationInErrorAndApocalypseReachedFragment) fragment;
                MigrationErrorPresenter migrationErrorPresenter =
                        (MigrationErrorPresenter) provider.get();
                break;
            }
            default: {
                ReferralConfirmationFragment referralFragment = (ReferralConfirmationFragment) fragment;
                ReferralConfirmationSetup referralConfirmationSetup =
                        (ReferralConfirmationSetup) provider.get();
                break;
            }
        }
    }
}
