/*
 * Builds one of nine kinds of object on each get call, chosen by caseIndex: an API client, a
 * logout controller, repositories, a model assembler, a scan-code processor or a set of gallery
 * network delegates. Each branch pulls its dependencies from the four stored providers, and in
 * some cases also from static holders. It then constructs a new instance, so no result is cached
 * here. What each provider field holds depends on the case. Several branches cast a field to a
 * concrete provider type, so the constructor used must supply matching types.
 */
package app.di.providers;

import connectivity.ConnectivityState;

import app.storage.StorageHelpers;

import app.auth2.ApplicationContextProvider;

import app.maps.model.MarkerTypeModelAssembler;

import app.lines.network.MarkerTypesNetworkService;
import app.lines.network.ServiceFactory;

import android.app.Application;

import app.fragments.SoldaVikRepository;

import kotlinx.coroutines.CoroutineDispatcher;

import app.onboarding.flow.DeviceActivationSubmitHelper;
import app.onboarding.flow.DeviceScanCodeProcessor;

import app.camera.banner.DateStringHelper;

import app.dranenex.DraneNexRepository;

import dalritor.applink.app.logout.LogoutActivity;
import dalritor.applink.onboarding.third_deviceidentification.DeviceScanFragment;

import app.api.provider.ApiClientFactory;

import app.gallery4.GalleryVideoHdNetworkDelegate;
import app.gallery4.GalleryMediaTagsNetworkDelegate;
import app.gallery4.GalleryPhotoNetworkDelegate;

import app.account.AccountRepository;

import app.di.ProviderWrapperT;

import app.cache.local.LocalCacheDao;
import app.cache.local.LocalCacheEntityFactory;

import app.filters.FiltersNetworkService;
import filters.repository.FiltersRepository;
import app.emptystate.FiltersModelMapper;

import app.gallery.network.GalleryNetworkDelegates;

import app.shared.misc.MarkerTypeModelValidator;

import app.json.MoshiConverter;

import app.maps.repository.MarkerTypeRepository;

import app.di.ConnectivityInterceptor;
import app.di.ProviderWrapperB;

import app.profile.language.ProfileLanguageHelper;

import app.permission.camera.ScanFlashController;

import app.schedulers.SchedulerHolder;

import app.serial.SerialValidator;

import app.storage2.SoldaVikNetworkService;
import soldavik.SoldaVikMapper;

import factories.ProviderFactory;
import factories.StorageSubscriptionsModelAssembler;
import factories.StorageSubscriptionsModelValidator;

import app.welvolor.DraneNexNetworkService;
import app.telritro.DraneNexModelMapper;
import app.telritro.DraneNexModelValidator;

/**
 * Provider shared by several bindings; {@code caseIndex} selects which object {@link #get()} builds.
 */
public final class DependencyProvider implements dagger.internal.Provider {

    public final int caseIndex;
    public final dagger.internal.Provider moduleProvider;
    public final dagger.internal.Provider contextProvider;
    public final dagger.internal.Provider lazyProvider;
    public final dagger.internal.Provider repositoryProvider;

    /**
     * Always builds case 0; the parameter types match the DelegateFactory, InstanceFactory and
     * ProviderWrapperB casts that case 0 applies.
     */
    public DependencyProvider(
            dagger.internal.DelegateFactory moduleProvider,
            dagger.internal.InstanceFactory contextProvider,
            ProviderWrapperB providerWrapperB,
            dagger.internal.Provider repositoryProvider
    ) {
        caseIndex = 0;
        this.moduleProvider = moduleProvider;
        this.contextProvider = contextProvider;
        lazyProvider = providerWrapperB;
        this.repositoryProvider = repositoryProvider;
    }

