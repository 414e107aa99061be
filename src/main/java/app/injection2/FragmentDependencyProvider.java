/*
 * Builds one of nine objects for Dagger on demand, choosing the object by index. A constructor
 * fills five provider fields, and get() reads index, pulls the needed inputs from those fields and
 * casts each one to the type that the chosen object's constructor expects. What a field yields
 * therefore depends on the index: fragmentProvider gives a fragment for indexes 0 to 6, an
 * Application for 7 and a BaseActivity otherwise. Nothing is cached here. Every get() call queries
 * the providers again and builds a new object, so any sharing comes from the providers passed in.
 */
package app.injection2;

import dagger.internal.Factory;

import app.account.AccountRepository;
import app.applink.prefs.DeveloperPropertiesService;
import app.applink.prefs.PreferenceService;
import app.base.BaseActivity;
import app.camera.banner.LoadingOverlayHelper;
import app.locale.StringProvider;
import app.mobilecloud.MobileCloudServiceImpl;
import app.notification2.NotificationBuilder;
import app.photo.save.PhotoViewerMenuVisibilityHelper;
import app.photoviewer3.PhotoViewerPresenter;
import app.photoviewer3.PhotoViewerState;
import app.profile.base.NavigationDelegate;
import app.profile.generalinfo.ProfileAddressCountryHelper;
import app.profile.generalinfo.ProfileAddressTerritoryHelper;
import app.profile.generalinfo.ProfileGeneralInfoPresenter;
import app.profile.communications.ProfileModificationCommunicationsViewModel;
import app.profile.name.ProfileNameSaveHelper;
import app.profile.name.ProfileNameScreen;
import app.profile.password.ProfileModificationPasswordSaveHelper;
import app.profile.password.ProfileModificationPasswordUiPresenter;
import country.CountryRepository;
import profile.language.ProfileModificationLanguagePresenter;
import profile.language.ProfileModificationLanguageSaveHelper;
import profile.measurementunit.MeasurementUnitPresenter;
import profile.measurementunit.ProfileModificationMeasurementUnitSaveHelper;
import applink.AppLinkHelpers;

import app.photoviewer.fullscreen.PhotoViewerFullscreenController;

import dalritor.applink.profile.address.ProfileModificationAddressFragment;
import dalritor.applink.profile.communications.ProfileModificationCommunicationsFragment;
import dalritor.applink.profile.generalinformations.ProfileGeneralInformationsFragment;
import dalritor.applink.profile.language.ProfileModificationLanguageFragment;
import dalritor.applink.profile.measurementunit.ProfileModificationMeasurementUnitFragment;
import dalritor.applink.profile.name.ProfileModificationNameFragment;
import dalritor.applink.profile.password.ProfileModificationPasswordFragment;

import android.app.Application;

public final class FragmentDependencyProvider implements dagger.internal.Provider {
    // Selects which dependency get() builds.
    public final int index;
    /**
     * This is the only field declared as Factory, and the constructors tell it apart from the
     * InstanceFactory by type, so its position is what separates the overloads. It supplies an
     * AccountRepository in every branch except the default one, where it is wrapped lazily.
     */
    public final Factory firstProvider;
    /**
     * Its meaning changes with index: an AddressModificationController for 0, a StringProvider for
     * 1 and 3 to 6, a ProfileGeneralInfoPresenter for 2, a NotificationBuilder for 7 and a
     * PhotoViewerState otherwise.
     */
    public final dagger.internal.Provider secondProvider;
    /**
     * Yields a CountryRepository for 0 and 2, a NavigationDelegate for 1 and 3 to 6, a
     * PreferenceService for 7 and a PhotoViewerMenuVisibilityHelper otherwise.
     */
    public final dagger.internal.Provider thirdProvider;
    /**
     * Dagger's InstanceFactory returns the one object it was created with, so every object built
     * by get() receives the same fragment, activity or application.
     */
    public final dagger.internal.InstanceFactory fragmentProvider;
    /**
     * Supplies each object's specific collaborator, such as the save helper for indexes 3 to 6.
     * For index 0 it supplies a ProfileModificationAddressPresenter, the type that
     * ProfileDependencyProvider builds at its index 1.
     */
    public final dagger.internal.Provider fourthProvider;

