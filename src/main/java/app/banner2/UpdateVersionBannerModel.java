/*
 * Holds one immutable snapshot of the version-banner settings: a kill-switch flag plus two minimum
 * OS numbers. It gives that snapshot value semantics, because equals and hashCode both use exactly
 * those three fields. Two models with equal fields therefore act as the same map key and compare
 * as unchanged.
 */
package app.banner2;

public final class UpdateVersionBannerModel {

    public final boolean killSwitchMode;
    public final int minimumSupportedOSApiLevel;
    public final int minimumSupportedOSVersionName;

    public UpdateVersionBannerModel(
            boolean killSwitchMode,
            int minimumSupportedOSApiLevel,
            int minimumSupportedOSVersionName) {
        this.killSwitchMode = killSwitchMode;
        this.minimumSupportedOSApiLevel = minimumSupportedOSApiLevel;
        this.minimumSupportedOSVersionName = minimumSupportedOSVersionName;
    }

    /** The soft kill switch is what shows the app-update banner, so it also means an update is available. */
    public final boolean isUpdateAvailable() {
        return killSwitchMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UpdateVersionBannerModel)) {
            return false;
        } else {
            UpdateVersionBannerModel model = (UpdateVersionBannerModel)other;

            // Fields are compared in declaration order, and the first mismatch returns false. The
            // version-name comparison decides the result only when the flag and the API level both
            // match.
            return this.killSwitchMode != model.killSwitchMode
                    ? false
                    : (this.minimumSupportedOSApiLevel != model.minimumSupportedOSApiLevel
                    ? false
                    : this.minimumSupportedOSVersionName == model.minimumSupportedOSVersionName);
        }
    }

    @Override
    public final int hashCode() {
        int killSwitchModeHash = Boolean.hashCode(this.killSwitchMode);
        int apiLevelHash = Integer.hashCode(this.minimumSupportedOSApiLevel);
        int osVersionNameHash = Integer.hashCode(this.minimumSupportedOSVersionName);

        // The hash is ((flag * 31) + apiLevel) * 31 + versionName, with int wraparound. For
        // example, true, 21 and 5 give (1231 * 31 + 21) * 31 + 5 = 1183647.
        return osVersionNameHash + (apiLevelHash + killSwitchModeHash * 31) * 31;
    }

    @Override
    public final String toString() {
        return "UpdateVersionBannerModel(killSwitchMode="
                + this.killSwitchMode
                + ", minimumSupportedOSApiLevel="
                + this.minimumSupportedOSApiLevel
                + ", minimumSupportedOSVersionName="
                + this.minimumSupportedOSVersionName
                + ")";
    }
}
