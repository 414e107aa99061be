/*
 * Adapts UpdateVersionBannerRepository to the v_2 callback. Each call to a() makes the owner run
 * updateSoftKillSwitchState(), and both switch branches make that same call, so the kind value
 * never changes what happens.
 */
package app.banner2;

import com.launchdarkly.sdk.android.v_2;

public final class ReloadAction implements v_2 {
    public final UpdateVersionBannerRepository owner;
    public final int kind;

    public ReloadAction(final UpdateVersionBannerRepository owner, final int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void a() {
        switch (this.kind) {
            case 0:
                this.owner.updateSoftKillSwitchState();
                return;
            default:
                this.owner.updateSoftKillSwitchState();
                return;
        }
    }
}
