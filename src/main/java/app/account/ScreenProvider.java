/*
 * Builds one of six objects on each get(), chosen by which of the six constructors ran:
 * AccountRepository, EditGuestViewModel, ProfileModificationFragmentController, GalleryRepository,
 * CameraListRepository or CameraListItemBinder. Every constructor takes twelve providers, records
 * a variant number from 0 to 5 and stores the providers in the same twelve fields, so what a field
 * supplies depends on the variant. get() switches on that number and casts each field back to the
 * type its constructor declared. It then calls the provider, casts the result and passes it to the
 * target's constructor; variants 0, 1, 3 and 4 also read the shared SchedulerHolder.ioScheduler.
 * Nothing is cached, so each call yields a new object.
 */
package app.account;

import connectivity.ConnectivityState;
import connectivity.ServiceFactory;

import app.profile.base.NavigationDelegate;

import kotlinx.coroutines.CoroutineDispatcher;

import app.schedulers.SchedulerHolder;

import gallery.GalleryRepository;

import app.cameralist.controller.CameraListLazyRepository;
import app.cameralist.controller.CameraListNavigationDelegate;
import app.cameralist.controller.CameraListRepository;

import app.cameralist.CameraListDeleteHelper;
import app.cameralist.CameraListItemBinder;
import app.cameralist.CameraListRevokeAccessHelper;
import app.cameralist.CameraListStatusZalmeVexHelper;
import app.cameralist.CameraListViewModelFactory;
import app.cameralist.OnDemandDialogHelper;

import app.ui.lambdas.DialogController;

import app.camera.CameraModelAssembler;
import app.camera.CameraSubscriptionMapper;
import app.camera.MapsMarkerCameraHelper;

import app.dranenex.DraneNexRepository;

import app.locale.StringProvider;

import app.applink.prefs.ConnectivityService;
import app.applink.prefs.ImageLoaderHelper;
import app.applink.prefs.LaunchDarklyServiceImpl;
import app.applink.prefs.PreferenceService;

import clock.TimeProvider;

import app.scope.EditGuestViewModel;

import app.camera.banner.ConnectionBannerPresenter;
import app.camera.banner.DateStringHelper;

import app.auth2.ApplicationContextProvider;

import app.json.MoshiConverter;

import app.cache.local.LocalCacheDao;
import app.cache.local.LocalCacheEntityFactory;

import app.account.network.AccountNetworkService;

import app.account.model.AccountModelMapper;

import app.account2.AccountUpdateDelegate;

import app.api.provider.ApiClientFactory;

import app.profile.helper.AccountMeasurementHelper;
import app.profile.helper.ProfilePhoneHelper;

import applink.AppLinkHelpers;

import app.adapter.ModuleAdapter;

import app.navigation.ZalmeVexNavigationDelegate;

import app.zalmevex.ZalmeVexRepository;

import app.profile.modification2.LoaderFactory;

import app.gallery2.GalleryDatabases;

import dalritor.applink.gallery.db.GalleryPhotoDatabase;
import dalritor.applink.gallery.db.UnfilteredGalleryPhotoCacheDatabase;
import dalritor.applink.profile.loginandsecurity.ProfileLoginAndSecurityFragment;
import dalritor.applink.zalmevex.newOrEditGuestScreen.EditGuestFragment;

import app.gallery.network.GalleryNetworkDelegates;
import app.gallery.model.GalleryPhotoModelValidator;
import hd.repository.HdRepository;
import gallery.mapping.GalleryPhotoMapper;
import subscription.storage.StorageSubscriptionsRepository;

import app.callbacks.FragmentProvider;

import app.di.ProviderWrapperB;
import app.di.ProviderWrapperG;
import app.customtags.ProviderFactory;
import di.providers.RepositoryProvider;
import app.di.ProviderWrapperT;

import app.base.BaseActivity;

import app.profile.modification.ProfileModificationContentHelper;
import app.profile.modification.ProfileModificationFragmentController;

import app.snackbar.HomeSnackBarHelper;

import country.CountryRepository;

import territory2.TerritoryRepository;

import app.profile.language.ProfileLanguageHelper;

import app.camerasettings.data.CameraSettingsRepository;

