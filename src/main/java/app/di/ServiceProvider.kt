/*
 * Acts as a single Dagger Factory whose get builds one of thirteen kinds of object, chosen by id,
 * from what the three stored providers supply. The secondary constructors only fix an id and move
 * their arguments into the first, second and third slots. get then casts each provider or its
 * result to the type that branch expects, so a wrongly wired provider shows up as a
 * ClassCastException on the first get, not at construction. Nothing is cached in this class, and
 * every get call starts from the providers again.
 */
package app.di

import app.di.ProviderWrapperB
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import javax.inject.Provider
import dagger.internal.Preconditions
import android.app.Application
import android.content.Context
import app.applink.prefs.ApplicationVersionProvider
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.base.BaseActivity
import app.cameralist.CameraListStore
import app.cameralist.OnDemandDialogHelper
import app.cameralist.SubscriptionDialogFactory
import app.camera.banner.DateStringHelper
import app.camera.settings2.CameraSettingsMapper
import app.cameralist.controller.BatteryStatusMapper
import app.api.provider.ServerEndpointService
import app.consent.SdkType
import app.consent2.MarketingConsentAssembler
import app.device.repository.DeviceRepository
import app.json.MoshiConverter
import app.lines.network.ServiceFactory
import app.locale.LokaliseHolder
import app.locale.StringProvider
import app.maps.model.MarkerTypeModelAssembler
import app.maps.model.UserMarkerModelAssembler
import app.maps.repository.MarkerTypeRepository
import marketingconsent.MarketingConsentRepository
import app.navigation.NavigationCallback
import app.sdk.FirebaseAnalyticsSdk
import app.sdk.FirebaseCrashlyticsSdk
import app.sdk.FirebasePushNotificationSdk
import app.sdk.GoogleMapsSdk
import app.sdk.LaunchDarklySdk
import app.sdk.MapboxSdk
import app.sdk.RemoteConfigSdk
import app.sdk.SalesforceMarketingSdk
import app.settings.CameraSettingsStrings
import app.lanravan.GuestSharedCamerasAssembler
import app.lanravan.GuestAssembler
import app.lanravan.ZalmeVexAssembler
import app.di.providers.AppProviderFactory
import app.dranenex.DraneNexChangePlanHelper
import app.weather.ProviderFactory
import app.welcome.ProviderFactory as WelcomeProviderFactory
import connectivity.ServiceFactory as ConnectivityServiceFactory
import kotlinx.coroutines.CoroutineDispatcher
import app.schedulers.SchedulerHolder
import factories.ProviderFactory as FactoriesProviderFactory
import promotion.PromotionNetworkService
import promotion.PromotionRepository
import dalritor.applink.base.sdk.impl.DorrotroSdk
import subscription.storage.StorageSubscriptionsRepository
import territory2.TerritoryRepository

// Creates the dependency selected by id; what the three providers supply depends on id.
// Id 12 was dropped: another version's screens, which nothing constructs.
class ServiceProvider private constructor(val id: Int, val first: Provider<*>, val second: Provider<*>, val third: Provider<*>) : Factory<Any?>, di.ChangePlanHelperProvider {

    /**
     * Overloads with the same arity are chosen by the declared type of the first parameter. This
     * one takes a Factory where the next one takes a Provider.
     */
    constructor(
        first: Factory<*>,
        second: Provider<*>,
        third: Provider<*>,
        id: Int
    ) : this(id, first, second, third)


    /**
     * Factory<*> is a subtype of Provider<*>, so a call whose first argument is statically a
     * Factory binds to the overload above. The other calls come here, where the first argument is
     * stored as second and the second as first.
     */
    constructor(
        second: Provider<*>,
        first: Provider<*>,
        third: Provider<*>,
        id: Int
    ) : this(id, first, second, third)


    /**
     * Always builds id 6, where first supplies a LokaliseHolder and third holds a
     * Context.
     */
    constructor(
        second: Provider<*>,
        third: Factory<*>,
        first: app.customtags.ProviderFactory,
    ) : this(6, first, second, third)


    /**
     * Always builds id 10, where third must hold a BaseActivity.
     */
    constructor(
        third: Factory<*>,
        second: Provider<*>,
        first: ProviderWrapperB,
    ) : this(10, first, second, third)


