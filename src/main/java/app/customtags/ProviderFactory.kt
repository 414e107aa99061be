/*
 * Builds one of thirty dependency objects, chosen by an integer kind, from the single value that a
 * wrapped Dagger provider returns. Each instance is fixed to one kind and one upstream provider.
 * Every get() asks that provider for its value, casts it to the type the chosen constructor
 * expects and returns a newly built object. No state is kept between calls.
 */
package app.customtags

import camerasettings.CameraSettingsNetworkService
import app.account.model.AccountModelMapper
import app.account.network.AccountNetworkService
import app.api.provider.ApiProvider
import app.applink.prefs.LaunchDarklyServiceImpl
import app.applink.prefs.PreferenceService
import app.banner2.UpdateVersionBannerRepository
import app.choreo.Level2FragmentChoreographer
import app.choreo.RootFragmentChoreographer
import app.consent.ConsentSdkManager
import app.consent.SdkType
import app.consent.Startable
import app.deleteaccount.ProfileNavigationController
import app.di.providers.AppProviderFactory
import app.group.GroupCreateViewModel
import app.group.GroupEditViewModel
import app.hd.HdStatusMapper
import app.hd.network.HdNetworkService
import app.home.choreographer.Level0FragmentHolder
import app.home.choreographer.Level0FragmentHolderAlt
import app.home.choreographer.Level2FragmentState
import app.home.choreographer.Level2FragmentStateAlt
import app.injection3.SpyLogDao
import app.injection3.SpyLogger
import app.json.MoshiConverter
import app.lines.network.MapGroupNetworkService
import app.locale.LokaliseHolder
import app.locale.StringProvider
import app.map.advanced.EvleRenLineFormHelper
import app.map.advanced.EvleRenViewController
import app.map.advanced.LineFormEditHelper
import app.map.advanced.MapsShapeCustomLabelHelper
import app.map.advanced.ParcelPanelPresenter
import app.map.advanced.ShapeFormHelper
import app.maps.model.GroupMemberModelAssembler
import app.maps.model.ParcelInfoModelAssembler
import app.maps.model.UserGroupModelAssembler
import app.maps.model.UserLineModelAssembler
import app.maps.model.UserShapeModelAssembler
import app.maps.restore.MapsRestoreHelper
import app.mobilecloud.MobileCloudService
import app.profile.base.NavigationDelegate
import app.profile.helper.AccountMeasurementHelper
import app.sdk.LaunchDarklySdk
import app.sdk.SalesforceMarketingSdk
import com.lokalise.sdk.LokaliseResources
import country.network.CountryNetworkService

/**
 * dependency is typed Provider<*>, so nothing checks at construction that its value suits kind; a
 * mismatch appears only when get() runs, as a ClassCastException from the as cast.
 */
class ProviderFactory(
    private val dependency: dagger.internal.Provider<*>,
    private val kind: Int
) : dagger.internal.Provider<Any> {

    /**
     * Each call reads dependency.get() again and constructs anew, so two calls give two distinct
     * objects. Any kind outside 0..28, negatives included, falls to the else branch: kind 29 and
     * kind -1 both yield a MapGroupNetworkService.
     */
    override fun get(): Any = when (kind) {
        0 -> CustomTagService(
            apiProvider = dependency.get() as ApiProvider
        )

        1 -> AccountModelMapper(
            moshiConverter = dependency.get() as MoshiConverter
        )

        2 -> AccountNetworkService(
            apiProvider = dependency.get() as ApiProvider
        )

        3 -> CameraSettingsNetworkService(
            apiProvider = dependency.get() as ApiProvider
        )

        // Type erasure makes this cast check only that the value is a Map; wrong key or value
        // types pass here and fail later, when entries are used.
        4 -> ConsentSdkManager(
            sdkImplementations = dependency.get() as Map<SdkType, Startable>
        )

        5 -> LaunchDarklySdk(
            launchDarklyService = dependency.get() as LaunchDarklyServiceImpl
        )

        6 -> SalesforceMarketingSdk(
            mobileCloudService = dependency.get() as MobileCloudService
        )

        7 -> GroupCreateViewModel(
            stringProvider = dependency.get() as StringProvider
        )

        8 -> GroupEditViewModel(
            stringProvider = dependency.get() as StringProvider
        )

        9 -> HdStatusMapper(
            moshiConverter = dependency.get() as MoshiConverter
        )

        // LokaliseHolder takes no constructor argument, so it is built empty and gets its
        // resources set before it is returned; apply returns the holder itself.
        10 -> {
            val shell = dependency.get() as LokaliseResources
            LokaliseHolder().apply { resources = shell }
        }

        11 -> HdNetworkService(
            apiProvider = dependency.get() as ApiProvider
        )

        // Kinds 12 and 14 build the plain and Alt state classes from the same
        // Level2FragmentChoreographer type, and kinds 13 and 15 do the same with
        // RootFragmentChoreographer.
        12 -> Level2FragmentState(
            level2FragmentChoreographer = dependency.get() as Level2FragmentChoreographer
        )

        13 -> Level0FragmentHolder(
            level0FragmentChoreographer = dependency.get() as RootFragmentChoreographer
        )

        14 -> Level2FragmentStateAlt(
            level2FragmentChoreographer = dependency.get() as Level2FragmentChoreographer
        )

        15 -> Level0FragmentHolderAlt(
            level0FragmentChoreographer = dependency.get() as RootFragmentChoreographer
        )

        16 -> SpyLogger(
            spyLogDao = dependency.get() as SpyLogDao
        )

        // Only the second argument comes from dependency; the IO dispatcher is fetched from
        // AppProviderFactory on every call.
        17 -> UpdateVersionBannerRepository(
            ioDispatcher = AppProviderFactory.provideIoDispatcher(),
            launchDarklyService = dependency.get() as LaunchDarklyServiceImpl
        )

        18 -> ProfileNavigationController(
            profileNavigationDelegate = dependency.get() as NavigationDelegate
        )

        19 -> CountryNetworkService(
            apiProvider = dependency.get() as ApiProvider
        )

        20 -> MapsRestoreHelper(
            preferenceService = dependency.get() as PreferenceService
        )

        21 -> AccountMeasurementHelper(
            stringProvider = dependency.get() as StringProvider
        )

        22 -> EvleRenLineFormHelper(
            mapsLineCustomLabelHelper = dependency.get() as LineFormEditHelper
        )

        // A new no-argument ParcelInfoModelAssembler is made on every call; only the
        // EvleRenViewController comes from the upstream provider.
        23 -> ParcelPanelPresenter(
            parcelInfoModelAssembler = ParcelInfoModelAssembler(),
            parcelBottomSheetHelper = dependency.get() as EvleRenViewController
        )

        24 -> ShapeFormHelper(
            mapsShapeCustomLabelHelper = dependency.get() as MapsShapeCustomLabelHelper
        )

        25 -> GroupMemberModelAssembler(
            moshiConverter = dependency.get() as MoshiConverter
        )

        26 -> UserGroupModelAssembler(
            moshiConverter = dependency.get() as MoshiConverter
        )

        27 -> UserLineModelAssembler(
            moshiConverter = dependency.get() as MoshiConverter
        )

        28 -> UserShapeModelAssembler(
            moshiConverter = dependency.get() as MoshiConverter
        )

        else -> MapGroupNetworkService(
            apiProvider = dependency.get() as ApiProvider
        )
    }
}
