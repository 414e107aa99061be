package app.geometry2;

/**
 * Exists only for its static block and holds no state.
 */
public final class TypeHolder {
    static {
        // Reading the values forces the enum to be initialized.
        GeometryType[] values = GeometryType.values();
    }
}
