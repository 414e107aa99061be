package app.injection

import android.content.ComponentCallbacks
import app.account.AccountRepository
import app.account.ScreenProvider
import app.account.builder.AccountDOBuilder
import app.account.model.AccountModelMapper
import app.account.network.AccountNetworkService
import app.account2.AccountUpdateDelegate
import app.activity.CurrentActivityHelper
import app.api.provider.ApiClientFactory
import app.api.provider.ApiProvider
import app.api.provider.ServerEndpointService
import app.applink.prefs.ApplicationVersionProvider
import app.applink.prefs.ConnectivityService
import app.applink.prefs.DeveloperPropertiesService
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.auth2.ApplicationContextProvider
import app.cache.local.LocalCacheDao
import app.cache.local.LocalCacheEntityFactory
import app.callbacks2.ComponentCallbacksRegistrar
import app.camera.CameraBaseInfoAssembler
import app.camera.CameraModelAssembler
import app.camera.CameraModelValidator
import app.camera.CameraSubscriptionMapper
import app.camera.banner.DateStringHelper
import app.camera.settings2.CameraSettingsMapper
import app.camera.settings2.CameraSettingsParser
import app.camera.settings2.CameraSettingsValidator
import app.cameraaccess.GuestNetworkService
import app.cameraaccess.MetaDataService
import app.cameraaccess.SharedCamerasListNetworkService
import app.cameralist.controller.BatteryStatusMapper
import app.cameralist.controller.CameraListLazyRepository
import app.cameralist.controller.CameraListRepository
import app.camerasettings.data.CameraSettingsRepository
import app.consent.SdkConsentInitializer
import app.device.model.DeviceModelMapper
import app.device.repository.DeviceRepository
import app.di.AuthenticationInterceptor
import app.di.ClientHintInterceptor
import app.di.ConnectivityInterceptor
import app.di.PhotoCacheInterceptorProvider
import app.di.ProviderWrapperB
import app.di.ProviderWrapperT
import app.di.providers.AppProviderFactory
import app.di.providers.DependencyProvider
import app.dranenex.DraneNexRepository
import app.exitreason.ApplicationNavigationDirector
import app.filters.FiltersNetworkService
import app.injection2.FragmentDependencyProvider
import app.injection3.SpyLogger
import app.insiders.FreeInsidersClubTrialHelper
import app.json.MoshiConverter
import app.lanravan.GuestAssembler
import app.lanravan.GuestSharedCamerasAssembler
import app.lanravan.SettingsHolder
import app.lanravan.ZalmeVexAssembler
import app.lanravan.ZalmeVexStatusAssembler
import app.lines.network.MarkerTypesNetworkService
import app.lines.network.UserMarkerNetworkService
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.MarkerTypeModelAssembler
import app.maps.model.UserMarkerModelAssembler
import app.maps.model.UserMarkerModelValidator
import app.maps.repository.MarkerTypeRepository
import app.maps.repository.UserMarkerRepository
import app.navigation.NavigationCallback
import app.notification2.NotificationChannelHelper
import app.onboarding.selectdevice.CameraSettingsDOAssembler
import app.rating.RatingAppUsageMonitor
import app.schedulers.SchedulerHolder
import app.settings.CameraSettingsStrings
import app.storage.StorageHelpers
import app.subscriptions.PromotionPreferences
import app.talronix.TalroNixService
import app.telritro.DraneNexModelValidator
import app.welvolor.DraneNexNetworkService
import app.zalmevex.ZalmeVexRepository
import applink.AppLinkHelpers
import billing.BillingService
import billing.PlayStoreBillingService
import cache.VideoPreloadWorkerFactory
import cache.WorkerDependencies
import camera.api.CameraListNetworkService
import camerasettings.CameraSettingsNetworkService
import clock.TimeProvider
import com.google.common.collect.ImmutableMap
import connectivity.ConnectivityState
import connectivity.ForegroundTracker
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.DispatchingAndroidInjector_Factory
import dagger.internal.DelegateFactory
import dagger.internal.DoubleCheck
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import dalritor.applink.app.AppLinkApplication
import dalritor.applink.app.admin.AdminActivity
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.app.logout.LogoutActivity
import dalritor.applink.app.splash.SplashActivity
import dalritor.applink.autologin.AutoLoginScanActivity
import dalritor.applink.base.killswitch.HardKillSwitchActivity
import dalritor.applink.createaccount.CreateAccountExplanationActivity
import dalritor.applink.gallery.db.GalleryPhotoDatabase
import dalritor.applink.groups.CreateGroupActivity
import dalritor.applink.groups.GroupMemberActivity
import dalritor.applink.groups.GroupSettingActivity
import dalritor.applink.groups.MyGroupsActivity
import dalritor.applink.login.LoginActivity
import dalritor.applink.notification.AppLinkFirebaseMessagingService
import dalritor.applink.onboarding.OnboardingActivity
import dalritor.applink.welcome.WelcomeActivity
import di.providers.RepositoryProvider
import factories.StorageSubscriptionsModelAssembler
import factories.StorageSubscriptionsModelValidator
import filters.repository.FiltersRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import navigation.NotificationNavigationDelegate
import network.DeviceNetworkService
import notification.NotificationService
import notification3.NotificationRegistrationService
import notification4.NotificationNetworkService
import promotion.PromotionNetworkService
import promotion.PromotionRepository
import soldavik.SoldaVikMapper
import storage.StorageSubscriptionsNetworkService
import subscription.storage.StorageSubscriptionsRepository
import territory2.TerritoryRepository
import territory3.TerritoryNetworkService

/** A binding built once and shared. */
@Suppress("UNCHECKED_CAST")
private fun scoped(factory: Provider<*>): Provider<Any?> = DoubleCheck.provider(factory as Provider<Any?>)

/** A binding fetched on first use, as the type that its user takes. */
@Suppress("UNCHECKED_CAST")
private fun <T> lazily(binding: Provider<Any?>): dagger.Lazy<T> = DoubleCheck.lazy(binding) as dagger.Lazy<T>

