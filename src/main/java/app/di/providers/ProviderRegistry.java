/*
 * Holds one shared AppProviderFactory, created once at class initialization.
 */
package app.di.providers;

public abstract class ProviderRegistry {

    public static final AppProviderFactory factory = new AppProviderFactory(0);

}
