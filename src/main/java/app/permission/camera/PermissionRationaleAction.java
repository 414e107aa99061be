/*
 * A no-argument Kotlin function bound to a ScanFlashController. Kind 0 calls isReady on the
 * owner's scan navigation delegate, and any other kind toggles the flash; both return Unit.
 */
package app.permission.camera;

public final class PermissionRationaleAction implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ScanFlashController owner;

    public PermissionRationaleAction(ScanFlashController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                owner.getScanNavigationDelegate().isReady();
                return kotlin.Unit.INSTANCE;

            default:
                owner.toggleFlash();
                return kotlin.Unit.INSTANCE;
        }
    }
}
