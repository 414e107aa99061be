/*
 * Holds one shared AppProviderFactory, built with argument 10 at class initialization.
 */
package gallery;

import app.di.providers.AppProviderFactory;

public abstract class Defaults {
    public static final AppProviderFactory pool = new AppProviderFactory(10);
}
