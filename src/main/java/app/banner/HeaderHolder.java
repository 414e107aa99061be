/*
 * At class load, creates the shared header ComposableLambda, wrapping ButtonLabel.instance under a
 * fixed integer key.
 */
package app.banner;

import app.compose.wrappers.ComposableLambda;

public abstract class HeaderHolder {
    public static final ComposableLambda header;

    static {
        ButtonLabel label = ButtonLabel.instance;
        header = new ComposableLambda(-881285086, label, false);
    }
}
