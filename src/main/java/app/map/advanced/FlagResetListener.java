/*
 * Dialog button listener for a MapsMarkerEditHelper; kind, not the clicked button, picks the
 * action. Kind 0 only sets dialogShown to false; any other kind dismisses the dialog and resets
 * the form first, so the flag is cleared last.
 */
package app.map.advanced;

import android.content.DialogInterface;

public final class FlagResetListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MapsMarkerEditHelper helper;

    public FlagResetListener(MapsMarkerEditHelper mapsMarkerEditHelper, int i) {
        this.kind = i;
        this.helper = mapsMarkerEditHelper;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        MapsMarkerEditHelper mapsMarkerEditHelper = this.helper;
        switch (kind) {
            case 0:
                mapsMarkerEditHelper.dialogShown = false;
                return;
            default:
                dialogInterface.dismiss();
                mapsMarkerEditHelper.resetForm();
                mapsMarkerEditHelper.dialogShown = false;
                return;
        }
    }
}
