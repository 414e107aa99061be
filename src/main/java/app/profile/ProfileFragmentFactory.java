/*
 * Dagger provider that builds one of two profile-screen objects, chosen by the kind each
 * constructor sets. The constructor with the InstanceFactory third gives kind 0 and a
 * ProfileModificationDateTimeSaveHelper; the one with it fifth gives kind 1 and a
 * ProfileGeneralInfoPresenter. The nine provider fields are shared by both kinds, but most carry a
 * different type in each kind, so their names do not describe their contents. On each get() call,
 * every stored provider is asked for a value and the result is passed to the constructor of the
 * chosen class.
 */
package app.profile;

import dagger.internal.DelegateFactory;
import app.account.AccountRepository;
import app.applink.prefs.PreferenceService;
import app.cameralist.controller.CameraListRepository;
import app.camera.banner.LoadingOverlayHelper;
import app.camerasettings.data.CameraSettingsRepository;
import applink.AppLinkHelpers;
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

public final class ProfileFragmentFactory implements dagger.internal.Provider {
    /**
     * Either 0 or 1, fixed by the constructor; get() sends 0 to its first branch and every other
     * value to default.
     */
    public final int kind;
    /**
     * Gives an AccountRepository in both kinds and is the only field with one meaning across them.
     */
    public final DelegateFactory profileProvider;
    public final dagger.internal.Provider configProvider;
    /**
     * Holds the fragment being built: ProfileModificationDateTimeFragment for kind 0 and
     * ProfileGeneralInformationsFragment for kind 1.
     */
    public final dagger.internal.InstanceFactory fragmentProvider;
    public final dagger.internal.Provider navigationProvider;
    public final dagger.internal.Provider settingsProvider;
    public final dagger.internal.Provider trackingProvider;
    /**
     * Yields LoadingOverlayHelper in kind 0 but StringProvider in kind 1; trackingProvider holds
     * the same two types with the kinds swapped.
     */
    public final dagger.internal.Provider userProvider;
    public final dagger.internal.Provider analyticsProvider;
    public final dagger.internal.Provider sessionProvider;

    /**
     * Kind 1. The fragment's InstanceFactory is the fifth argument, after the navigation and settings
     * providers.
     */
    public ProfileFragmentFactory(DelegateFactory contextProvider, dagger.internal.Provider provider2, dagger.internal.Provider provider22, dagger.internal.Provider provider23, dagger.internal.InstanceFactory instanceHolder, dagger.internal.Provider provider24, dagger.internal.Provider provider25, dagger.internal.Provider provider26, dagger.internal.Provider provider27) {
        // Argument order fills navigation, settings, fragment, tracking, config, session,
        // analytics, which are read in get() as NavigationDelegate, ProfileModificationController,
        // the fragment, LoadingOverlayHelper, CountryRepository, TerritoryRepository and
        // ConnectivityState.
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
     * Kind 0. The fragment's InstanceFactory is the third argument. Swapping dagger.internal.Provider arguments still
     * compiles and only fails as a ClassCastException in get().
     */
    public ProfileFragmentFactory(DelegateFactory contextProvider, dagger.internal.Provider provider2, dagger.internal.InstanceFactory instanceHolder, dagger.internal.Provider provider22, dagger.internal.Provider provider23, dagger.internal.Provider provider24, dagger.internal.Provider provider25, dagger.internal.Provider provider26, dagger.internal.Provider provider27) {
        // Fields are read in kind 0 as LoadingOverlayHelper, the fragment, NavigationDelegate,
        // HomeSnackBarHelper, StringProvider, CameraListRepository, CameraSettingsRepository and
        // PreferenceService, in this argument order after the AccountRepository.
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
                ProfileModificationDateTimeFragment profileModificationDateTimeFragment = (ProfileModificationDateTimeFragment) this.fragmentProvider.get();
                NavigationDelegate navigationDelegate = (NavigationDelegate) this.navigationProvider.get();
                HomeSnackBarHelper homeSnackBarHelper = (HomeSnackBarHelper) this.settingsProvider.get();
                StringProvider stringProvider = (StringProvider) this.trackingProvider.get();
                CameraListRepository cameraListRepository = (CameraListRepository) this.configProvider.get();
                CameraSettingsRepository cameraSettingsRepository = (CameraSettingsRepository) this.sessionProvider.get();
                PreferenceService preferenceService = (PreferenceService) this.analyticsProvider.get();
                // The nine values go to the constructor in the order they were read.
                return new ProfileModificationDateTimeSaveHelper(accountRepository, loadingOverlayHelper, profileModificationDateTimeFragment, navigationDelegate, homeSnackBarHelper, stringProvider, cameraListRepository, cameraSettingsRepository, preferenceService);
            default:
                AccountRepository accountRepository2 = (AccountRepository) this.profileProvider.get();
                StringProvider stringProvider2 = (StringProvider) this.userProvider.get();
                NavigationDelegate navigationDelegate2 = (NavigationDelegate) this.navigationProvider.get();
                ProfileModificationController profileModificationController = (ProfileModificationController) this.settingsProvider.get();
                ProfileGeneralInformationsFragment profileGeneralInformationsFragment = (ProfileGeneralInformationsFragment) this.fragmentProvider.get();
                LoadingOverlayHelper loadingOverlayHelper2 = (LoadingOverlayHelper) this.trackingProvider.get();
                // Created directly rather than from a provider, so each get() gives the presenter
                // a new ProfilePhoneHelper.
                ProfilePhoneHelper profilePhoneHelper = new ProfilePhoneHelper();
                // Also built fresh on each call and passed as the seventh and eighth constructor
                // arguments together with the phone helper.
                AppLinkHelpers inputRules = new AppLinkHelpers(3);
                CountryRepository countryRepository = (CountryRepository) this.configProvider.get();
                TerritoryRepository territoryRepository = (TerritoryRepository) this.sessionProvider.get();
                ConnectivityState connectivityState = (ConnectivityState) this.analyticsProvider.get();
                return new ProfileGeneralInfoPresenter(accountRepository2, stringProvider2, navigationDelegate2, profileModificationController, profileGeneralInformationsFragment, loadingOverlayHelper2, profilePhoneHelper, inputRules, countryRepository, territoryRepository, connectivityState);
        }
    }
}
