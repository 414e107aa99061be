/*
 * Shares one AppProviderFactory, created with argument 7, through the static DEFAULT_LIMITER
 * field.
 */
package app.login;

import app.di.providers.AppProviderFactory;

public abstract class Defaults {
    public static final AppProviderFactory DEFAULT_LIMITER = new AppProviderFactory(7);
}
