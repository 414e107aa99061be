/*
 * Holds one shared w_2 that wraps ContentLambda.Default with a fixed key.
 */
package composeui;

import C0.w_2;

public abstract class DefaultContentHolder {

    public static final w_2 lambda = new w_2(319507985, ContentLambda.Default, false);
}
