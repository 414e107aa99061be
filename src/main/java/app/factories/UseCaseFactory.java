/*
 * Dagger provider that builds one of four objects from three sources, chosen by type. Type 0
 * builds a PhotoViewerTransitionAnimationController, type 1 an AuthenticationInterceptor and type
 * 2 a RefreshTokenNetworkService, and any other type builds an ApiProvider. Three constructors
 * take the same sources in different parameter orders: two fix the type and one takes it
 * explicitly. Each get call returns a new object.
 */
package app.factories;

import dagger.internal.DelegateFactory;

import app.api.provider.ApiClientFactory;
import app.api.provider.ApiProvider;
import app.api.provider.ServerEndpointService;
import app.applink.prefs.PreferenceService;
import app.di.AuthenticationInterceptor;
import app.json.MoshiConverter;
import app.network.RefreshTokenNetworkService;

public final class UseCaseFactory implements dagger.internal.Provider {
    public final dagger.internal.Provider secondSource;
    /**
     * Types 0 to 2 only wrap it, so they can run before its delegate is set; the default branch
     * calls get on it and needs the delegate in place.
     */
    public final DelegateFactory firstSource;
    public final dagger.internal.Provider thirdSource;
    public final int type;

    /**
     * Only this constructor can select type 2 or the default branch.
     */
    public UseCaseFactory(dagger.internal.Provider secondSource, DelegateFactory firstSource, dagger.internal.Provider thirdSource, int type) {
        this.type = type;
        this.secondSource = secondSource;
        this.firstSource = firstSource;
        this.thirdSource = thirdSource;
    }

    /**
     * Putting the DelegateFactory first selects this overload and type 0; putting it last selects
     * the next overload and type 1.
     */
    public UseCaseFactory(DelegateFactory firstSource, dagger.internal.Provider secondSource, dagger.internal.Provider thirdSource) {
        this.type = 0;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    public UseCaseFactory(dagger.internal.Provider secondSource, dagger.internal.Provider thirdSource, DelegateFactory firstSource) {
        this.type = 1;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.firstSource = firstSource;
    }

    /**
     * DoubleCheck.lazy gives the built object a wrapper instead of fetching from the source here.
     * Type 0 fetches nothing now. Types 1 and 2 wrap only firstSource and fetch the other two
     * immediately. The default branch fetches all three.
     */
    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                // Three separate lazy wrappers, each resolving its own source on first use and
                // keeping that value.
                dagger.Lazy provider1 = dagger.internal.DoubleCheck.lazy(this.firstSource);
                dagger.Lazy provider2 = dagger.internal.DoubleCheck.lazy(this.secondSource);
                dagger.Lazy provider3 = dagger.internal.DoubleCheck.lazy(this.thirdSource);
                return new PhotoViewerTransitionAnimationController(provider1, provider2, provider3);

            case 1:
                // secondSource is read as a PreferenceService here, but as a MoshiConverter in
                // type 2 and as a ServerEndpointService in the default branch.
                PreferenceService prefs = (PreferenceService) this.secondSource.get();
                RefreshTokenNetworkService net = (RefreshTokenNetworkService) this.thirdSource.get();
                dagger.Lazy provider4 = dagger.internal.DoubleCheck.lazy(this.firstSource);

                return new AuthenticationInterceptor(prefs, net, provider4);

            case 2:
                MoshiConverter moshi = (MoshiConverter) this.secondSource.get();
                dagger.Lazy provider5 = dagger.internal.DoubleCheck.lazy(this.firstSource);
                // thirdSource is a ServerEndpointService here but a RefreshTokenNetworkService in
                // type 1, so its expected class also changes with type.
                ServerEndpointService endpointService = (ServerEndpointService) this.thirdSource.get();

                return new RefreshTokenNetworkService(moshi, provider5, endpointService);

            default:
                ServerEndpointService endpoint = (ServerEndpointService) this.secondSource.get();
                // firstSource is resolved immediately here, unlike in every other branch.
                ApiClientFactory clientFactory = (ApiClientFactory) this.firstSource.get();
                MoshiConverter converter = (MoshiConverter) this.thirdSource.get();

                return new ApiProvider(endpoint, clientFactory, converter);
        }
    }
}
