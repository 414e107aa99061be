package app.map.advanced;

import app.di.ProviderWrapperB;

/**
 * The map's shape display controller (app.camera.settings.FragmentProviders kind 1, same slots),
 * under the name the map screen's injector builds it by.
 */
public final class MenuFactory implements dagger.internal.Factory {
    private final app.camera.settings.FragmentProviders factory;

    public MenuFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider strings, dagger.internal.DelegateFactory account, dagger.internal.Provider viewModel, dagger.internal.Provider infoHelper, dagger.internal.Provider formHelper, dagger.internal.Provider labelHelper, dagger.internal.Provider preferences, ProviderWrapperB dates, dagger.internal.Provider layers) {
        this.factory = new app.camera.settings.FragmentProviders(fragment, strings, account, viewModel, infoHelper, formHelper, labelHelper, preferences, dates, layers);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
