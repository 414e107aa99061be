/*
 * Dagger provider that builds a screen object from sixteen stored dependencies, in one of two
 * layouts. The constructor that is called fixes kind, and each shared field then holds a different
 * dependency per kind, as its two-part name says. get() reads every field in its branch and casts
 * each result to the type that branch expects. It hands them to LoginFragmentController for kind 0
 * or BuyFullHdPresenter for kind 1. A provider stored in a field must yield the type its kind
 * expects, or the cast in get() throws ClassCastException.
 */
package app.login;

import app.account.AccountRepository;
import app.api.provider.ApiClientFactory;
import app.api.provider.ServerEndpointService;
import app.applink.prefs.DeveloperPropertiesService;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.camera.banner.AlertDialogHelper;
import app.camera.banner.LoadingOverlayHelper;
import app.camera.banner.NoConnectionBanner;
import app.cameralist.controller.CameraListRepository;
import app.di.ProviderWrapperB;
import app.locale.StringProvider;
import app.navigation.NavigationCallback;
import app.profile.base.NavigationDelegate;
import app.profile.helper.ProfileCurrencyHelper;
import app.profile2.BuyFullHdDialogHelper;
import app.profile2.BuyFullHdPresenter;
import app.serial.IconSet;
import app.snackbar.HomeSnackBarHelper;
import app.welcome.ProviderFactory;

import connectivity.ConnectivityState;

import hd.repository.HdRepository;


import dalritor.applink.fullhd.BuyFullHdFragment;
import dalritor.applink.login.LoginFragment;

import subscription.storage.StorageSubscriptionsRepository;

// Kind 0 builds the login controller, kind 1 the Full HD purchase presenter.
public final class LoginFragmentFactory implements dagger.internal.Provider {
    /**
     * Set only by the constructors, to 0 or 1. get() sends 0 to the login branch and every other
     * value to the presenter branch.
     */
    public final int kind;
    /**
     * Both kinds cast its instance to BaseActivity.
     */
    public final dagger.internal.InstanceFactory activityInstance;
    /**
     * Yields the LoginFragment for kind 0 and the BuyFullHdFragment for kind 1.
     */
    public final dagger.internal.InstanceFactory fragmentInstance;
    /**
     * BufferHolder for kind 0, StringProvider for kind 1.
     */
    public final dagger.internal.Provider bufferHolderOrStringProvider;
    /**
     * Typed as DelegateFactory in both constructors: ApiClientFactory for kind 0,
     * AccountRepository for kind 1.
     */
    public final dagger.internal.DelegateFactory apiClientFactoryOrAccountRepository;
    /**
     * LoginNavigator for kind 0, HomeSnackBarHelper for kind 1.
     */
    public final dagger.internal.Provider loginNavigatorOrSnackBarHelper;
    /**
     * DeveloperPropertiesService for kind 0, NavigationDelegate for kind 1.
     */
    public final dagger.internal.Provider developerPropertiesOrNavigationDelegate;
    /**
     * LoadingOverlayHelper for kind 0, BuyFullHdDialogHelper for kind 1.
     */
    public final dagger.internal.Provider loadingOverlayOrFullHdDialogHelper;
    /**
     * IconSet for kind 0, HdRepository for kind 1.
     */
    public final dagger.internal.Provider iconSetOrHdRepository;
    /**
     * StringProvider for kind 0, ServerEndpointService for kind 1.
     */
    public final dagger.internal.Provider stringProviderOrEndpointService;
    /**
     * PreferenceService for kind 0, StorageSubscriptionsRepository for kind 1.
     */
    public final dagger.internal.Provider preferencesOrSubscriptionsRepository;
    /**
     * ServerEndpointService for kind 0, LoadingOverlayHelper for kind 1.
     */
    public final dagger.internal.Provider endpointServiceOrLoadingOverlay;
    /**
     * ConnectivityState for kind 0, CameraListRepository for kind 1.
     */
    public final dagger.internal.Provider connectivityOrCameraListRepository;
    /**
     * NoConnectionBanner for kind 0, PreferenceService for kind 1.
     */
    public final dagger.internal.Provider noConnectionBannerOrPreferences;
    /**
     * Typed as a plain Provider because kind 0 stores a ContextProvider here and kind 1 an
     * ProviderWrapperB.
     */
    public final dagger.internal.Provider accountRepositoryOrAlertDialogHelper;
    /**
     * Both kinds read it as LaunchDarklyServiceImpl.
     */
    public final dagger.internal.Provider launchDarklyService;
    /**
     * Both kinds read it as NavigationCallback.
     */
    public final ProviderFactory navigationCallbackFactory;