/** A binding that no factory of the graph makes: built once, by [build]. */
private fun single(build: () -> Any?): Provider<Any?> = DoubleCheck.provider(Provider<Any?> { build() })

/**
 * The application's object graph as this version builds it (the graph of another version stands in
 * AppComponent.java, outside the build). Each binding is made once, in the order of the properties
 * below: the application's own services first, then the API client, the account and the injector
 * factory of each activity and service that the manifest declares. The injectors read the bindings
 * under the names given here.
 */
class AppComponent(@JvmField val application: AppLinkApplication) : ComponentCallbacksRegistrar {
    @JvmField val self: AppComponent = this

    @Suppress("UNCHECKED_CAST")
    @JvmField val applicationInstance: InstanceFactory<AppLinkApplication> =
        InstanceFactory.create(application) as InstanceFactory<AppLinkApplication>

    /** The application, under the name the injectors read. */
    @JvmField val context: InstanceFactory<AppLinkApplication> = applicationInstance

    // The clock, the preferences, the log database and its writer, the translated strings.
    @JvmField val timeServiceProvider = scoped(AppProviderFactory(1))
    /** The clock, under the name the home screen's injector reads. */
    @JvmField val idGenerator: Provider<Any?> = timeServiceProvider
    @JvmField val preferenceServiceProvider = scoped(app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 4))
    @JvmField val spyLogDaoProvider = scoped(app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 9))
    @JvmField val spyLogDatabaseHelperProvider = scoped(app.customtags.ProviderFactory(spyLogDaoProvider, 16))
    @JvmField val lokaliseResourcesProvider = scoped(app.welcome.ProviderFactory(applicationInstance, 11))
    @JvmField val stringProviderProvider = scoped(
        app.di.ServiceProvider(preferenceServiceProvider, applicationInstance, app.customtags.ProviderFactory(lokaliseResourcesProvider, 10))
    )

    /** The names under which the injectors read the strings and the preferences. */
    @JvmField val userSettingsProvider: Provider<Any?> = stringProviderProvider
    @JvmField val sessionStore: Provider<Any?> = preferenceServiceProvider

    // Billing and the flag service; no factory makes the store's billing service.
    @JvmField val billingServiceProvider = single { PlayStoreBillingService(application) }
    @JvmField val launchDarklyServiceProvider = scoped(
        app.dialog.actions.ModuleFactory(preferenceServiceProvider, applicationInstance, billingServiceProvider)
    )
    /** The flag service, under the name the welcome screen's injector reads. */
    @JvmField val accountProvider: Provider<Any?> = launchDarklyServiceProvider

    // The welcome video's cache and the workers' factory.
    @JvmField val videoCacheProvider = scoped(app.welcome.ProviderFactory(applicationInstance, 22))
    /** The video cache, under the name the gallery tab's injector reads. */
    @JvmField val fileLoggerProvider: Provider<Any?> = videoCacheProvider
    @JvmField val videoPreloadWorkerFactoryProvider = single { VideoPreloadWorkerFactory(WorkerDependencies(this)) }

    // The photo cache and the session state, which the splash screen reads.
    @JvmField val photoCacheInterceptorProviderProvider = scoped(
        app.di.ServiceProvider(preferenceServiceProvider, app.welcome.ProviderFactory(applicationInstance, 7), applicationInstance, 0)
    )
    @JvmField val applicationContextProviderProvider = single {
        ApplicationContextProvider(
            preferenceServiceProvider.get() as PreferenceService,
            photoCacheInterceptorProviderProvider.get() as PhotoCacheInterceptorProvider
        )
    }
    /** The session state, under the name the injectors read. */
    @JvmField val authRepositoryProvider: Provider<Any?> = applicationContextProviderProvider

    /** The remote configuration, under the name the welcome screen's injector reads. */
    @JvmField val logProvider = scoped(app.weather.ProviderFactory(applicationInstance, preferenceServiceProvider, 5))

    // The API client. Its factory, the token refresh and the authentication reach back to it, so it
    // is declared first and bound once its interceptors are.
    @JvmField val moshiConverterProvider = single { MoshiConverter() }
    /** The JSON converter, under the name the web page's injector reads. */
    @JvmField val mainDispatcher: Provider<Any?> = moshiConverterProvider
    @JvmField val developerPropertiesServiceProvider = scoped(app.welcome.ProviderFactory(applicationInstance, 5))
    /** The server's address, under the name the welcome screen's injector reads. */
    @JvmField val notificationProvider = scoped(
        connectivity.ServiceFactory(preferenceServiceProvider, stringProviderProvider, developerPropertiesServiceProvider, 8)
    )
    @JvmField val apiClientFactoryProvider = DelegateFactory<Any?>()
    @JvmField val refreshTokenNetworkServiceProvider = scoped(
        app.factories.UseCaseFactory(moshiConverterProvider, apiClientFactoryProvider, notificationProvider, 2)
    )
    @JvmField val authenticationInterceptorProvider = scoped(
        app.factories.UseCaseFactory(preferenceServiceProvider, apiClientFactoryProvider, refreshTokenNetworkServiceProvider, 1)
    )
    @JvmField val connectivityServiceProvider = scoped(app.welcome.ProviderFactory(applicationInstance, 4))
    @JvmField val pingServerServiceProvider = scoped(app.network.ProviderFactory(apiClientFactoryProvider, notificationProvider))
    @JvmField val foregroundTrackerProvider = single {
        ForegroundTracker(connectivityServiceProvider.get() as ConnectivityService, application)
    }
    /** The connection state, under the name the injectors read. */
    @JvmField val tokenProvider = scoped(
        connectivity.ServiceFactory(connectivityServiceProvider, pingServerServiceProvider, foregroundTrackerProvider, 0)
    )
    /** The connection state, under the name the home screen's injector reads. */
    @JvmField val apiConfigProvider: Provider<Any?> = tokenProvider
    @JvmField val actionProviderProvider = scoped(app.welcome.ProviderFactory(applicationInstance, 7))

    // Navigation from outside an activity: links opened in the browser, the current activity, and
    // the director that logs out and opens notifications.
    /** The browser link opener, under the name the welcome screen's injector reads. */
    @JvmField val gsonProvider = app.welcome.ProviderFactory(applicationInstance, 16)
    @JvmField val currentActivityHelperProvider = single { CurrentActivityHelper(application) }
    @JvmField val networkModuleProvider = single {
        ApplicationNavigationDirector(
            application,
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            stringProviderProvider.get() as StringProvider,
            gsonProvider.get() as NavigationCallback,
            currentActivityHelperProvider.get() as CurrentActivityHelper
        )
    }
    /** The navigation director, under the name the notification receiver and the kill switch read. */
    @Suppress("UNCHECKED_CAST")
    @JvmField val notificationNavigationDelegateProvider: Provider<NotificationNavigationDelegate> =
        networkModuleProvider as Provider<NotificationNavigationDelegate>
    @JvmField val clientHintInterceptorProvider = single {
        ClientHintInterceptor(
            actionProviderProvider.get() as ApplicationVersionProvider,
            Dispatchers.Main,
            networkModuleProvider.get() as ApplicationNavigationDirector
        )
    }
    @JvmField val connectivityInterceptorProvider = single {
        ConnectivityInterceptor(connectivityServiceProvider.get() as ConnectivityService, tokenProvider.get() as ConnectivityState)
    }
    /** The weather API client, under the name the home screen's injector reads. */
    @JvmField val routeProvider = single {
        app.di.providers.WeatherApiClient(
            contextProvider.get() as ApiClientFactory,
            applicationInstance.get(),
            connectivityInterceptorProvider.get() as ConnectivityInterceptor,
            app.di.providers.ProviderRegistry.factory.get() as app.di.providers.WeatherMoshiConverter,
            tokenProvider.get() as ConnectivityState,
        )
    }
    @JvmField val apiProviderProvider = scoped(
        app.factories.UseCaseFactory(notificationProvider, apiClientFactoryProvider, moshiConverterProvider, 3)
    )

    /** The API client's factory, under the name the home screen's injector reads. */
    @JvmField val contextProvider: DelegateFactory<Any?> = apiClientFactoryProvider

    /** The notification repository, under the name the home screen's injector reads. */
    @JvmField val batteryProvider = scoped(
        RepositoryProvider(
            applicationContextProviderProvider,
            single { NotificationService(apiProviderProvider.get() as ApiProvider, preferenceServiceProvider.get() as PreferenceService) },
            scoped(app.welcome.ProviderFactory(applicationInstance, 12)),
            preferenceServiceProvider,
            0
        )
    )

    // The account. It and the services it needs reach back to it, so it is declared first.
    /** The account repository, under the name the injectors read. */
    @JvmField val routerHolder = DelegateFactory<Any?>()
    @JvmField val localCacheDaoProvider = scoped(app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 8))
    /** The local cache's DAO, under the name the home screen's injector reads. */
    @JvmField val cacheProvider: Provider<Any?> = localCacheDaoProvider
    @JvmField val galleryPhotoDatabaseProvider = scoped(app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 6))
    @JvmField val gallerySharedPhotoDatabaseProvider = scoped(app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 7))
    /** The unfiltered photo cache's database, under the name the home screen's injector reads. */
    @JvmField val prefsProvider = scoped(app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 10))
    /** The shared photos' databases, under the names the home screen's injector reads. */
    @JvmField val fileProvider: Provider<Any?> = gallerySharedPhotoDatabaseProvider
    @JvmField val threadProvider = scoped(app.weather.ProviderFactory(applicationInstance, timeServiceProvider, 11))
    @JvmField val galleryDatabasesProvider = RepositoryProvider(
        galleryPhotoDatabaseProvider,
        prefsProvider,
        gallerySharedPhotoDatabaseProvider,
        threadProvider,
        4
    )
    @JvmField val localCacheEntityFactoryProvider = ProviderWrapperT(moshiConverterProvider, timeServiceProvider, 0)
    /** The cache entity factory, under the name the home screen's injector reads. */
    @JvmField val lifecycleProvider = localCacheEntityFactoryProvider
    @JvmField val accountNetworkServiceProvider = scoped(app.customtags.ProviderFactory(apiProviderProvider, 2))
    @JvmField val accountModelMapperProvider = app.customtags.ProviderFactory(moshiConverterProvider, 1)
    @JvmField val draneNexRepositoryProvider = scoped(
        DependencyProvider(
            localCacheDaoProvider,
            localCacheEntityFactoryProvider,
            single { DraneNexNetworkService(apiProviderProvider.get() as ApiProvider) },
            ProviderWrapperT(moshiConverterProvider, stringProviderProvider, 1),
            7
        )
    )
    @JvmField val accountUpdateDelegateProvider = single {
        AccountUpdateDelegate(
            SchedulerHolder.ioScheduler.get() as CoroutineDispatcher,
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            DoubleCheck.lazy(routerHolder),
            accountNetworkServiceProvider.get() as AccountNetworkService,
            AccountDOBuilder(),
            accountModelMapperProvider.get() as AccountModelMapper,
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            localCacheDaoProvider.get() as LocalCacheDao
        )
    }

    // The names under which the fragments' injectors read the bindings above.
    /** The strings. */
    @JvmField val commonProvider: Provider<Any?> = stringProviderProvider
    /** The preferences. */
    @JvmField val configProvider: Provider<Any?> = preferenceServiceProvider
    /** The account repository. */
    @JvmField val sessionProvider: DelegateFactory<Any?> = routerHolder
    /** The flag service. */
    @JvmField val trackerProvider: Provider<Any?> = launchDarklyServiceProvider
    /** The navigation director. */
    @JvmField val apiProvider: Provider<Any?> = networkModuleProvider
    /** The app version's provider. */
    @JvmField val appInfoFactory = actions.ActionProviderFactory(applicationInstance)

    /** The update banner's state, under the names the home and gallery injectors read. */
    @JvmField val usageProvider = scoped(app.customtags.ProviderFactory(launchDarklyServiceProvider, 17))
    @JvmField val galleryRepositoryProvider: Provider<Any?> = usageProvider

    /** The free-trial offer, under the names the home and gallery injectors read. */
    @JvmField val alarmProvider = single {
        FreeInsidersClubTrialHelper(
            launchDarklyServiceProvider.get() as LaunchDarklyServiceImpl,
            stringProviderProvider.get() as StringProvider,
            routerHolder.get() as AccountRepository,
            preferenceServiceProvider.get() as PreferenceService,
            gsonProvider.get() as NavigationCallback,
            notificationProvider.get() as ServerEndpointService
        )
    }
    @JvmField val settingsProvider: Provider<Any?> = alarmProvider

    /** The photo filters' repository, under the name the gallery's injector reads. */
    @JvmField val notificationRepositoryProvider = scoped(
        DependencyProvider(
            localCacheDaoProvider,
            localCacheEntityFactoryProvider,
            app.lines.network.ServiceFactory(moshiConverterProvider, 4),
            single { FiltersNetworkService(apiProviderProvider.get() as ApiProvider) },
            3
        )
    )

    /** The photos' custom tags, under the name the gallery's injector reads. */
    @JvmField val filterProvider = scoped(
        app.onboarding.flow.ScreenProvider(
            app.customtags.ProviderFactory(apiProviderProvider, 0),
            scoped(app.welcome.ProviderFactory(applicationInstance, 9)),
            galleryPhotoDatabaseProvider,
            preferenceServiceProvider,
            gallerySharedPhotoDatabaseProvider,
            1
        )
    )

    /** The system notifications' holder, under the name the home screen's injector reads. */
    @JvmField val bluetoothProvider = scoped(app.weather.ProviderFactory(applicationInstance, preferenceServiceProvider, 29))

    // The camera list: the cameras' repositories and what they are built from. No factory of the
    // graph makes these (the account's factory does, over factories that another version names).
    /** The date formatter's factory, under the name the injectors read. */
    @JvmField val timeProvider = ProviderWrapperB(timeServiceProvider, preferenceServiceProvider, 2)
    @JvmField val dateStringHelperProvider = scoped(timeProvider)
    /** The devices' repository, under the name the injectors read. */
    @JvmField val deviceRepositoryProvider = single {
        DeviceRepository(
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            localCacheDaoProvider.get() as LocalCacheDao,
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            DeviceNetworkService(apiProviderProvider.get() as ApiProvider, tokenProvider.get() as ConnectivityState),
            DeviceModelMapper(moshiConverterProvider.get() as MoshiConverter),
            AppLinkHelpers.instance,
            preferenceServiceProvider.get() as PreferenceService
        )
    }
    @JvmField val cameraListNetworkServiceProvider = single {
        CameraListNetworkService(apiProviderProvider.get() as ApiProvider, tokenProvider.get() as ConnectivityState)
    }
    @JvmField val cameraSubscriptionMapperProvider = single {
        CameraSubscriptionMapper(
            dateStringHelperProvider.get() as DateStringHelper,
            timeServiceProvider.get() as TimeProvider,
            draneNexRepositoryProvider.get() as DraneNexRepository
        )
    }
    @JvmField val cameraModelAssemblerProvider = single {
        CameraModelAssembler(
            CameraModelValidator(dateStringHelperProvider.get() as DateStringHelper, DraneNexModelValidator()),
            moshiConverterProvider.get() as MoshiConverter,
            deviceRepositoryProvider.get() as DeviceRepository,
            cameraSubscriptionMapperProvider.get() as CameraSubscriptionMapper,
            draneNexRepositoryProvider.get() as DraneNexRepository,
            timeServiceProvider.get() as TimeProvider,
            dateStringHelperProvider.get() as DateStringHelper,
            preferenceServiceProvider.get() as PreferenceService,
            BatteryStatusMapper()
        )
    }
    /** The cameras' quick list, under the name the home screen's injector reads. */
    @JvmField val motionProvider = single {
        CameraListLazyRepository(
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            SchedulerHolder.ioScheduler.get() as CoroutineDispatcher,
            cameraModelAssemblerProvider.get() as CameraModelAssembler,
            CameraBaseInfoAssembler(
                deviceRepositoryProvider.get() as DeviceRepository,
                BatteryStatusMapper(),
                dateStringHelperProvider.get() as DateStringHelper,
                moshiConverterProvider.get() as MoshiConverter
            ),
            localCacheDaoProvider.get() as LocalCacheDao,
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            moshiConverterProvider.get() as MoshiConverter,
            lazily(cameraListNetworkServiceProvider)
        )
    }
    /** The cameras' repository, under the name the injectors read. */
    @JvmField val cameraStreamProvider = single {
        CameraListRepository(
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            SchedulerHolder.ioScheduler.get() as CoroutineDispatcher,
            cameraModelAssemblerProvider.get() as CameraModelAssembler,
            localCacheDaoProvider.get() as LocalCacheDao,
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            moshiConverterProvider.get() as MoshiConverter,
            preferenceServiceProvider.get() as PreferenceService,
            cameraSubscriptionMapperProvider.get() as CameraSubscriptionMapper,
            draneNexRepositoryProvider.get() as DraneNexRepository,
            lazily(cameraListNetworkServiceProvider),
            DoubleCheck.lazy(single {
                StorageSubscriptionsNetworkService(apiProviderProvider.get() as ApiProvider, tokenProvider.get() as ConnectivityState)
            }),
            motionProvider.get() as CameraListLazyRepository,
            launchDarklyServiceProvider.get() as LaunchDarklyServiceImpl
        )
    }

    /** The API, under the name the home screen's injector reads. */
    @JvmField val eventProvider: Provider<Any?> = apiProviderProvider

    /** The territories' repository, under the name the home screen's injector reads. */
    @JvmField val scheduleProvider = single {
        TerritoryRepository(TerritoryNetworkService(apiProviderProvider.get() as ApiProvider), StorageHelpers.DEFAULT)
    }

    /** The storage plans' repository, under the names the home and gallery injectors read. */
    @JvmField val mapProvider = single {
        val dateStringHelper = dateStringHelperProvider.get() as DateStringHelper
        StorageSubscriptionsRepository(
            SchedulerHolder.ioScheduler.get() as CoroutineDispatcher,
            localCacheDaoProvider.get() as LocalCacheDao,
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            routerHolder.get() as AccountRepository,
            timeServiceProvider.get() as TimeProvider,
            StorageSubscriptionsNetworkService(apiProviderProvider.get() as ApiProvider, tokenProvider.get() as ConnectivityState),
            StorageSubscriptionsModelAssembler(
                moshiConverterProvider.get() as MoshiConverter,
                dateStringHelper,
                StorageSubscriptionsModelValidator(StorageHelpers(22), dateStringHelper),
                SoldaVikMapper(moshiConverterProvider.get() as MoshiConverter, notificationRepositoryProvider.get() as FiltersRepository)
            ),
            preferenceServiceProvider.get() as PreferenceService,
            galleryPhotoDatabaseProvider.get() as GalleryPhotoDatabase
        )
    }
    @JvmField val preferencesProvider: Provider<Any?> = mapProvider

    /** The promotions' repository, under the name the home screen's injector reads. */
    @JvmField val pollProvider = single {
        PromotionRepository(
            PromotionNetworkService(apiProviderProvider.get() as ApiProvider),
            PromotionPreferences(),
            mapProvider.get() as StorageSubscriptionsRepository
        )
    }

    /** The notification token's registration, under the name the home and messaging injectors read. */
    @JvmField val deviceProvider = single {
        NotificationRegistrationService(
            preferenceServiceProvider.get() as PreferenceService,
            NotificationNetworkService(apiProviderProvider.get() as ApiProvider),
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            AppLinkHelpers.instance,
            routerHolder.get() as AccountRepository,
            app.weather.ProviderFactory(applicationInstance, stringProviderProvider, 28).get() as NotificationChannelHelper
        )
    }

    /** The cameras' settings repository, under the name the home screen's injector reads. */
    @JvmField val downloadProvider = single {
        val moshiConverter = moshiConverterProvider.get() as MoshiConverter
        val stringProvider = stringProviderProvider.get() as StringProvider
        CameraSettingsRepository(
            localCacheDaoProvider.get() as LocalCacheDao,
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            cameraModelAssemblerProvider.get() as CameraModelAssembler,
            app.customtags.ProviderFactory(apiProviderProvider, 3).get() as CameraSettingsNetworkService,
            cameraStreamProvider.get() as CameraListRepository,
            motionProvider.get() as CameraListLazyRepository,
            CameraSettingsParser(moshiConverter, CameraSettingsValidator()),
            CameraSettingsMapper(moshiConverter, stringProvider, CameraSettingsStrings(stringProvider)),
            CameraSettingsDOAssembler(),
            connectivityServiceProvider.get() as ConnectivityService,
            TalroNixService(apiProviderProvider.get() as ApiProvider),
            launchDarklyServiceProvider.get() as LaunchDarklyServiceImpl
        )
    }

    // The map's marker types and the user's markers, which the home screen resolves when it is injected.
    @JvmField val markerTypeModelAssemblerProvider = ProviderWrapperB(moshiConverterProvider, stringProviderProvider, 5)
    /** The marker types' repository, under the name the home screen's injector reads. */
    @JvmField val groupProvider = scoped(
        DependencyProvider(
            localCacheDaoProvider,
            localCacheEntityFactoryProvider,
            markerTypeModelAssemblerProvider,
            single { MarkerTypesNetworkService(apiProviderProvider.get() as ApiProvider) },
            2
        )
    )
    /** The user's markers' repository, under the name the home screen's injector reads. */
    @JvmField val inviteProvider = single {
        UserMarkerRepository(
            localCacheDaoProvider.get() as LocalCacheDao,
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            UserMarkerModelAssembler(
                moshiConverterProvider.get() as MoshiConverter,
                markerTypeModelAssemblerProvider.get() as MarkerTypeModelAssembler,
                groupProvider.get() as MarkerTypeRepository
            ),
            UserMarkerModelValidator(),
            UserMarkerNetworkService(apiProviderProvider.get() as ApiProvider),
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            routerHolder.get() as AccountRepository
        )
    }

    // The rating reminder's usage monitor and the connection service, which the home screen resolves.
    /** The app-usage monitor, under the name the home screen's injector reads. */
    @JvmField val remoteConfigProvider = single {
        RatingAppUsageMonitor(timeServiceProvider.get() as TimeProvider, preferenceServiceProvider.get() as PreferenceService)
    }
    /** The connection service, under the name the home screen's injector reads. */
    @JvmField val gatewayProvider: Provider<Any?> = connectivityServiceProvider
    /** The gallery's photo databases, under the names the home screen's injector reads. */
    @JvmField val dbProvider: Provider<Any?> = galleryPhotoDatabaseProvider
    /** The filters repository, under the name the gallery injectors read. */
    @JvmField val locationProvider: Provider<Any?> = notificationRepositoryProvider
    /** The image loader helper (ImageLoaderHelper), under the name the home and gallery injectors read. */
    @JvmField val shareProvider = scoped(app.welcome.ProviderFactory(applicationInstance, 6))
    /** The gallery's network delegates (GalleryNetworkDelegates), read by the gallery repository's bindings. */
    @JvmField val imageLoaderProvider = scoped(
        DependencyProvider(
            single {
                app.gallery4.GalleryPhotoNetworkDelegate(apiProviderProvider.get() as ApiProvider,
                    dateStringHelperProvider.get() as DateStringHelper, tokenProvider.get() as ConnectivityState)
            },
            single { app.gallery4.GalleryHdNetworkDelegate(apiProviderProvider.get() as ApiProvider, tokenProvider.get() as ConnectivityState) },
            single { app.gallery4.GalleryVideoHdNetworkDelegate(apiProviderProvider.get() as ApiProvider) },
            ProviderWrapperT(apiProviderProvider, tokenProvider, 2),
            8,
        )
    )

    /** The guests' repository, under the name the home screen's injector reads. */
    @JvmField val snapshotProvider = single {
        val dateStringHelper = dateStringHelperProvider.get() as DateStringHelper
        val moshiConverter = moshiConverterProvider.get() as MoshiConverter
        val deviceRepository = deviceRepositoryProvider.get() as DeviceRepository
        ZalmeVexRepository(
            SchedulerHolder.ioScheduler.get() as CoroutineDispatcher,
            localCacheDaoProvider.get() as LocalCacheDao,
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            GuestAssembler(moshiConverter, GuestSharedCamerasAssembler(dateStringHelper, deviceRepository, BatteryStatusMapper()), dateStringHelper),
            SettingsHolder(),
            moshiConverter,
            lazily(single { SharedCamerasListNetworkService(apiProviderProvider.get() as ApiProvider, tokenProvider.get() as ConnectivityState) }),
            ZalmeVexAssembler(deviceRepository, BatteryStatusMapper(), moshiConverter),
            ZalmeVexStatusAssembler(dateStringHelper, BatteryStatusMapper(), timeServiceProvider.get() as TimeProvider, moshiConverter),
            lazily(single { MetaDataService(apiProviderProvider.get() as ApiProvider, tokenProvider.get() as ConnectivityState) }),
            mapProvider.get() as StorageSubscriptionsRepository,
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            lazily(single { GuestNetworkService(apiProviderProvider.get() as ApiProvider, tokenProvider.get() as ConnectivityState) }),
            preferenceServiceProvider.get() as PreferenceService,
            routerHolder.get() as AccountRepository
        )
    }

    /** The HD photo and video status repository, under the names the gallery and home injectors read. */
    @JvmField val contactsProvider = single {
        hd.repository.HdRepository(
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            SchedulerHolder.ioScheduler.get() as CoroutineDispatcher,
            localCacheDaoProvider.get() as LocalCacheDao,
            app.hd.bill.HdPackageBillModelAssembler(),
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            app.customtags.ProviderFactory(apiProviderProvider, 11).get() as app.hd.network.HdNetworkService,
            app.hd.packages.HdPackagesModelAssembler(),
            app.customtags.ProviderFactory(moshiConverterProvider, 9).get() as app.hd.HdStatusMapper,
            app.adapter.ModuleAdapter()
        )
    }
    @JvmField val storageRepository: Provider<Any?> = contactsProvider

    /** The storage plans' catalogue, under the name the gallery injectors read. */
    @JvmField val measureProvider = single {
        app.fragments.SoldaVikRepository(
            SchedulerHolder.ioScheduler.get() as CoroutineDispatcher,
            localCacheDaoProvider.get() as LocalCacheDao,
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            app.storage2.SoldaVikNetworkService(apiProviderProvider.get() as ApiProvider, tokenProvider.get() as ConnectivityState),
            StorageHelpers(22),
            SoldaVikMapper(moshiConverterProvider.get() as MoshiConverter, notificationRepositoryProvider.get() as FiltersRepository)
        )
    }

    /** The live stream's repository, under the name the home activity's injector reads. */
    @JvmField val surveyProvider = single {
        streaming.CameraStreamingRepository(streamingapi.CameraStreamingNetworkService(apiProviderProvider.get() as ApiProvider))
    }

    /** The camera list's lazy repository and the guests' repository, under the names the camera list's injector reads. */
    @JvmField val subscriptionProvider: Provider<Any?> = motionProvider
    @JvmField val cameraRepositoryProvider: Provider<Any?> = snapshotProvider

    /** The connectivity state and service, under the names the home fragments' injectors read. */
    @JvmField val userProvider: Provider<Any?> = tokenProvider
    @JvmField val authProvider: Provider<Any?> = connectivityServiceProvider

    /** The image loader helper, under the name the owned gallery's injector reads. */
    @JvmField val mediaRepository: Provider<Any?> = shareProvider
    /** The application context, which the work manager's holder takes, under the injectors' names. */
    @JvmField val resourceFactory: InstanceFactory<AppLinkApplication> = applicationInstance
    @JvmField val localeProvider: InstanceFactory<AppLinkApplication> = applicationInstance

    // The marketing cloud's service, which the consent set-up's SDK map holds.
    @JvmField val notificationBuilderProvider = scoped(app.weather.ProviderFactory(applicationInstance, networkModuleProvider, 27))
    /** The notification builder, under the name the messaging service's injector reads. */
    @JvmField val apiServiceProvider: Provider<Any?> = notificationBuilderProvider
    @JvmField val mobileCloudServiceProvider = DelegateFactory<Any?>()

    // The consent set-up: its manager and the SDK map (the consent platform's SDK, the marketing
    // cloud's SDK over its service, the flag service's SDK), flags and preferences.
    @JvmField val sdkMapProvider = scoped(
        app.di.ServiceProvider(
            app.weather.ProviderFactory(applicationInstance, preferenceServiceProvider, 3),
            app.customtags.ProviderFactory(mobileCloudServiceProvider, 6),
            app.customtags.ProviderFactory(launchDarklyServiceProvider, 5),
            1
        )
    )
    @JvmField val sdkConsentInitializerProvider = scoped(
        RepositoryProvider(app.customtags.ProviderFactory(sdkMapProvider, 4), launchDarklyServiceProvider, preferenceServiceProvider, sdkMapProvider, 1)
    )

    // One injector factory for each activity and service of the manifest.
    @JvmField val splashActivityInjector = IndexedProvider(this, 6)
    @JvmField val messagingServiceInjector = IndexedProvider(this, 7)
    @JvmField val hardKillSwitchInjector = IndexedProvider(this, 8)
    @JvmField val loginActivityInjector = IndexedProvider(this, 9)
    @JvmField val logoutActivityInjector = IndexedProvider(this, 10)
    @JvmField val homeActivityInjector = IndexedProvider(this, 11)
    @JvmField val adminActivityInjector = IndexedProvider(this, 12)
    @JvmField val myGroupsActivityInjector = IndexedProvider(this, 13)
    @JvmField val createGroupActivityInjector = IndexedProvider(this, 14)
    @JvmField val groupSettingActivityInjector = IndexedProvider(this, 0)
    @JvmField val groupMemberActivityInjector = IndexedProvider(this, 1)
    @JvmField val welcomeActivityInjector = IndexedProvider(this, 2)
    @JvmField val createAccountExplanationInjector = IndexedProvider(this, 3)
    @JvmField val onboardingActivityInjector = IndexedProvider(this, 4)
    @JvmField val autoLoginScanInjector = IndexedProvider(this, 5)

    init {
        DelegateFactory.setDelegate(
            apiClientFactoryProvider,
            single {
                ApiClientFactory(
                    actionProviderProvider.get() as ApplicationVersionProvider,
                    application,
                    preferenceServiceProvider.get() as PreferenceService,
                    authenticationInterceptorProvider.get() as AuthenticationInterceptor,
                    clientHintInterceptorProvider.get() as ClientHintInterceptor,
                    connectivityInterceptorProvider.get() as ConnectivityInterceptor,
                    developerPropertiesServiceProvider.get() as DeveloperPropertiesService
                )
            }
        )
        DelegateFactory.setDelegate(
            routerHolder,
            scoped(
                ScreenProvider(
                    preferenceServiceProvider,
                    localCacheDaoProvider,
                    galleryDatabasesProvider,
                    localCacheEntityFactoryProvider,
                    accountNetworkServiceProvider,
                    accountModelMapperProvider,
                    draneNexRepositoryProvider,
                    applicationContextProviderProvider,
                    accountUpdateDelegateProvider,
                    apiClientFactoryProvider,
                    app.customtags.ProviderFactory(stringProviderProvider, 21),
                    launchDarklyServiceProvider
                )
            )
        )
        DelegateFactory.setDelegate(
            mobileCloudServiceProvider,
            scoped(
                FragmentDependencyProvider(
                    applicationInstance,
                    notificationBuilderProvider,
                    preferenceServiceProvider,
                    developerPropertiesServiceProvider,
                    routerHolder
                )
            )
        )
    }

    // Bindings that the map screen's injector reads (MapFragmentComponent, through MapGraph).
    /** The user's shapes on the map. */
    @JvmField val userShapeRepositoryProvider = single {
        app.maps.repository.UserShapeRepository(
            localCacheDaoProvider.get() as LocalCacheDao,
            app.maps.model.UserShapeModelAssembler(moshiConverterProvider.get() as MoshiConverter),
            app.lines.network.UserShapeNetworkService(apiProviderProvider.get() as ApiProvider),
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            routerHolder.get() as AccountRepository
        )
    }
    /** The user's lines on the map. */
    @JvmField val userLineRepositoryProvider = single {
        app.maps.repository.UserLineRepository(
            localCacheDaoProvider.get() as LocalCacheDao,
            app.maps.model.UserLineModelAssembler(moshiConverterProvider.get() as MoshiConverter),
            app.lines.network.UserLineNetworkService(apiProviderProvider.get() as ApiProvider),
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            routerHolder.get() as AccountRepository
        )
    }
    // (end of the map screen's bindings)

    // Bindings that the onboarding injectors read (OnboardingComponent, FragmentInjectorFactory2).
    /** The account's measurement helper (AccountMeasurementHelper), under the name the home fragments' factory reads. */
    @JvmField val analyticsProvider = app.customtags.ProviderFactory(stringProviderProvider, 21)
    /** The developer properties (the serial-number check's source), under the name the device screens' injectors read. */
    @JvmField val scannerProvider: Provider<Any?> = developerPropertiesServiceProvider
    /** The plans' repository (LandeNexRepository), read by the registration outcome screen and its plan dialog. */
    @JvmField val registrationProvider = single {
        app.actions.LandeNexRepository(
            SchedulerHolder.ioScheduler.get() as CoroutineDispatcher,
            localCacheDaoProvider.get() as LocalCacheDao,
            app.valdara.LandeNexModelAssembler(
                moshiConverterProvider.get() as MoshiConverter,
                dateStringHelperProvider.get() as DateStringHelper
            ),
            moshiConverterProvider.get() as MoshiConverter,
            lazily(single {
                app.landenex.LandeNexService(apiProviderProvider.get() as ApiProvider, tokenProvider.get() as ConnectivityState)
            }),
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory
        )
    }
    /** The API provider, under the name the referral screen's injector builds the promo service from. */
    @JvmField val referralServiceProvider: Provider<Any?> = apiProviderProvider
    /** The JSON converter, under the name the onboarding web page's injector builds its web helper from. */
    @JvmField val webConfigProvider: Provider<Any?> = moshiConverterProvider
    // (end of the onboarding bindings)

    // Bindings that the home fragments' factory reads (FragmentFactory2).
    /** The cameras' network service, under the name the onboarding screens' injectors read. */
    @JvmField val activationProvider: Provider<Any?> = cameraListNetworkServiceProvider
    /** The browser link opener, under the name the full HD and migration screens' injectors read. */
    @JvmField val navigatorFactory: app.welcome.ProviderFactory = gsonProvider
    /** The date formatter, under the name the plans screen's injector reads. */
    @JvmField val planFactory: Provider<Any?> = dateStringHelperProvider
    /** The countries' repository, which the general information and login screens' injectors read. */
    @JvmField val profileRepositoryProvider = single {
        country.CountryRepository(
            country.network.CountryNetworkService(apiProviderProvider.get() as ApiProvider),
            app.shared.misc.CountryListModelAssembler(),
            stringProviderProvider.get() as StringProvider
        )
    }
    /** The HD photo and video status repository, under the name the full HD screen's injector reads. */
    @JvmField val purchaseProvider: Provider<Any?> = contactsProvider
    /** The API, under the name the referral screen's injector reads (its promotion service). */
    @JvmField val referralProvider: Provider<Any?> = apiProviderProvider
    /** The server's address, under the name the full HD and migration screens' injectors read. */
    @JvmField val storeProvider: Provider<Any?> = notificationProvider
    /** What the about screen shows of the server in use. */
    @JvmField val apiInfoProvider = single { app.api.provider.ApiInfoProvider(notificationProvider.get() as ServerEndpointService) }
    /** The JSON converter, under the name the web page's injector reads. */
    @JvmField val webProvider: Provider<Any?> = moshiConverterProvider
    // (end of the home fragments' bindings)

    // Bindings that the other fragments' and activities' injectors read (FragmentInjectorFactory, admin, groups).
    /** The countries' repository, under the name the address and profile screens' injectors read. */
    @JvmField val tipProvider: Provider<Any?> = profileRepositoryProvider
    /** The territories' repository, under the name the home fragments' factory reads (after the countries'). */
    @JvmField val loginProvider: Provider<Any?> = scheduleProvider
    /** The consent set-up, under the name the preferences screen's injector reads. */
    @JvmField val alertsProvider: Provider<Any?> = sdkConsentInitializerProvider
    /** The transmission plans' repository, under the name the plans screens' injectors read. */
    @JvmField val pushProvider: Provider<Any?> = draneNexRepositoryProvider
    /** The developer properties, under the name the admin and device scan injectors read. */
    @JvmField val dataStoreProvider: Provider<Any?> = developerPropertiesServiceProvider
    /** The log database's helper, under the name the admin screen's injector reads. */
    @JvmField val deviceInfoProvider: Provider<Any?> = spyLogDatabaseHelperProvider
    /** The photo cache's interceptor provider, under the name the admin screen's injector reads. */
    @JvmField val authInterceptorProvider: Provider<Any?> = photoCacheInterceptorProviderProvider
    /** The cameras' network service and the devices' repository, under the names the device scan screen's injector reads. */
    @JvmField val videoProvider: Provider<Any?> = cameraListNetworkServiceProvider
    @JvmField val deviceStateProvider: Provider<Any?> = deviceRepositoryProvider
    /** The push messages' controller, which the admin screen shows. */
    @JvmField val onboardingFlowProvider = scoped(
        app.welcome.ViewControllerFactory(applicationInstance, preferenceServiceProvider, deviceProvider, notificationBuilderProvider,
            applicationContextProviderProvider, 6)
    )
    /** The cameras' command repository, under the name the camera status screen's injector reads. */
    @JvmField val notifyProvider = single {
        app.talronix.TalroNixRepository(TalroNixService(apiProviderProvider.get() as ApiProvider))
    }
    /** The map groups' repository, under the name the group screens' injector reads. */
    @JvmField val trailProvider = single {
        app.maps.repository.MapGroupRepository(
            app.lines.network.MapGroupNetworkService(apiProviderProvider.get() as ApiProvider),
            applicationContextProviderProvider.get() as ApplicationContextProvider,
            routerHolder.get() as AccountRepository,
            app.maps.model.UserGroupModelAssembler(moshiConverterProvider.get() as MoshiConverter),
            app.maps.model.GroupMemberModelAssembler(moshiConverterProvider.get() as MoshiConverter),
            localCacheEntityFactoryProvider.get() as LocalCacheEntityFactory,
            localCacheDaoProvider.get() as LocalCacheDao
        )
    }

    /** A new date formatter, as the guest and group member screens' injectors read it. */
    fun createClientConfig(): DateStringHelper = timeProvider.get() as DateStringHelper
    // (end of the other injectors' bindings)

    /** The activities' and services' injector factories, by class (fifteen entries). */
    fun activityInjectors(): ImmutableMap<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>> {
        val builder = ImmutableMap.builderWithExpectedSize<Class<*>, javax.inject.Provider<AndroidInjector.Factory<*>>>(15)
        @Suppress("UNCHECKED_CAST")
        fun put(type: Class<*>, injector: IndexedProvider) {
            builder.put(type, injector as javax.inject.Provider<AndroidInjector.Factory<*>>)
        }
        put(SplashActivity::class.java, splashActivityInjector)
        put(AppLinkFirebaseMessagingService::class.java, messagingServiceInjector)
        put(HardKillSwitchActivity::class.java, hardKillSwitchInjector)
        put(LoginActivity::class.java, loginActivityInjector)
        put(LogoutActivity::class.java, logoutActivityInjector)
        put(HomeActivity::class.java, homeActivityInjector)
        put(AdminActivity::class.java, adminActivityInjector)
        put(MyGroupsActivity::class.java, myGroupsActivityInjector)
        put(CreateGroupActivity::class.java, createGroupActivityInjector)
        put(GroupSettingActivity::class.java, groupSettingActivityInjector)
        put(GroupMemberActivity::class.java, groupMemberActivityInjector)
        put(WelcomeActivity::class.java, welcomeActivityInjector)
        put(CreateAccountExplanationActivity::class.java, createAccountExplanationInjector)
        put(OnboardingActivity::class.java, onboardingActivityInjector)
        put(AutoLoginScanActivity::class.java, autoLoginScanInjector)
        return builder.build()
    }

    /** The application's dispatching injector over [activityInjectors]. */
    fun createActivityInjector(): DispatchingAndroidInjector<Any> =
        DispatchingAndroidInjector_Factory.newInstance(activityInjectors(), ImmutableMap.of())

    /** Fills the application's injected fields from this graph. */
    fun inject(application: AppLinkApplication) {
        application.preferenceService = preferenceServiceProvider.get() as PreferenceService
        application.dispatchingInjector = createActivityInjector()
        application.spyLogDatabaseHelper = spyLogDatabaseHelperProvider.get() as SpyLogger
        application.spyLog = Logger2(LogLevel.NONE, false, 0)
        application.stringProvider = stringProviderProvider.get() as StringProvider
        application.playStoreBillingService = billingServiceProvider.get() as BillingService
        application.videoPreloadWorkerFactory = videoPreloadWorkerFactoryProvider.get() as VideoPreloadWorkerFactory
        application.consentInitializer = sdkConsentInitializerProvider.get() as SdkConsentInitializer
    }

    /** The application is injected as the component callbacks that it is. */
    override fun unregisterCallbacks(component: ComponentCallbacks) {
        inject(component as AppLinkApplication)
    }
}