    /**
     * The caller supplies the index. This and the next constructor differ only in parameter order,
     * and overloads are chosen by static argument types. Swapping two dagger.internal.Provider arguments
     * therefore compiles, and get() then casts the wrong value.
     */
    public FragmentDependencyProvider(Factory firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, dagger.internal.InstanceFactory fragmentProvider, int index) {
        this.index = index;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fragmentProvider = fragmentProvider;
    }

    /**
     * Only the parameter order differs from the first constructor, and the caller still chooses
     * the index.
     */
    public FragmentDependencyProvider(dagger.internal.InstanceFactory fragmentProvider, dagger.internal.Provider secondProvider, Factory firstProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, int index) {
        this.index = index;
        this.fragmentProvider = fragmentProvider;
        this.secondProvider = secondProvider;
        this.firstProvider = firstProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Fixes index at 1, so get() builds a ProfileModificationCommunicationsViewModel. With no
     * index parameter, this constructor and the next two are told apart only by where the Factory
     * and InstanceFactory sit.
     */
    public FragmentDependencyProvider(Factory firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.InstanceFactory fragmentProvider, dagger.internal.Provider fourthProvider) {
        this.index = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fragmentProvider = fragmentProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Fixes index at 8, which no case names, so get() takes the default branch and builds a
     * PhotoViewerFullscreenController. Here the InstanceFactory must hold a BaseActivity.
     */
    public FragmentDependencyProvider(dagger.internal.InstanceFactory fragmentProvider, Factory firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider) {
        this.index = 8;
        this.fragmentProvider = fragmentProvider;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    /**
     * Fixes index at 7 for MobileCloudServiceImpl, so the InstanceFactory must hold the
     * Application and thirdProvider a PreferenceService.
     */
    public FragmentDependencyProvider(dagger.internal.InstanceFactory fragmentProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, Factory firstProvider) {
        this.index = 7;
        this.fragmentProvider = fragmentProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.firstProvider = firstProvider;
    }

    @Override
    public final Object get() {
        // Each case calls get() on the providers it needs in the order written, then passes the
        // results in its constructor's own order. A provider of the wrong type shows up here as a
        // ClassCastException, not when this object is created. Any index outside 0 to 7 falls to
        // the default branch.
        switch (this.index) {
            case 0:
                {
                    ProfileModificationAddressFragment fragment = (ProfileModificationAddressFragment) this.fragmentProvider.get();
                    // Index 0 takes this controller and also, from fourthProvider, an address
                    // presenter whose own constructor takes an AddressModificationController.
                    // Whether both are one instance depends on how the providers are scoped.
                    AddressModificationController controller = (AddressModificationController) this.secondProvider.get();
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    CountryRepository countryRepository = (CountryRepository) this.thirdProvider.get();
                    // A new AppLinkHelpers is made on each call instead of coming from a provider.
                    // Index 2 also passes 3, while index 7 passes 25.
                    AppLinkHelpers helpers = new AppLinkHelpers(3);
                    ProfileModificationAddressPresenter presenter = (ProfileModificationAddressPresenter) this.fourthProvider.get();
                    return new AddressModificationHolder(fragment, controller, accountRepository, countryRepository, helpers, presenter);
                }
            case 1:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    StringProvider stringProvider = (StringProvider) this.secondProvider.get();
                    NavigationDelegate navigationDelegate = (NavigationDelegate) this.thirdProvider.get();
                    ProfileModificationCommunicationsFragment fragment = (ProfileModificationCommunicationsFragment) this.fragmentProvider.get();
                    LoadingOverlayHelper loadingOverlayHelper = (LoadingOverlayHelper) this.fourthProvider.get();
                    return new ProfileModificationCommunicationsViewModel(accountRepository, stringProvider, navigationDelegate, fragment, loadingOverlayHelper);
                }
            case 2:
                {
                    ProfileGeneralInformationsFragment fragment = (ProfileGeneralInformationsFragment) this.fragmentProvider.get();
                    ProfileGeneralInfoPresenter presenter = (ProfileGeneralInfoPresenter) this.secondProvider.get();
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    CountryRepository countryRepository = (CountryRepository) this.thirdProvider.get();
                    AppLinkHelpers helpers = new AppLinkHelpers(3);
                    // ProfileAddressTerritoryHelper is the type that ProfileDependencyProvider
                    // builds at its index 4, from the same fragment and presenter types used here.
                    ProfileAddressTerritoryHelper territoryHelper = (ProfileAddressTerritoryHelper) this.fourthProvider.get();
                    return new ProfileAddressCountryHelper(fragment, presenter, accountRepository, countryRepository, helpers, territoryHelper);
                }
            // Indexes 3 to 6 share one shape: account, strings, navigation, a screen-specific save
            // helper from fourthProvider and then the fragment, passed in that order. Only the
            // casts and the type built differ.
            case 3:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    StringProvider stringProvider = (StringProvider) this.secondProvider.get();
                    NavigationDelegate navigationDelegate = (NavigationDelegate) this.thirdProvider.get();
                    ProfileModificationLanguageSaveHelper saveHelper = (ProfileModificationLanguageSaveHelper) this.fourthProvider.get();
                    ProfileModificationLanguageFragment fragment = (ProfileModificationLanguageFragment) this.fragmentProvider.get();
                    return new ProfileModificationLanguagePresenter(accountRepository, stringProvider, navigationDelegate, saveHelper, fragment);
                }
            case 4:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    StringProvider stringProvider = (StringProvider) this.secondProvider.get();
                    NavigationDelegate navigationDelegate = (NavigationDelegate) this.thirdProvider.get();
                    ProfileModificationMeasurementUnitSaveHelper saveHelper = (ProfileModificationMeasurementUnitSaveHelper) this.fourthProvider.get();
                    ProfileModificationMeasurementUnitFragment fragment = (ProfileModificationMeasurementUnitFragment) this.fragmentProvider.get();
                    return new MeasurementUnitPresenter(accountRepository, stringProvider, navigationDelegate, saveHelper, fragment);
                }
            case 5:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    StringProvider stringProvider = (StringProvider) this.secondProvider.get();
                    NavigationDelegate navigationDelegate = (NavigationDelegate) this.thirdProvider.get();
                    ProfileNameSaveHelper saveHelper = (ProfileNameSaveHelper) this.fourthProvider.get();
                    ProfileModificationNameFragment fragment = (ProfileModificationNameFragment) this.fragmentProvider.get();
                    return new ProfileNameScreen(accountRepository, stringProvider, navigationDelegate, saveHelper, fragment);
                }
            case 6:
                {
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    StringProvider stringProvider = (StringProvider) this.secondProvider.get();
                    NavigationDelegate navigationDelegate = (NavigationDelegate) this.thirdProvider.get();
                    ProfileModificationPasswordSaveHelper saveHelper = (ProfileModificationPasswordSaveHelper) this.fourthProvider.get();
                    ProfileModificationPasswordFragment fragment = (ProfileModificationPasswordFragment) this.fragmentProvider.get();
                    return new ProfileModificationPasswordUiPresenter(accountRepository, stringProvider, navigationDelegate, saveHelper, fragment);
                }
            case 7:
                {
                    Application application = (Application) this.fragmentProvider.get();
                    NotificationBuilder notificationBuilder = (NotificationBuilder) this.secondProvider.get();
                    AppLinkHelpers helpers = new AppLinkHelpers(25);
                    PreferenceService preferenceService = (PreferenceService) this.thirdProvider.get();
                    DeveloperPropertiesService developerPropertiesService = (DeveloperPropertiesService) this.fourthProvider.get();
                    AccountRepository accountRepository = (AccountRepository) this.firstProvider.get();
                    return new MobileCloudServiceImpl(application, notificationBuilder, helpers, preferenceService, developerPropertiesService, accountRepository);
                }
            default:
                {
                    BaseActivity activity = (BaseActivity) this.fragmentProvider.get();
                    // This is the only dependency handed over wrapped by dagger.internal.DoubleCheck.provide
                    // instead of being resolved here with get().
                    dagger.Lazy controllerProvider = dagger.internal.DoubleCheck.lazy(this.firstProvider);
                    PhotoViewerState state = (PhotoViewerState) this.secondProvider.get();
                    PhotoViewerMenuVisibilityHelper menuVisibilityHelper = (PhotoViewerMenuVisibilityHelper) this.thirdProvider.get();
                    PhotoViewerPresenter presenter = (PhotoViewerPresenter) this.fourthProvider.get();
                    // This branch is reached for index 8 from its own constructor and for any
                    // other unmatched index given to the index-taking constructors.
                    return new PhotoViewerFullscreenController(activity, controllerProvider, state, menuVisibilityHelper, presenter);
                }
        }
    }
}