    /**
     * Kind 0 constructor. Its two DelegateFactory arguments come 11th and 12th: the
     * ApiClientFactory source, then the AccountRepository source. The 4th argument here is the
     * LoginNavigator provider.
     */
    public LoginFragmentFactory(dagger.internal.InstanceFactory activityInstance,
                                dagger.internal.InstanceFactory fragmentInstance,
                                dagger.internal.Provider bufferHolderOrStringProvider,
                                dagger.internal.Provider loginNavigatorOrSnackBarHelper,
                                dagger.internal.Provider developerPropertiesOrNavigationDelegate,
                                dagger.internal.Provider loadingOverlayOrFullHdDialogHelper,
                                dagger.internal.Provider iconSetOrHdRepository,
                                dagger.internal.Provider stringProviderOrEndpointService,
                                dagger.internal.Provider preferencesOrSubscriptionsRepository,
                                dagger.internal.Provider endpointServiceOrLoadingOverlay,
                                dagger.internal.DelegateFactory apiClientFactoryOrAccountRepository,
                                dagger.internal.DelegateFactory accountRepositoryOrAlertDialogHelper,
                                dagger.internal.Provider connectivityOrCameraListRepository,
                                dagger.internal.Provider noConnectionBannerOrPreferences,
                                dagger.internal.Provider launchDarklyService,
                                ProviderFactory navigationCallbackFactory) {
        // Marks this object for the login branch of get(), where every field is read under its
        // kind 0 meaning.
        this.kind = 0;
        this.activityInstance = activityInstance;
        this.fragmentInstance = fragmentInstance;
        this.bufferHolderOrStringProvider = bufferHolderOrStringProvider;
        this.loginNavigatorOrSnackBarHelper = loginNavigatorOrSnackBarHelper;
        this.developerPropertiesOrNavigationDelegate = developerPropertiesOrNavigationDelegate;
        this.loadingOverlayOrFullHdDialogHelper = loadingOverlayOrFullHdDialogHelper;
        this.iconSetOrHdRepository = iconSetOrHdRepository;
        this.stringProviderOrEndpointService = stringProviderOrEndpointService;
        this.preferencesOrSubscriptionsRepository = preferencesOrSubscriptionsRepository;
        this.endpointServiceOrLoadingOverlay = endpointServiceOrLoadingOverlay;
        this.apiClientFactoryOrAccountRepository = apiClientFactoryOrAccountRepository;
        // Stored in a plain Provider field. The kind 0 branch of get() casts it back to
        // DelegateFactory, which holds because this constructor accepts only that type.
        this.accountRepositoryOrAlertDialogHelper = accountRepositoryOrAlertDialogHelper;
        this.connectivityOrCameraListRepository = connectivityOrCameraListRepository;
        this.noConnectionBannerOrPreferences = noConnectionBannerOrPreferences;
        this.launchDarklyService = launchDarklyService;
        this.navigationCallbackFactory = navigationCallbackFactory;
    }

