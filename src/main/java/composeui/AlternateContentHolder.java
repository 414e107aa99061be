/*
 * Holds one shared w_2 that wraps ContentLambda.Alternate with a fixed key.
 */
package composeui;

import C0.w_2;

public abstract class AlternateContentHolder {

    public static final w_2 lambda = new w_2(-1878475355, ContentLambda.Alternate, false);
}
