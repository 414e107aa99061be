package boundary.rules;

/**
 * Boundary node rule: a node is on the boundary if the number of geometries it occurs in is odd.
 */
public final class Mod2BoundaryRule {

    public static final Mod2BoundaryRule INSTANCE = new Mod2BoundaryRule();
    public static final Mod2BoundaryRule DEFAULT = INSTANCE;

    /**
     * Java's % keeps the sign of the dividend, so negative odd values give -1 and never count as
     * odd.
     */
    public final boolean isOdd(int value) {
        return ((value % 2) == 1);
    }

    @Override
    public final String toString() {
        return "Mod2 Boundary Node Rule";
    }
}