/**
 * Implements the raw dagger.internal.Provider, so get() returns Object and each caller must cast
 * the result to the type its variant builds.
 */
public final class ScreenProvider implements dagger.internal.Provider {
    /**
     * Fixed by the constructor that ran, 0 to 5 in declaration order; get() sends any value it has
     * no case for to the default branch, and only variant 5 reaches it.
     */
    public final int variant;

    /**
     * The twelve slots are typed as the plain interface so each constructor can store its more
     * specific factory kinds in them. In every branch get() casts a slot back to exactly the type
     * its variant's constructor declared, so those casts hold for any instance built through that
     * constructor. Only the casts on the values the providers return can fail, with a
     * ClassCastException, when a binding yields the wrong type.
     */
    public final dagger.internal.Provider firstProvider;
    public final dagger.internal.Provider secondProvider;
    public final dagger.internal.Provider thirdProvider;
    public final dagger.internal.Provider fourthProvider;
    public final dagger.internal.Provider fifthProvider;
    /**
     * Holds a different kind of provider per variant: a RepositoryProvider for GalleryDatabases
     * (0), a plain provider of ConnectionBannerPresenter (1), an InstanceFactory holding a
     * fragment or activity (2 and 5), a factory of GalleryPhotoModelValidator (3) or a
     * FragmentProvider (4).
     */
    public final dagger.internal.Provider fragmentHost;
    /**
     * A DelegateFactory in variants 0 to 3, yielding the ApiClientFactory in variant 0 and the
     * AccountRepository in variants 1 to 3; in variant 4 it yields a CameraListLazyRepository, and
     * in variant 5 it is a CameraListViewModelFactory for CameraListRevokeAccessHelper.
     */
    public final dagger.internal.Provider sixthProvider;
    public final dagger.internal.Provider seventhProvider;
    public final dagger.internal.Provider eighthProvider;
    public final dagger.internal.Provider ninthProvider;
    public final dagger.internal.Provider tenthProvider;
    public final dagger.internal.Provider eleventhProvider;

    /**
     * Variant 0, for AccountRepository. The parameter order differs from the field numbering, and
     * the arguments' static types pick this overload, so call sites must pass the
     * RepositoryProvider, ProviderWrapperT, ProviderFactory and DelegateFactory kinds exactly
     * where they are listed.
     */
    public ScreenProvider(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, RepositoryProvider fragmentHost, ProviderWrapperT ninthProvider,
                          dagger.internal.Provider thirdProvider, ProviderFactory tenthProvider, dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider,
                          dagger.internal.Provider seventhProvider, dagger.internal.DelegateFactory sixthProvider, ProviderFactory eleventhProvider, dagger.internal.Provider eighthProvider) {
        variant = 0;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.fragmentHost = fragmentHost;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.eleventhProvider = eleventhProvider;
        this.tenthProvider = tenthProvider;
    }

    /**
     * Variant 1, for EditGuestViewModel: ninthProvider must be an InstanceFactory holding the
     * EditGuestFragment, sixthProvider the DelegateFactory for AccountRepository, and
     * eleventhProvider a ProviderWrapperB yielding DateStringHelper.
     */
    public ScreenProvider(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider,
                          dagger.internal.Provider fifthProvider, dagger.internal.DelegateFactory sixthProvider, dagger.internal.Provider seventhProvider, dagger.internal.Provider eighthProvider,
                          dagger.internal.Provider fragmentHost, dagger.internal.InstanceFactory ninthProvider, dagger.internal.Provider tenthProvider, ProviderWrapperB eleventhProvider) {
        variant = 1;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.fragmentHost = fragmentHost;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.eleventhProvider = eleventhProvider;
        this.tenthProvider = tenthProvider;
    }

    /**
     * Variant 2, for ProfileModificationFragmentController: fragmentHost comes first as the
     * InstanceFactory holding the ProfileLoginAndSecurityFragment, and eleventhProvider is the
     * app.customtags ProviderFactory for AccountMeasurementHelper.
     */
    public ScreenProvider(dagger.internal.InstanceFactory fragmentHost, dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider,
                          dagger.internal.DelegateFactory sixthProvider, dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider, ProviderFactory eleventhProvider,
                          dagger.internal.Provider seventhProvider, dagger.internal.Provider eighthProvider, dagger.internal.Provider ninthProvider, dagger.internal.Provider tenthProvider) {
        variant = 2;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.fragmentHost = fragmentHost;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.eleventhProvider = eleventhProvider;
        this.tenthProvider = tenthProvider;
    }

