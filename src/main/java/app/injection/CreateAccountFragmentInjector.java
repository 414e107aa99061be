/*
 * Wires one account-creation form. The constructor only sets up memoized providers, and the
 * presenter with its helpers is built the first time injection asks for it. On that build the
 * strings, director, loading overlay and connectivity state are each fetched once. The country
 * repository, the submit helper and the presenter then share those same objects.
 */
package app.injection;

import android.content.ComponentCallbacks;

import app.account.AccountRepository;
import app.api.provider.ApiProvider;
import app.callbacks2.ComponentCallbacksRegistrar;
import app.camera.banner.LoadingOverlayHelper;
import app.camera.banner.NoConnectivityBannerHelper;
import app.locale.StringProvider;
import app.onboarding.createaccount.CreateAccountPresenter;
import app.onboarding.createaccount.CreateAccountViewHelper;
import app.shared.misc.CountryListModelAssembler;
import applink.AppLinkHelpers;
import connectivity.ConnectivityState;
import country.CountryRepository;
import country.network.CountryNetworkService;
import dalritor.applink.onboarding.OnboardingActivity;
import dalritor.applink.onboarding.first_createaccount.CreateAccountFragment;
import onboarding.OnboardingDirector;
import validation.EmailValidator;

/**
 * Injector for one CreateAccountFragment (the onboarding's account form): builds the form's
 * presenter over the onboarding activity, its director and loading overlay, and the application's
 * bindings. The fragment keeps no reference to it: the presenter hooks itself onto the fragment
 * when it is built.
 */
public final class CreateAccountFragmentInjector implements ComponentCallbacksRegistrar {
    public final dagger.internal.Provider presenterProvider;

    public CreateAccountFragmentInjector(AppComponent component, OnboardingComponent module, CreateAccountFragment fragment) {
        // Wraps the given fragment as a binding so it can feed the banner's view provider; the
        // presenter's lambda captures the fragment directly instead.
        dagger.internal.InstanceFactory fragmentInstance = (dagger.internal.InstanceFactory) dagger.internal.InstanceFactory.create(fragment);
        // The no-connection banner over the form's banner view.
        dagger.internal.Provider banner = dagger.internal.DoubleCheck.provider(new connectivity.ServiceFactory(component.userSettingsProvider,
                dagger.internal.DoubleCheck.provider(new app.welcome.ProviderFactory(fragmentInstance, 24)), component.tokenProvider, 5));
        // DoubleCheck runs this lambda at most once and hands back the same presenter on every
        // later get(). Repeated injection through this injector therefore builds no second
        // presenter, submit helper or country repository.
        this.presenterProvider = dagger.internal.DoubleCheck.provider((dagger.internal.Provider) () -> {
            StringProvider strings = (StringProvider) component.userSettingsProvider.get();
            OnboardingDirector director = (OnboardingDirector) module.flowStateProvider.get();
            LoadingOverlayHelper loadingOverlay = (LoadingOverlayHelper) module.selectionProvider.get();
            ConnectivityState connectivity = (ConnectivityState) component.tokenProvider.get();
            // A new country repository per presenter build, over a network service on the
            // component's API provider and the same strings that the presenter receives.
            CountryRepository countries = new CountryRepository(
                    new CountryNetworkService((ApiProvider) component.apiProviderProvider.get()),
                    new CountryListModelAssembler(), strings);
            CreateAccountViewHelper submitHelper = new CreateAccountViewHelper(fragment,
                    (AccountRepository) component.routerHolder.get(), new EmailValidator(), strings, director,
                    loadingOverlay, connectivity);
            return new CreateAccountPresenter(fragment, (OnboardingActivity) module.activityHandle.get(), strings,
                    AppLinkHelpers.instance, loadingOverlay, countries, submitHelper, director, connectivity,
                    (NoConnectivityBannerHelper) banner.get());
        });
    }

    @Override
    public final void unregisterCallbacks(ComponentCallbacks instance) {
        CreateAccountFragment fragment = (CreateAccountFragment) instance;
        // Injecting only forces the presenter's build. The presenter is made over the fragment
        // given to the constructor, not over the instance passed here.
        presenterProvider.get();
    }
}
