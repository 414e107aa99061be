/*
 * Immutable CameraAction value holding one boolean. Equality, hash and text are all derived from
 * that flag alone.
 */
package app.cameralist;


public final class MapMenuMoreBottomSheetState implements CameraAction {
    public final boolean shouldShow;

    public MapMenuMoreBottomSheetState(boolean shouldShow) {
        this.shouldShow = shouldShow;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof MapMenuMoreBottomSheetState)) {
            return false;
        }
        return this.shouldShow == ((MapMenuMoreBottomSheetState) obj).shouldShow;
    }

    public int hashCode() {
        return Boolean.hashCode(this.shouldShow);
    }

    public String toString() {
        return "MapMenuMoreBottomSheetState(shouldShow=" + this.shouldShow + ")";
    }
}
