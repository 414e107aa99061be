package app.profile;

import app.inject.ContextProvider;
import app.inject.DependencyProvider;
import app.inject.InstanceHolder;
import app.inject.Provider2;

import app.account.AccountRepository;
import app.applink.prefs.PreferenceService;
import app.cameralist.controller.CameraListRepository;
import app.camera.banner.LoadingOverlayHelper;
import app.camerasettings.data.CameraSettingsRepository;
import app.input.InputRules;
import app.locale.StringProvider;
import app.snackbar.HomeSnackBarHelper;
import app.profile.base.NavigationDelegate;
import app.profile.generalinfo.ProfileGeneralInfoPresenter;
import app.profile.generalinfo.ProfileModificationController;
import app.profile.helper.ProfilePhoneHelper;
import connectivity.ConnectivityState;
import country.CountryRepository;
import territory2.TerritoryRepository;

import dalritor.applink.profile.datetimeformat.ProfileModificationDateTimeFragment;
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment;

/**
 * Builds one of two profile objects per call, chosen by which constructor ran. Field names do not
 * describe their contents. The casts in get() fix what each provider must supply for each kind.
 */
public final class ProfileFragmentFactory implements DependencyProvider {
    public final int kind;
    public final ContextProvider profileProvider;
    public final Provider2 configProvider;
    public final InstanceHolder fragmentProvider;
    public final Provider2 navigationProvider;
    public final Provider2 settingsProvider;
    public final Provider2 trackingProvider;
    public final Provider2 userProvider;
    public final Provider2 analyticsProvider;
    public final Provider2 sessionProvider;

    /**
     * Kind 1. The InstanceHolder is the fifth argument, after the navigation and settings
     * providers.
     */
    public ProfileFragmentFactory(ContextProvider contextProvider, Provider2 provider2, Provider2 provider22, Provider2 provider23, InstanceHolder instanceHolder, Provider2 provider24, Provider2 provider25, Provider2 provider26, Provider2 provider27) {
        this.kind = 1;
        this.profileProvider = contextProvider;
        this.userProvider = provider2;
        this.navigationProvider = provider22;
        this.settingsProvider = provider23;
        this.fragmentProvider = instanceHolder;
        this.trackingProvider = provider24;
        this.configProvider = provider25;
        this.sessionProvider = provider26;
        this.analyticsProvider = provider27;
    }

    /**
     * Kind 0. The InstanceHolder is the third argument. Swapping Provider2 arguments still
     * compiles and only fails as a ClassCastException in get().
     */
    public ProfileFragmentFactory(ContextProvider contextProvider, Provider2 provider2, InstanceHolder instanceHolder, Provider2 provider22, Provider2 provider23, Provider2 provider24, Provider2 provider25, Provider2 provider26, Provider2 provider27) {
        this.kind = 0;
        this.profileProvider = contextProvider;
        this.userProvider = provider2;
        this.fragmentProvider = instanceHolder;
        this.navigationProvider = provider22;
        this.settingsProvider = provider23;
        this.trackingProvider = provider24;
        this.configProvider = provider25;
        this.sessionProvider = provider26;
        this.analyticsProvider = provider27;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                AccountRepository accountRepository = (AccountRepository) this.profileProvider.get();
                LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.userProvider.get();
                // The fragment is read from the holder's field, not through get(). Whatever the
                // holder holds at call time, null included, is passed on.
                ProfileModificationDateTimeFragment profileModificationDateTimeFragment = (ProfileModificationDateTimeFragment) this.fragmentProvider.instance;
                NavigationDelegate navigationDelegate = (NavigationDelegate) this.navigationProvider.get();
                HomeSnackBarHelper homeSnackBarHelper = (HomeSnackBarHelper) this.settingsProvider.get();
                StringProvider stringProvider = (StringProvider) this.trackingProvider.get();
                CameraListRepository cameraListRepository = (CameraListRepository) this.configProvider.get();
                CameraSettingsRepository cameraSettingsRepository = (CameraSettingsRepository) this.sessionProvider.get();
                PreferenceService preferenceService = (PreferenceService) this.analyticsProvider.get();
                return new ProfileModificationDateTimeSaveHelper(accountRepository, loadingOverlayHelper, profileModificationDateTimeFragment, navigationDelegate, homeSnackBarHelper, stringProvider, cameraListRepository, cameraSettingsRepository, preferenceService);
            default:
                AccountRepository accountRepository2 = (AccountRepository) this.profileProvider.get();
                StringProvider stringProvider2 = (StringProvider) this.userProvider.get();
                NavigationDelegate navigationDelegate2 = (NavigationDelegate) this.navigationProvider.get();
                ProfileModificationController profileModificationController = (ProfileModificationController) this.settingsProvider.get();
                ProfileGeneralInformationsFragment profileGeneralInformationsFragment = (ProfileGeneralInformationsFragment) this.fragmentProvider.instance;
                LoadingOverlayHelper loadingOverlayHelper2 = (LoadingOverlayHelper) this.trackingProvider.get();
                // The phone helper and input rules are created here for each presenter, not
                // injected.
                ProfilePhoneHelper profilePhoneHelper = new ProfilePhoneHelper();
                InputRules inputRules = new InputRules(3);
                CountryRepository countryRepository = (CountryRepository) this.configProvider.get();
                TerritoryRepository territoryRepository = (TerritoryRepository) this.sessionProvider.get();
                ConnectivityState connectivityState = (ConnectivityState) this.analyticsProvider.get();
                return new ProfileGeneralInfoPresenter(accountRepository2, stringProvider2, navigationDelegate2, profileModificationController, profileGeneralInformationsFragment, loadingOverlayHelper2, profilePhoneHelper, inputRules, countryRepository, territoryRepository, connectivityState);
        }
    }
}
