package app.toolbar;

import app.di.ProviderWrapperB;

/**
 * The map's line display controller (app.callbacks.FragmentProvider variant 3, same slots), under
 * the name the map screen's injector builds it by.
 */
public final class ToolbarFactory implements dagger.internal.Factory {
    private final app.callbacks.FragmentProvider factory;

    public ToolbarFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider strings, dagger.internal.DelegateFactory account, dagger.internal.Provider viewModel, dagger.internal.Provider infoHelper, dagger.internal.Provider formHelper, dagger.internal.Provider labelHelper, dagger.internal.Provider preferences, ProviderWrapperB dates) {
        this.factory = new app.callbacks.FragmentProvider(fragment, strings, account, viewModel, infoHelper, formHelper, labelHelper, preferences, dates);
    }

    @Override
    public final Object get() {
        return this.factory.get();
    }
}
