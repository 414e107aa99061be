package app.network;

import app.api.provider.ServerEndpointService;
import app.gallery.photodelete.PhotoDeleteController;
import app.gallery.photodelete.PhotoDeleteHelper;

public final class ProviderFactory implements R8.c_2 {
    // 0 builds a PingServerService, anything else a PhotoDeleteController
    public final int kind;
    public final R8.a_2 dependency;
    public final R8.e_2 valueProvider;

    /**
     * Argument order alone picks the kind: provider first gives 1 (PhotoDeleteController), context
     * first gives 0 (PingServerService). Swapping the arguments changes what get() builds.
     */
    public ProviderFactory(R8.e_2 provider, R8.a_2 contextProvider) {
        this.kind = 1;
        this.valueProvider = provider;
        this.dependency = contextProvider;
    }

    public ProviderFactory(R8.a_2 contextProvider, R8.e_2 provider) {
        this.kind = 0;
        this.dependency = contextProvider;
        this.valueProvider = provider;
    }

    @Override
    public final Object get() {
        O8.a_2 lazyDependency;
        switch (this.kind) {
            case 0:
                // Only valueProvider is resolved with get() on each call; dependency goes through
                // R8.b_2.a instead.
                lazyDependency = R8.b_2.a(this.dependency);
                return new PingServerService(lazyDependency, (ServerEndpointService) this.valueProvider.get());
            default:
                return new PhotoDeleteController((PhotoDeleteHelper) this.valueProvider.get(), R8.b_2.a(this.dependency));
        }
    }
}
