/*
 * Callback bound to a CameraSettingsFormViewModel that runs one of two actions chosen by kind:
 * kind 0 stores false under a persistent preference key, and any other kind discards the pending
 * setting changes and navigates up. Both return Unit.
 */
package app.camera.settings;

import app.account.AccountHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SettingsAction implements Function0 {
    public final int kind;
    public final CameraSettingsFormViewModel owner;

    public SettingsAction(CameraSettingsFormViewModel cameraSettingsFormViewModel, int i) {
        this.kind = i;
        this.owner = cameraSettingsFormViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Writes false to the persistentPrefs store under this key; the store name and key
                // are passed as literal strings.
                AccountHelpers.putBooleanPref(this.owner.getPreferenceService().getPersistentPrefs(), "persistentPrefs", "PREF_SAVED_CHANGES_POPUP", false);
                return Unit.INSTANCE;
            default:
                CameraSettingsFormViewModel cameraSettingsFormViewModel = this.owner;
                // Pending changes are cleared before the navigation delegate is called.
                cameraSettingsFormViewModel.getChangedSettings().clear();
                cameraSettingsFormViewModel.getCameraSettingsNavigationDelegate().navigateUp();
                return Unit.INSTANCE;
        }
    }
}