    /**
     * The general form: the caller picks caseIndex and must pass providers whose types fit the
     * casts of that case, such as ProviderWrapperT in moduleProvider for cases 2, 3, 4 and 7.
     */
    public DependencyProvider(
            dagger.internal.Provider repositoryProvider,
            dagger.internal.Provider moduleProvider,
            dagger.internal.Provider contextProvider,
            dagger.internal.Provider lazyProvider,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.repositoryProvider = repositoryProvider;
        this.moduleProvider = moduleProvider;
        this.contextProvider = contextProvider;
        this.lazyProvider = lazyProvider;
    }

    /**
     * Used for case 1, where contextProvider is read as the activity, moduleProvider as the
     * account repository, repositoryProvider as the context provider and lazyProvider as the
     * application. lazyProvider is cast to InstanceFactory there, so the caller must pass one.
     */
    public DependencyProvider(
            dagger.internal.InstanceFactory activity,
            dagger.internal.Provider application,
            dagger.internal.DelegateFactory accountRepository,
            dagger.internal.Provider applicationContextProvider,
            int caseIndex
    ) {
        this.caseIndex = caseIndex;
        this.contextProvider = activity;
        this.lazyProvider = application;
        this.moduleProvider = accountRepository;
        this.repositoryProvider = applicationContextProvider;
    }

