/*
 * Dialog click listener whose action depends on the kind set at construction. Kind 0 launches the
 * owner's permission launcher for the Android camera permission, and any other kind calls isReady
 * on its scan navigation delegate.
 */
package app.permission.camera;

import android.content.DialogInterface;

public final class PermissionDialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final CameraPermissionHandler owner;

    public PermissionDialogClickListener(CameraPermissionHandler owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                owner.getPermissionLauncher().launch("android.permission.CAMERA");
                break;

            default:
                owner.getScanNavigationDelegate().isReady();
                break;

        }
    }
}
