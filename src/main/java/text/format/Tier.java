/*
 * An enum of four values; its static block builds four EnumSets of them at class load.
 */
package text.format;

import java.util.EnumSet;

public enum Tier {
    X,
    Y,
    Z,
    M;

    Tier(){
    }

    static {
        EnumSet.of(X, Y);
        EnumSet.of(X, Y, Z);
        EnumSet.of(X, Y, M);
        EnumSet.of(X, Y, Z, M);
    }
}
