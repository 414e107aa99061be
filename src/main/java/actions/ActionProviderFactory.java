package actions;

import android.app.Application;

import app.applink.prefs.ApplicationVersionProvider;

/**
 * Builds the app version's provider over the application (the about screen's injector reads it).
 * Each get() builds a new one.
 */
public final class ActionProviderFactory implements dagger.internal.Factory<Object> {
    public final dagger.internal.Provider application;

    public ActionProviderFactory(dagger.internal.Provider application) {
        this.application = application;
    }

    @Override
    public Object get() {
        return new ApplicationVersionProvider((Application) application.get());
    }
}