    /**
     * Variant 3. fragmentHost must be a factories.ProviderFactory that yields a GalleryPhotoModelValidator.
     */
    public ScreenProvider(dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider,
                          dagger.internal.Provider fifthProvider, factories.ProviderFactory fragmentHost, dagger.internal.Provider seventhProvider, dagger.internal.Provider eighthProvider,
                          dagger.internal.DelegateFactory sixthProvider, ProviderWrapperB ninthProvider, dagger.internal.Provider tenthProvider, dagger.internal.Provider eleventhProvider) {
        // Besides the validator in fragmentHost, this variant uses sixthProvider as the
        // AccountRepository DelegateFactory and ninthProvider as a ProviderWrapperB yielding
        // GalleryPhotoMapper.
        variant = 3;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.fragmentHost = fragmentHost;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.eleventhProvider = eleventhProvider;
        this.tenthProvider = tenthProvider;
    }

    /**
     * Variant 4. fragmentHost must be a FragmentProvider built through its factories.ProviderFactory-first
     * constructor, because only that variant returns the CameraModelAssembler cast for in get().
     */
    public ScreenProvider(dagger.internal.Provider firstProvider, FragmentProvider fragmentHost, dagger.internal.Provider secondProvider, ProviderWrapperT ninthProvider,
                          dagger.internal.Provider thirdProvider, dagger.internal.Provider fourthProvider, MapsMarkerCameraHelper tenthProvider, dagger.internal.Provider fifthProvider,
                          dagger.internal.Provider seventhProvider, dagger.internal.Provider eighthProvider, dagger.internal.Provider sixthProvider, dagger.internal.Provider eleventhProvider) {
        // ninthProvider is a ProviderWrapperT yielding LocalCacheEntityFactory, the same kind and
        // result as in variant 0, and tenthProvider a MapsMarkerCameraHelper yielding
        // CameraSubscriptionMapper.
        variant = 4;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.fragmentHost = fragmentHost;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.eleventhProvider = eleventhProvider;
        this.tenthProvider = tenthProvider;
    }

    /**
     * Variant 5, for CameraListItemBinder: tenthProvider and sixthProvider are both
     * CameraListViewModelFactory but must be two different bindings, since get() expects a
     * CameraListDeleteHelper from the first and a CameraListRevokeAccessHelper from the second.
     */
    public ScreenProvider(dagger.internal.InstanceFactory fragmentHost, dagger.internal.Provider firstProvider, dagger.internal.Provider secondProvider, dagger.internal.Provider thirdProvider,
                          dagger.internal.Provider fourthProvider, dagger.internal.Provider fifthProvider, dagger.internal.Provider seventhProvider, dagger.internal.Provider eighthProvider,
                          ServiceFactory ninthProvider, CameraListViewModelFactory tenthProvider, CameraListViewModelFactory sixthProvider,
                          LoaderFactory eleventhProvider) {
        variant = 5;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.fragmentHost = fragmentHost;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.eleventhProvider = eleventhProvider;
        this.tenthProvider = tenthProvider;
    }