    /**
     * Always builds id 8: first supplies the PromotionNetworkService, third the promotion
     * preferences and second the subscriptions storage repository.
     */
    constructor(
        first: ServiceFactory,
        third: FactoriesProviderFactory,
        second: Provider<*>,
    ) : this(8, first, second, third)


    /**
     * Always builds id 1, where first yields the DorrotroSdk. second and third share one parameter
     * type, so nothing at the call site checks their order; only the casts in branch 1 do.
     */
    constructor(
        miscHelpers: Unit,
        first: ProviderFactory,
        second: app.customtags.ProviderFactory,
        third: app.customtags.ProviderFactory,
    ) : this(1, first, second, third)



    override fun get(): Any? {
        // Ids 0 to 11 each have their own branch, and every other id, negatives included, falls
        // through to else.
        return when (id) {
            0 -> {
                // first is cast to the welcome ProviderFactory before get, so this id cannot take
                // a generic Provider in that slot.
                val actionProvider = (first as WelcomeProviderFactory).get() as ApplicationVersionProvider
                val preferenceService = second.get() as PreferenceService
                // third must be an InstanceFactory
                // holding the Application.
                val application = third.get() as Application
                PhotoCacheInterceptorProvider(actionProvider, preferenceService, application)
            }

            1 -> {
                // Six of the nine SDK objects are created directly on every call; only
                // DorrotroSdk, SalesforceMarketingSdk and LaunchDarklySdk come from the providers.
                val googleMapsSdk = GoogleMapsSdk()
                val mapboxSdk = MapboxSdk()
                val dorrotroSdk = (first as ProviderFactory).get() as DorrotroSdk
                val remoteConfigSdk = RemoteConfigSdk()
                val crashlyticsSdk = FirebaseCrashlyticsSdk()
                val analyticsSdk = FirebaseAnalyticsSdk()
                val salesforceSdk = (second as app.customtags.ProviderFactory).get() as SalesforceMarketingSdk
                val launchDarklySdk = (third as app.customtags.ProviderFactory).get() as LaunchDarklySdk
                val pushNotificationSdk = FirebasePushNotificationSdk()
                // mapOf keeps insertion order, so iterating the map visits the SDKs in the order
                // listed, and each SdkType key appears once, so no entry overwrites another.
                val sdks = mapOf(
                    SdkType.GOOGLE_MAPS to googleMapsSdk,
                    SdkType.MAPBOX to mapboxSdk,
                    SdkType.DORROTRO to dorrotroSdk,
                    SdkType.FIREBASE_REMOTE_CONFIG to remoteConfigSdk,
                    SdkType.FIREBASE_CRASHLYTICS to crashlyticsSdk,
                    SdkType.FIREBASE_ANALYTICS to analyticsSdk,
                    SdkType.SALESFORCE_MARKETING to salesforceSdk,
                    SdkType.LAUNCHDARKLY to launchDarklySdk,
                    SdkType.FIREBASE_PUSH_NOTIFICATION to pushNotificationSdk
                )
                // The map is handed to checkNotNullFromProvides before it is returned, so that call sees the same
                // instances the caller receives.
                Preconditions.checkNotNullFromProvides(sdks)
                sdks
            }

            2 -> {
                // The dispatcher comes from the global SchedulerHolder rather than from the three
                // providers, so it cannot be replaced through this factory's constructor.
                val dispatcher = SchedulerHolder.ioScheduler.get() as CoroutineDispatcher
                val assembler = MarketingConsentAssembler()
                // Unlike the other dependencies, first is not resolved with get() here; it goes
                // through DoubleCheck.lazy and is passed on in that form.
                val lazyConditions = DoubleCheck.lazy(first as ProviderWrapperB)
                val territoryRepository = second.get() as TerritoryRepository
                val preferenceService = third.get() as PreferenceService
                MarketingConsentRepository(
                    dispatcher,
                    assembler,
                    lazyConditions,
                    territoryRepository,
                    preferenceService
                )
            }

            3 -> {
                val moshiConverter = second.get() as MoshiConverter
                // first must itself be a ServiceProvider whose get yields a GuestSharedCamerasAssembler, which
                // id 4 does. This makes id 3 depend on a nested provider chain.
                val appComponent = (first as ServiceProvider).get() as GuestSharedCamerasAssembler
                // third must be a ProviderWrapperB that yields a DateStringHelper, the same type
                // id 4 takes from its first slot.
                val dateStringHelper = (third as ProviderWrapperB).get() as DateStringHelper
                GuestAssembler(moshiConverter, appComponent, dateStringHelper)
            }

            4 -> {
                // This branch yields the GuestSharedCamerasAssembler that id 3 expects from its
                // first provider.
                val dateStringHelper = (first as ProviderWrapperB).get() as DateStringHelper
                val deviceRepository = second.get() as DeviceRepository
                val batteryStatusMapper = (third as AppProviderFactory).get() as BatteryStatusMapper
                GuestSharedCamerasAssembler(dateStringHelper, deviceRepository, batteryStatusMapper)
            }

            5 -> {
                val deviceRepository = second.get() as DeviceRepository
                // Here first is the AppProviderFactory, whereas id 4 takes it from third, so the
                // slot of a dependency differs from one id to the next.
                val batteryStatusMapper = (first as AppProviderFactory).get() as BatteryStatusMapper
                val moshiConverter = third.get() as MoshiConverter
                ZalmeVexAssembler(deviceRepository, batteryStatusMapper, moshiConverter)
            }

            6 -> {
                val preferenceService = second.get() as PreferenceService
                // The Context is the instance that third holds.
                val context = third.get() as Context
                val lokaliseHolder = (first as app.customtags.ProviderFactory).get() as LokaliseHolder
                StringProvider(preferenceService, context, lokaliseHolder)
            }

            7 -> {
                val moshiConverter = second.get() as MoshiConverter
                // first is resolved through ProviderWrapperB, the wrapper that ids 3, 4 and 10 use
                // for DateStringHelper, but here it must yield a MarkerTypeModelAssembler.
                val markerTypeModelAssembler = (first as ProviderWrapperB).get() as MarkerTypeModelAssembler
                val markerTypeRepository = third.get() as MarkerTypeRepository
                UserMarkerModelAssembler(moshiConverter, markerTypeModelAssembler, markerTypeRepository)
            }

            8 -> {
                // Both wrapper casts mirror the id 8 constructor's parameter types, so a
                // ServiceProvider built through that constructor always passes them.
                val promotionNetworkService = (first as ServiceFactory).get() as PromotionNetworkService
                val promotionPreferences =
                    (third as FactoriesProviderFactory).get() as app.subscriptions.PromotionPreferences
                val storageSubscriptionsRepository = second.get() as StorageSubscriptionsRepository
                PromotionRepository(promotionNetworkService, promotionPreferences, storageSubscriptionsRepository)
            }

            9 -> {
                val stringProvider = second.get() as StringProvider
                // first is read through plain get here, so any Provider that returns a
                // PreferenceService fits that slot.
                val preferenceService = first.get() as PreferenceService
                val onDemandDialogHelper = (third as ConnectivityServiceFactory).get() as OnDemandDialogHelper
                CameraListStore(stringProvider, preferenceService, onDemandDialogHelper)
            }

            10 -> {
                // The BaseActivity held by third is passed straight into the dialog factory, so
                // each result receives that activity instance.
                val activity = third.get() as BaseActivity
                val stringProvider = second.get() as StringProvider
                val dateStringHelper = (first as ProviderWrapperB).get() as DateStringHelper
                SubscriptionDialogFactory(activity, stringProvider, dateStringHelper)
            }

            11 -> {
                val serverEndpointService = second.get() as ServerEndpointService
                // The cast is to the concrete LaunchDarklyServiceImpl, so first must yield that
                // class or a subclass of it.
                val launchDarklyService = first.get() as LaunchDarklyServiceImpl
                val navigationCallback = (third as WelcomeProviderFactory).get() as NavigationCallback
                DraneNexChangePlanHelper(serverEndpointService, launchDarklyService, navigationCallback)
            }

            else -> {
                // Reached for every id outside 0 to 11, so a mistyped id still builds a
                // CameraSettingsMapper and fails only if its providers' types do not match.
                val moshiConverter = second.get() as MoshiConverter
                val stringProvider = first.get() as StringProvider
                val cameraSettingsStrings = (third as ServiceFactory).get() as CameraSettingsStrings
                CameraSettingsMapper(moshiConverter, stringProvider, cameraSettingsStrings)
            }
        }
    }
}
