package app.network;

import app.api.provider.ServerEndpointService;
import app.gallery.photodelete.GallerySelectionHelper;
import app.gallery.photodelete.PhotoDeleteHelper;

public final class ProviderFactory implements dagger.internal.Factory {
    // 0 builds a PingServerService, anything else a GallerySelectionHelper (the photo delete selection)
    public final int kind;
    public final dagger.internal.DelegateFactory dependency;
    public final dagger.internal.Provider valueProvider;

    /**
     * Argument order alone picks the kind: provider first gives 1 (GallerySelectionHelper), context
     * first gives 0 (PingServerService). Swapping the arguments changes what get() builds.
     */
    public ProviderFactory(dagger.internal.Provider provider, dagger.internal.DelegateFactory contextProvider) {
        this.kind = 1;
        this.valueProvider = provider;
        this.dependency = contextProvider;
    }

    public ProviderFactory(dagger.internal.DelegateFactory contextProvider, dagger.internal.Provider provider) {
        this.kind = 0;
        this.dependency = contextProvider;
        this.valueProvider = provider;
    }

    @Override
    public final Object get() {
        dagger.Lazy lazyDependency;
        switch (this.kind) {
            case 0:
                // Only valueProvider is resolved with get() on each call; dependency goes through
                // dagger.internal.DoubleCheck.a instead.
                lazyDependency = dagger.internal.DoubleCheck.lazy(this.dependency);
                return new PingServerService(lazyDependency, (ServerEndpointService) this.valueProvider.get());
            default:
                return new GallerySelectionHelper((PhotoDeleteHelper) this.valueProvider.get(), dagger.internal.DoubleCheck.lazy(this.dependency));
        }
    }
}
