package app.factories;

import inject.ContextProvider;
import inject.DoubleCheck;
import inject.Provider;
import inject.Provider2;

import lazy.ControllerProvider;

import app.api.provider.ApiClientFactory;
import app.api.provider.ApiProvider;
import app.api.provider.ServerEndpointService;
import app.applink.prefs.PreferenceService;
import app.di.AuthenticationInterceptor;
import app.json.MoshiConverter;
import app.network.RefreshTokenNetworkService;

/**
 * The two constructors without a type parameter fix it at 0 or 1. Type 2 and the default branch
 * are reachable only through the first constructor, which takes the type explicitly.
 */
public final class UseCaseFactory implements Provider {
    public final Provider2 secondSource;
    public final ContextProvider firstSource;
    public final Provider2 thirdSource;
    public final int type;

    public UseCaseFactory(Provider2 secondSource, ContextProvider firstSource, Provider2 thirdSource, int type) {
        this.type = type;
        this.secondSource = secondSource;
        this.firstSource = firstSource;
        this.thirdSource = thirdSource;
    }

    public UseCaseFactory(ContextProvider firstSource, Provider2 secondSource, Provider2 thirdSource) {
        this.type = 0;
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
    }

    public UseCaseFactory(Provider2 secondSource, Provider2 thirdSource, ContextProvider firstSource) {
        this.type = 1;
        this.secondSource = secondSource;
        this.thirdSource = thirdSource;
        this.firstSource = firstSource;
    }

    /**
     * DoubleCheck.wrap gives the built object a wrapper instead of fetching from the source here.
     * Type 0 fetches nothing now. Types 1 and 2 wrap only firstSource and fetch the other two
     * immediately. The default branch fetches all three.
     */
    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                ControllerProvider provider1 = DoubleCheck.wrap(this.firstSource);
                ControllerProvider provider2 = DoubleCheck.wrap(this.secondSource);
                ControllerProvider provider3 = DoubleCheck.wrap(this.thirdSource);
                return new PhotoViewerTransitionAnimationController(provider1, provider2, provider3);

            case 1:
                PreferenceService prefs = (PreferenceService) this.secondSource.get();
                RefreshTokenNetworkService net = (RefreshTokenNetworkService) this.thirdSource.get();
                ControllerProvider provider4 = DoubleCheck.wrap(this.firstSource);

                return new AuthenticationInterceptor(prefs, net, provider4);

            case 2:
                MoshiConverter moshi = (MoshiConverter) this.secondSource.get();
                ControllerProvider provider5 = DoubleCheck.wrap(this.firstSource);
                ServerEndpointService endpointService = (ServerEndpointService) this.thirdSource.get();

                return new RefreshTokenNetworkService(moshi, provider5, endpointService);

            // Any type other than 0, 1 or 2 builds an ApiProvider.
            default:
                ServerEndpointService endpoint = (ServerEndpointService) this.secondSource.get();
                ApiClientFactory clientFactory = (ApiClientFactory) this.firstSource.get();
                MoshiConverter converter = (MoshiConverter) this.thirdSource.get();

                return new ApiProvider(endpoint, clientFactory, converter);
        }
    }
}
