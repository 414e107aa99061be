/*
 * Dialog button click handler whose type decides how its three untyped fields are read. Type 0
 * treats host as a camera. Only when that camera has a location does it run a callback and then
 * pass the camera and its model name to a ScaffoldState. Any other type treats host as a
 * CameraListStore: it logs the checkbox state, writes it to a do-not-show preference and then runs
 * an ActionDispatcher. The index of the clicked button is ignored.
 */
package app.dialog.actions;

import app.account.AccountHelpers;
import app.camera.CameraModel;
import app.cameralist.CameraListStore;
import app.compose.wrappers.ActionDispatcher;
import app.logging.Logger2;
import app.settings.ui.ScaffoldState;

import android.content.DialogInterface;
import android.widget.CheckBox;

import kotlin.jvm.functions.Function0;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Object host;              // owner 或 popup（依 type 不同語義）
    public final Object checkBoxOrCallback; // CheckBox 或 Function0
    public final Object listener;          // (ScaffoldState) 或 (ActionDispatcher)
    /**
     * 0 selects the camera branch and any other value the popup branch; the three fields must hold
     * the classes that branch casts to.
     */
    public final int type;

    public DialogClickListener(Object host, Object checkBoxOrCallback, Object listener, int type) {
        this.type = type;
        this.host = host;
        this.checkBoxOrCallback = checkBoxOrCallback;
        this.listener = listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            case 0:
                {
                    CameraModel cam = (CameraModel) this.host;

                    // A camera without a location makes the click do nothing: the callback does
                    // not run and no camera is reported.
                    if (cam.cameraLocation != null) {

                        Function0 fn = (Function0) this.checkBoxOrCallback;
                        // The callback runs before onCameraSelected, so whatever it does has
                        // happened by the time the selection is reported.
                        fn.invoke();

                        String name = cam.cameraModel;
                        ((ScaffoldState) this.listener).onCameraSelected(cam, name);
                    }

                    return;
                }
            default:
                {
                    // popup receiver
                    CameraListStore popup = (CameraListStore) this.host;

                    Logger2 logger = popup.state;
                    // Here checkBoxOrCallback must be a CheckBox, while for type 0 the same field
                    // holds a Function0.
                    CheckBox checkBox = (CheckBox) this.checkBoxOrCallback;
                    logger.debug(
                            "CameraOnDemandStreamingPopupHelper showStartStreamingPopup checkBox "
                                    + checkBox.isChecked());

                    // CheckBox 狀態寫入 preference
                    boolean checked = checkBox.isChecked();
                    // The checkbox state is written under PREF_ON_DEMAND_STREAMING_DO_NOT_SHOW in
                    // the prefs store before the dispatcher runs.
                    AccountHelpers.putBooleanPref(
                            popup.preferenceService.prefs,
                            "prefs",
                            "PREF_ON_DEMAND_STREAMING_DO_NOT_SHOW",
                            checked);

                    // callback
                    ((ActionDispatcher) this.listener).invoke();

                    return;
                }
        }
    }
}