    /**
     * Kind 1 constructor. Here the DelegateFactory comes 4th and feeds AccountRepository, and the
     * 14th argument is a ProviderWrapperB for the AlertDialogHelper. Argument positions therefore
     * differ from the kind 0 constructor, and callers must follow this order.
     */
    public LoginFragmentFactory(dagger.internal.InstanceFactory activityInstance,
                                dagger.internal.InstanceFactory fragmentInstance,
                                dagger.internal.Provider bufferHolderOrStringProvider,
                                dagger.internal.DelegateFactory apiClientFactoryOrAccountRepository,
                                dagger.internal.Provider loginNavigatorOrSnackBarHelper,
                                dagger.internal.Provider developerPropertiesOrNavigationDelegate,
                                dagger.internal.Provider loadingOverlayOrFullHdDialogHelper,
                                dagger.internal.Provider iconSetOrHdRepository,
                                dagger.internal.Provider stringProviderOrEndpointService,
                                dagger.internal.Provider preferencesOrSubscriptionsRepository,
                                dagger.internal.Provider endpointServiceOrLoadingOverlay,
                                dagger.internal.Provider connectivityOrCameraListRepository,
                                dagger.internal.Provider noConnectionBannerOrPreferences,
                                ProviderWrapperB accountRepositoryOrAlertDialogHelper,
                                dagger.internal.Provider launchDarklyService,
                                ProviderFactory navigationCallbackFactory) {
        // Marks this object for the presenter branch of get(), where every field is read under its
        // kind 1 meaning.
        this.kind = 1;
        this.activityInstance = activityInstance;
        this.fragmentInstance = fragmentInstance;
        this.bufferHolderOrStringProvider = bufferHolderOrStringProvider;
        this.apiClientFactoryOrAccountRepository = apiClientFactoryOrAccountRepository;
        this.loginNavigatorOrSnackBarHelper = loginNavigatorOrSnackBarHelper;
        this.developerPropertiesOrNavigationDelegate = developerPropertiesOrNavigationDelegate;
        this.loadingOverlayOrFullHdDialogHelper = loadingOverlayOrFullHdDialogHelper;
        this.iconSetOrHdRepository = iconSetOrHdRepository;
        this.stringProviderOrEndpointService = stringProviderOrEndpointService;
        this.preferencesOrSubscriptionsRepository = preferencesOrSubscriptionsRepository;
        this.endpointServiceOrLoadingOverlay = endpointServiceOrLoadingOverlay;
        this.connectivityOrCameraListRepository = connectivityOrCameraListRepository;
        this.noConnectionBannerOrPreferences = noConnectionBannerOrPreferences;
        this.accountRepositoryOrAlertDialogHelper = accountRepositoryOrAlertDialogHelper;
        this.launchDarklyService = launchDarklyService;
        this.navigationCallbackFactory = navigationCallbackFactory;
    }

