package util;

/**
 * Hash-code steps of the generated equals/hashCode pairs.
 */
public final class HashHelpers {
    private HashHelpers() {
    }

    /**
     * Adds an int field to a running hash and multiplies the sum: (value + hash) * multiplier.
     */
    public static int combine(int value, int hash, int multiplier) {
        return (Integer.hashCode(value) + hash) * multiplier;
    }
}