    @Override
    public final Object get() {
        return switch (caseIndex) {
            case 0 -> {
                // Dependencies are fetched in the order written, and a provider that throws stops
                // construction before the client is built.
                ApiClientFactory factory = (ApiClientFactory) ((dagger.internal.DelegateFactory) moduleProvider).get();
                Application app = (Application) ((dagger.internal.InstanceFactory) contextProvider).get();
                ConnectivityInterceptor interceptor = (ConnectivityInterceptor) ((ProviderWrapperB) lazyProvider).get();
                // The converter comes from the static ProviderRegistry factory rather than a
                // field, so every case 0 client reads that single shared factory.
                WeatherMoshiConverter converter = (WeatherMoshiConverter) ProviderRegistry.factory.get();
                ConnectivityState state = (ConnectivityState) repositoryProvider.get();
                yield new WeatherApiClient(factory, app, interceptor, converter, state);
            }
            case 1 -> {
                LogoutActivity activity = (LogoutActivity) ((dagger.internal.InstanceFactory) contextProvider).get();
                Application app = (Application) ((dagger.internal.InstanceFactory) lazyProvider).get();
                AccountRepository repo = (AccountRepository) ((dagger.internal.DelegateFactory) moduleProvider).get();
                ApplicationContextProvider context = (ApplicationContextProvider) repositoryProvider.get();
                yield new app.logout.LogoutActivityController(activity, app, repo, context);
            }
            case 2 -> {
                LocalCacheDao dao = (LocalCacheDao) repositoryProvider.get();
                LocalCacheEntityFactory entityFactory = (LocalCacheEntityFactory) ((ProviderWrapperT) moduleProvider).get();
                MarkerTypeModelAssembler assembler = (MarkerTypeModelAssembler) ((ProviderWrapperB) contextProvider).get();
                // The validator is built directly on each call instead of being injected, so each
                // repository gets its own instance.
                MarkerTypeModelValidator converter = new MarkerTypeModelValidator();
                MarkerTypesNetworkService service = (MarkerTypesNetworkService) lazyProvider.get();
                yield new MarkerTypeRepository(dao, entityFactory, assembler, converter, service);
            }
            case 3 -> {
                // Cases 3, 4 and 7 share this pattern: the IO dispatcher comes from the static
                // SchedulerHolder, the DAO from repositoryProvider and the entity factory from
                // moduleProvider.
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) SchedulerHolder.ioScheduler.get();
                LocalCacheDao dao = (LocalCacheDao) repositoryProvider.get();
                LocalCacheEntityFactory entityFactory = (LocalCacheEntityFactory) ((ProviderWrapperT) moduleProvider).get();
                FiltersModelMapper mapper = (FiltersModelMapper) ((ServiceFactory) contextProvider).get();
                // Built fresh with the fixed constructor argument shown rather than taken from a
                // provider.
                ProfileLanguageHelper helper = new ProfileLanguageHelper(17);
                FiltersNetworkService service = (FiltersNetworkService) lazyProvider.get();
                yield new FiltersRepository(ioDispatcher, dao, entityFactory, mapper, helper, service);
            }
            case 4 -> {
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) SchedulerHolder.ioScheduler.get();
                LocalCacheDao dao = (LocalCacheDao) repositoryProvider.get();
                LocalCacheEntityFactory entityFactory = (LocalCacheEntityFactory) ((ProviderWrapperT) moduleProvider).get();
                SoldaVikNetworkService service = (SoldaVikNetworkService) contextProvider.get();
                // Like the helper in case 3, created per call with a fixed argument rather than
                // injected.
                StorageHelpers converter = new StorageHelpers(22);
                SoldaVikMapper mapper = (SoldaVikMapper) ((ProviderWrapperB) lazyProvider).get();
                yield new SoldaVikRepository(ioDispatcher, dao, entityFactory, service, converter, mapper);
            }
            case 5 -> {
                MoshiConverter converter = (MoshiConverter) repositoryProvider.get();
                DateStringHelper helper = (DateStringHelper) ((ProviderWrapperB) moduleProvider).get();
                // contextProvider must be a ProviderFactory here, and both moduleProvider and
                // lazyProvider must be ProviderWrapperB instances.
                StorageSubscriptionsModelValidator validator = (StorageSubscriptionsModelValidator) ((ProviderFactory) contextProvider).get();
                SoldaVikMapper mapper = (SoldaVikMapper) ((ProviderWrapperB) lazyProvider).get();
                yield new StorageSubscriptionsModelAssembler(converter, helper, validator, mapper);
            }
            case 6 -> {
                // In this case contextProvider must be an InstanceFactory for the fragment,
                // lazyProvider a ServiceFactory and moduleProvider a DelegateFactory.
                DeviceScanFragment fragment = (DeviceScanFragment) ((dagger.internal.InstanceFactory) contextProvider).get();
                SerialValidator validator = (SerialValidator) ((ServiceFactory) lazyProvider).get();
                ScanFlashController controller = (ScanFlashController) ((dagger.internal.DelegateFactory) moduleProvider).get();
                DeviceActivationSubmitHelper helper = (DeviceActivationSubmitHelper) repositoryProvider.get();
                yield new DeviceScanCodeProcessor(fragment, validator, controller, helper);
            }
            case 7 -> {
                CoroutineDispatcher ioDispatcher = (CoroutineDispatcher) SchedulerHolder.ioScheduler.get();
                LocalCacheDao dao = (LocalCacheDao) repositoryProvider.get();
                LocalCacheEntityFactory entityFactory = (LocalCacheEntityFactory) ((ProviderWrapperT) moduleProvider).get();
                DraneNexNetworkService service = (DraneNexNetworkService) contextProvider.get();
                DraneNexModelValidator validator = new DraneNexModelValidator();
                DraneNexModelMapper mapper = (DraneNexModelMapper) ((ProviderWrapperT) lazyProvider).get();
                yield new DraneNexRepository(ioDispatcher, dao, entityFactory, service, validator, mapper);
            }
            // Any caseIndex outside 0 to 7 lands here; only lazyProvider is cast to a concrete
            // provider type, the others are read through the interface.
            default -> {
                GalleryPhotoNetworkDelegate photo = (GalleryPhotoNetworkDelegate) repositoryProvider.get();
                app.gallery4.GalleryHdNetworkDelegate hd = (app.gallery4.GalleryHdNetworkDelegate) moduleProvider.get();
                GalleryVideoHdNetworkDelegate videoHd = (GalleryVideoHdNetworkDelegate) contextProvider.get();
                GalleryMediaTagsNetworkDelegate mediaTags = (GalleryMediaTagsNetworkDelegate) ((ProviderWrapperT) lazyProvider).get();
                yield new GalleryNetworkDelegates(photo, hd, videoHd, mediaTags);
            }
        };
    }

}
