package app.binding;

import admin.ProviderFactory;

/**
 * The name under which the scan screens' injectors build admin.ProviderFactory's objects (kind 8: the scan
 * screen's flash controller, from the fragment, the strings, the preview controller read lazily and the
 * permission controller). Each get() is the ProviderFactory's.
 */
public final class BindingFactory implements dagger.internal.Factory {
    public final ProviderFactory factory;

    public BindingFactory(dagger.internal.InstanceFactory fragment, dagger.internal.Provider strings, dagger.internal.Provider previewController,
            dagger.internal.Provider permissionController, int kind) {
        this.factory = new ProviderFactory(fragment, strings, previewController, permissionController, kind);
    }

    @Override
    public Object get() {
        return factory.get();
    }
}