    /**
     * Java evaluates constructor arguments left to right, so in each branch the providers are
     * invoked in argument order; if any one throws, the exception propagates and no object is
     * built.
     */
    @Override
    public Object get() {
        Object instance;

        switch (variant) {
            case 0:

            {
                // The I/O dispatcher is read from the static SchedulerHolder rather than from a
                // stored provider, so the four variants that need one share that single source.
                CoroutineDispatcher ioDispatcher1 = (CoroutineDispatcher) SchedulerHolder.ioScheduler.get();

                PreferenceService preferenceService = (PreferenceService) firstProvider.get();

                LocalCacheDao localCacheDao = (LocalCacheDao) secondProvider.get();

                GalleryDatabases galleryDatabaseHelper = (GalleryDatabases) ((RepositoryProvider) fragmentHost).get();

                LocalCacheEntityFactory localEntityAssembler = (LocalCacheEntityFactory) ((ProviderWrapperT) ninthProvider).get();

                AccountNetworkService accountNetworkService = (AccountNetworkService) thirdProvider.get();

                // tenthProvider here is the app.customtags ProviderFactory yielding
                // AccountModelMapper, while eleventhProvider, of the same type, yields
                // AccountMeasurementHelper; swapping the two bindings would fail at these casts.
                AccountModelMapper accountModelAssembler = (AccountModelMapper) ((ProviderFactory) tenthProvider).get();

                DraneNexRepository draneNexRepository = (DraneNexRepository) fourthProvider.get();

                ApplicationContextProvider applicationContextProvider = (ApplicationContextProvider) fifthProvider.get();

                // ModuleAdapter and AppLinkHelpers are created here with constant arguments on
                // every call rather than injected, so each AccountRepository receives its own
                // instances.
                ModuleAdapter moduleAdapter = new ModuleAdapter(4);

                AppLinkHelpers appLinkHelpers = new AppLinkHelpers(4);

                AccountUpdateDelegate accountUpdateDelegate = (AccountUpdateDelegate) seventhProvider.get();

                // Still a DelegateFactory, but in this variant it yields an ApiClientFactory, not
                // the AccountRepository that variants 1 to 3 read from the same slot.
                ApiClientFactory apiClientFactory = (ApiClientFactory) ((dagger.internal.DelegateFactory) sixthProvider).get();

                AccountMeasurementHelper accountMeasurementHelper = (AccountMeasurementHelper) (((ProviderFactory) eleventhProvider).get());

                LaunchDarklyServiceImpl launchDarklyService = (LaunchDarklyServiceImpl) eighthProvider.get();


                // Fifteen arguments: twelve values from the stored providers, the I/O dispatcher,
                // and the two objects created above; the locals were fetched in this same order.
                instance = new AccountRepository(ioDispatcher1, preferenceService, localCacheDao, galleryDatabaseHelper,
                        localEntityAssembler, accountNetworkService, accountModelAssembler,
                        draneNexRepository, applicationContextProvider,
                        moduleAdapter, appLinkHelpers, accountUpdateDelegate,
                        apiClientFactory, accountMeasurementHelper, launchDarklyService
                );
                break;
            }
            case 1:
                // Thirteen arguments, all read inline; fragmentHost yields a
                // ConnectionBannerPresenter here, and the fragment itself comes from the
                // InstanceFactory in ninthProvider.
                instance = new EditGuestViewModel(
                        (ZalmeVexRepository) firstProvider.get(),
                        (CameraListRepository) secondProvider.get(),
                        (StringProvider) thirdProvider.get(),
                        (DialogController) fourthProvider.get(),
                        (CoroutineDispatcher) SchedulerHolder.ioScheduler.get(),
                        (ZalmeVexNavigationDelegate) fifthProvider.get(),
                        (AccountRepository) ((dagger.internal.DelegateFactory) sixthProvider).get(),
                        (PreferenceService) seventhProvider.get(),
                        (ConnectivityState) eighthProvider.get(),
                        (ConnectionBannerPresenter) fragmentHost.get(),
                        (EditGuestFragment) ((dagger.internal.InstanceFactory) ninthProvider).get(),
                        (NavigationDelegate) tenthProvider.get(),
                        (DateStringHelper) ((ProviderWrapperB) eleventhProvider).get());
                break;

            case 2:
                // All twelve providers feed one argument each; ProfilePhoneHelper and
                // ProfileLanguageHelper are created inline, so each controller gets new ones.
                // sixthProvider resolves the AccountRepository, so its DelegateFactory's delegate
                // must already be set.
                instance = new ProfileModificationFragmentController(
                        (ProfileLoginAndSecurityFragment) ((dagger.internal.InstanceFactory) fragmentHost).get(),
                        (HomeSnackBarHelper) firstProvider.get(),
                        (StringProvider) secondProvider.get(),
                        (NavigationDelegate) thirdProvider.get(),
                        (AccountRepository) ((dagger.internal.DelegateFactory) sixthProvider).get(),
                        (CountryRepository) fourthProvider.get(),
                        (TerritoryRepository) fifthProvider.get(),
                        new ProfilePhoneHelper(),
                        new ProfileLanguageHelper(14),
                        (AccountMeasurementHelper) ((ProviderFactory) eleventhProvider).get(),
                        (PreferenceService) seventhProvider.get(),
                        (ProfileModificationContentHelper) eighthProvider.get(),
                        (ConnectivityState) ninthProvider.get(),
                        (ConnectivityService) tenthProvider.get());
                break;

            case 3:
                // fragmentHost is cast to factories.ProviderFactory, a different type from the
                // imported app.customtags ProviderFactory used in variants 0 and 2;
                // eleventhProvider yields a CameraListRepository, the type variant 4 builds.
                instance = new GalleryRepository(
                        (CoroutineDispatcher) SchedulerHolder.ioScheduler.get(),
                        (GalleryNetworkDelegates) firstProvider.get(),
                        (GalleryPhotoDatabase) secondProvider.get(),
                        (UnfilteredGalleryPhotoCacheDatabase) thirdProvider.get(),
                        (PreferenceService) fourthProvider.get(),
                        (TimeProvider) fifthProvider.get(),
                        (GalleryPhotoModelValidator) ((factories.ProviderFactory) fragmentHost).get(),
                        (ConnectivityState) seventhProvider.get(),
                        (HdRepository) eighthProvider.get(),
                        (AccountRepository) ((dagger.internal.DelegateFactory) sixthProvider).get(),
                        (GalleryPhotoMapper) ((ProviderWrapperB) ninthProvider).get(),
                        (StorageSubscriptionsRepository) tenthProvider.get(),
                        (CameraListRepository) eleventhProvider.get());
                break;

            case 4:
                // seventhProvider and eighthProvider are passed wrapped by DoubleCheck.lazy, so
                // CameraListRepository obtains their values only on first use and then reuses
                // them; every other dependency is resolved before the constructor runs.
                // tenthProvider is a MapsMarkerCameraHelper serving as the provider of
                // CameraSubscriptionMapper.
                instance = new CameraListRepository(
                        (ApplicationContextProvider) firstProvider.get(),
                        (CoroutineDispatcher) SchedulerHolder.ioScheduler.get(),
                        (CameraModelAssembler) (
                                (FragmentProvider) fragmentHost
                        ).get(),
                        (LocalCacheDao) secondProvider.get(),
                        (LocalCacheEntityFactory) ((ProviderWrapperT) ninthProvider).get(),
                        (MoshiConverter) thirdProvider.get(),
                        (PreferenceService) fourthProvider.get(),
                        (CameraSubscriptionMapper) ((MapsMarkerCameraHelper) tenthProvider).get(),
                        (DraneNexRepository) fifthProvider.get(),
                                dagger.internal.DoubleCheck.lazy(seventhProvider),
                                dagger.internal.DoubleCheck.lazy(eighthProvider),
                                (CameraListLazyRepository) sixthProvider.get(),
                                (LaunchDarklyServiceImpl) eleventhProvider.get());
                break;
            default:
                // Reached only for variant 5, since the other constructors set 0 to 4. The four
                // helpers come from the typed factories in ninthProvider, tenthProvider,
                // sixthProvider and eleventhProvider, and the BaseActivity comes from
                // fragmentHost.
                instance = new CameraListItemBinder(
                        (BaseActivity) ((dagger.internal.InstanceFactory) fragmentHost).get(),
                        (StringProvider) firstProvider.get(),
                        (ImageLoaderHelper) secondProvider.get(),
                        (CameraListNavigationDelegate) thirdProvider.get(),
                        (TimeProvider) fourthProvider.get(),
                        (CameraSettingsRepository) fifthProvider.get(),
                        (ZalmeVexRepository) seventhProvider.get(),
                        (LaunchDarklyServiceImpl) eighthProvider.get(),
                        (OnDemandDialogHelper) ((ServiceFactory) ninthProvider).get(),
                        (CameraListDeleteHelper) ((CameraListViewModelFactory) tenthProvider).get(),
                        (CameraListRevokeAccessHelper) ((CameraListViewModelFactory) sixthProvider).get(),
                        (CameraListStatusZalmeVexHelper) ((LoaderFactory) eleventhProvider).get());
                break;
        }
        // Definite assignment requires every branch to set instance before break, so a new case
        // must assign it as well.
        return instance;
    }
}
