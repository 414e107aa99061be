/*
 * Holds one shared ComposableLambda, built once at class load around PlaceholderItem.INSTANCE.
 */
package app.calendar2;

import app.compose.wrappers.ComposableLambda;

public abstract class ComposableSingletons {
    public static final ComposableLambda contentLambda = new ComposableLambda(-2024778094,  PlaceholderItem.INSTANCE, false);
}