    /**
     * Each call asks every provider in the chosen branch once and builds a new controller or
     * presenter. Whether the dependencies are shared between calls is up to the providers
     * themselves.
     */
    @Override
    public final Object get() {
        switch (this.kind) {
            case 0: {
                BaseActivity baseActivity = (BaseActivity) this.activityInstance.get();
                LoginFragment loginFragment = (LoginFragment) this.fragmentInstance.get();
                BufferHolder bufferHolder = (BufferHolder) this.bufferHolderOrStringProvider.get();
                LoginNavigator loginNavigator = (LoginNavigator) this.loginNavigatorOrSnackBarHelper.get();
                DeveloperPropertiesService developerPropertiesService =
                        (DeveloperPropertiesService) this.developerPropertiesOrNavigationDelegate.get();
                LoadingOverlayHelper loadingOverlayHelper =
                        (LoadingOverlayHelper) this.loadingOverlayOrFullHdDialogHelper.get();
                IconSet iconSet = (IconSet) this.iconSetOrHdRepository.get();
                StringProvider stringProvider = (StringProvider) this.stringProviderOrEndpointService.get();
                PreferenceService preferenceService =
                        (PreferenceService) this.preferencesOrSubscriptionsRepository.get();
                ServerEndpointService serverEndpointService =
                        (ServerEndpointService) this.endpointServiceOrLoadingOverlay.get();
                ApiClientFactory apiClientFactory =
                        (ApiClientFactory) this.apiClientFactoryOrAccountRepository.get();
                AccountRepository accountRepository =
                        (AccountRepository) ((dagger.internal.DelegateFactory) this.accountRepositoryOrAlertDialogHelper).get();
                ConnectivityState connectivityState =
                        (ConnectivityState) this.connectivityOrCameraListRepository.get();
                NoConnectionBanner noConnectionBanner =
                        (NoConnectionBanner) this.noConnectionBannerOrPreferences.get();
                LaunchDarklyServiceImpl launchDarklyService = (LaunchDarklyServiceImpl) this.launchDarklyService.get();
                NavigationCallback navigationCallback = (NavigationCallback) this.navigationCallbackFactory.get();
                // Sixteen values go to LoginFragmentController: every field read above, with
                // nothing created here.
                return new LoginFragmentController(baseActivity, loginFragment, bufferHolder, loginNavigator, developerPropertiesService, loadingOverlayHelper, iconSet, stringProvider, preferenceService, serverEndpointService, apiClientFactory, accountRepository, connectivityState, noConnectionBanner, launchDarklyService, navigationCallback);
            }
            default: {
                // Kind 1 reads the same fields as kind 0 but casts each one to the presenter-side
                // type that its second name gives.
                BaseActivity baseActivity2 = (BaseActivity) this.activityInstance.get();
                BuyFullHdFragment buyFullHdFragment = (BuyFullHdFragment) this.fragmentInstance.get();
                StringProvider stringProvider2 = (StringProvider) this.bufferHolderOrStringProvider.get();
                AccountRepository accountRepository2 =
                        (AccountRepository) this.apiClientFactoryOrAccountRepository.get();
                HomeSnackBarHelper homeSnackBarHelper = (HomeSnackBarHelper) this.loginNavigatorOrSnackBarHelper.get();
                // The only dependency made here instead of fetched: a new ProfileCurrencyHelper
                // for each presenter built, placed sixth among the arguments.
                ProfileCurrencyHelper profileCurrencyHelper = new ProfileCurrencyHelper();
                NavigationDelegate navigationDelegate =
                        (NavigationDelegate) this.developerPropertiesOrNavigationDelegate.get();
                BuyFullHdDialogHelper buyFullHdDialogHelper =
                        (BuyFullHdDialogHelper) this.loadingOverlayOrFullHdDialogHelper.get();
                HdRepository hdRepository = (HdRepository) this.iconSetOrHdRepository.get();
                ServerEndpointService serverEndpointService2 =
                        (ServerEndpointService) this.stringProviderOrEndpointService.get();
                StorageSubscriptionsRepository storageSubscriptionsRepository =
                        (StorageSubscriptionsRepository) this.preferencesOrSubscriptionsRepository.get();
                LoadingOverlayHelper loadingOverlayHelper2 =
                        (LoadingOverlayHelper) this.endpointServiceOrLoadingOverlay.get();
                CameraListRepository cameraListRepository =
                        (CameraListRepository) this.connectivityOrCameraListRepository.get();
                PreferenceService preferenceService2 = (PreferenceService) this.noConnectionBannerOrPreferences.get();
                // Valid only for kind 1, whose constructor stores an ProviderWrapperB
                // here.
                AlertDialogHelper alertDialogHelper =
                        (AlertDialogHelper) ((ProviderWrapperB) this.accountRepositoryOrAlertDialogHelper).get();
                LaunchDarklyServiceImpl launchDarklyService2 = (LaunchDarklyServiceImpl) this.launchDarklyService.get();
                NavigationCallback navigationCallback2 = (NavigationCallback) this.navigationCallbackFactory.get();
                // Seventeen values in total: all sixteen fields read above plus the new
                // ProfileCurrencyHelper.
                return new BuyFullHdPresenter(baseActivity2, buyFullHdFragment, stringProvider2, accountRepository2, homeSnackBarHelper, profileCurrencyHelper, navigationDelegate, buyFullHdDialogHelper, hdRepository, serverEndpointService2, storageSubscriptionsRepository, loadingOverlayHelper2, cameraListRepository, preferenceService2, alertDialogHelper, launchDarklyService2, navigationCallback2);
            }
        }
    }
}
