/*
 * Resolves one of many app dependencies through a single Dagger Factory, where the integer id
 * picks what get() builds. Each id reads one value from the held InstanceFactory (an Application,
 * Context, activity or fragment) and one from the Provider. It casts both to the types that branch
 * expects and passes them to a constructor or a Room builder. Ids 6 to 11 open Room databases by
 * file name with a date converter backed by a TimeProvider, and ids 8 and 9 return a DAO rather
 * than the database. The id must match the types wired into holder and provider, or the casts
 * throw ClassCastException.
 */
package app.weather

import admin.AdminAdController
import android.app.Application
import android.content.Context
import app.activity.CurrentActivityHelper
import app.applink.prefs.ConnectivityService
import app.applink.prefs.ImageLoaderHelper
import app.applink.prefs.PreferenceService
import app.applink.prefs.RemoteConfigurationService
import app.base.BaseActivity
import app.camera.banner.BannerViewHelper
import androidx.room.Room
import app.camera.viewmodel2.CameraViewModel
import app.choreo.Level2FragmentChoreographer
import app.choreo.Level2ToolbarDelegate
import app.choreo.RootFragmentChoreographer
import app.createaccount.explanation.CreateAccountExplanationDependencies
import app.locale2.DateTimeController
import app.home.choreographer.ChoreographerHolder
import app.home.choreographer.HomeFragmentCoordinator
import app.exitreason.ApplicationNavigationDirector
import app.locale.StringProvider
import app.location.UserLocationHelper
import app.login.LoginDirector
import app.map.advanced.EvleRenViewController
import app.map.advanced.BottomSheetHelper
import app.map.advanced.MapMarkerDisplayHelper
import app.map.advanced.MeasurementHelper
import app.map.ui.EvleRenViewModel
import app.notification2.NotificationBuilder
import app.notification2.NotificationChannelHelper
import app.notification2.NotificationServiceHolder
import app.profile.modification.ProfileModificationContentHelper as ProfileLoginAndSecurityContentHelper
import profile.modification.ProfileModificationContentHelper
import dagger.internal.Preconditions
import connectivity.ForegroundTracker
import clock.TimeProvider
import converters.DateTimeConverter
import dagger.internal.DoubleCheck
import dagger.internal.Factory
import dagger.internal.InstanceFactory
import dagger.internal.Provider
import home.HomeActivityDependencies
import dalritor.applink.app.admin.AdminAdFragment
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.base.network.cache.LocalCacheDb
import dalritor.applink.base.sdk.impl.DorrotroSdk
import dalritor.applink.createaccount.CreateAccountExplanationActivity
import dalritor.applink.gallery.db.GalleryPhotoDatabase
import dalritor.applink.gallery.db.GallerySharedPhotoDatabase
import dalritor.applink.gallery.db.UnfilteredGalleryPhotoCacheDatabase
import dalritor.applink.gallery.db.UnfilteredGallerySharedPhotoCacheDatabase
import dalritor.applink.login.LoginActivity
import dalritor.applink.maps.mapbox.EvleRenFragment
import dalritor.applink.profile.loginandsecurity.ProfileLoginAndSecurityFragment
import dalritor.applink.profile.modification.ProfileModificationFragment
import dalritor.spykit.log.db.SpyLogDb

/**
 * Builds the dependency selected by [providerId] from the held instance and the given provider.
 */
class ProviderFactory(
    @JvmField val holder: InstanceFactory<*>,
    @JvmField val provider: Provider<*>,
    @JvmField val providerId: Int
) : Factory<Any> {

    /**
     * Same factory with the first two arguments in the opposite order; it forwards to the primary
     * constructor, so either order yields an identical object.
     */
    constructor(
        provider: Provider<*>,
        holder: InstanceFactory<*>,
        providerId: Int
    ) : this(holder, provider, providerId)

    /**
     * Each call builds a new object and keeps nothing between calls, so any sharing must come from
     * how this factory is wrapped. Holder and provider are read only inside the chosen branch, so
     * an id that does not match the wired types fails here, not when the factory is constructed.
     */
    override fun get(): Any = when (providerId) {
        // Id 0 takes an Application and a PreferenceService; ids 3 and 5 and the default branch
        // take this same pair of types.
        0 -> LocaleContext(holder.get() as Application, provider.get() as PreferenceService)
        1 -> {
            val cs = provider.get() as ConnectivityService
            val app = holder.get() as Application
            ForegroundTracker(cs, app)
        }
        2 -> AdminAdController(holder.get() as AdminAdFragment, provider.get() as PreferenceService)
        3 -> DorrotroSdk(holder.get() as Application, provider.get() as PreferenceService)
        4 -> {
            val ctx = holder.get() as Application
            val tp = provider.get() as TimeProvider
            PreferenceService(ctx, tp)
        }
        5 -> {
            val prefs = provider.get() as PreferenceService
            val ctx = holder.get() as Application
            RemoteConfigurationService(ctx, prefs)
        }
        6 -> {
            val app = holder.get() as Application
            val tp = provider.get() as TimeProvider
            // Ids 6, 7, 10 and 11 each open a Room database under its own file name; reusing a
            // name in two branches would point both classes at one file.
            val builder = Room.databaseBuilder(app, GalleryPhotoDatabase::class.java, "gallery_db")
            // Room cannot construct this converter itself because it takes the TimeProvider as an
            // argument, so the instance is supplied here and date conversion uses that clock.
            builder.addTypeConverter(DateTimeConverter(tp))
            // When the stored schema version has no migration path, Room drops and recreates the
            // tables instead of failing, so stored rows are lost on such an upgrade.
            builder.fallbackToDestructiveMigration()
            builder.build() as GalleryPhotoDatabase
        }
        7 -> {
            val app = holder.get() as Application
            val tp = provider.get() as TimeProvider
            val builder = Room.databaseBuilder(app, GallerySharedPhotoDatabase::class.java, "gallery_shared_db")
            builder.addTypeConverter(DateTimeConverter(tp))
            builder.fallbackToDestructiveMigration()
            builder.build() as GallerySharedPhotoDatabase
        }
        8 -> {
            val app = holder.get() as Application
            val tp = provider.get() as TimeProvider
            val builder = Room.databaseBuilder(app, LocalCacheDb::class.java, "localcache_db")
            builder.fallbackToDestructiveMigration()
            builder.addTypeConverter(DateTimeConverter(tp))
            // Unlike ids 6 and 7, only the DAO leaves this branch; the database object is not
            // returned, so callers reach it only through the DAO.
            val dao = (builder.build() as LocalCacheDb).localCacheDao()
            // Throws NullPointerException if localCacheDao() returned null, so this id never hands
            // out null.
            Preconditions.checkNotNull(dao)
            dao
        }
        9 -> {
            val app = holder.get() as Application
            val tp = provider.get() as TimeProvider
            val builder = Room.databaseBuilder(app, SpyLogDb::class.java, "log_db")
            // The log database permits queries on the main thread, and no destructive fallback is
            // set for it, so a schema version change without a registered migration makes Room
            // throw when the database is opened instead of wiping it.
            builder.allowMainThreadQueries()
            builder.addTypeConverter(DateTimeConverter(tp))
            // As with id 8, the DAO is returned and checked for null instead of the database.
            val dao = (builder.build() as SpyLogDb).spyLogDao()
            Preconditions.checkNotNull(dao)
            dao
        }
        10 -> {
            val app = holder.get() as Application
            val tp = provider.get() as TimeProvider
            val builder = Room.databaseBuilder(app, UnfilteredGalleryPhotoCacheDatabase::class.java, "gallery_unfiltered_db")
            builder.addTypeConverter(DateTimeConverter(tp))
            builder.fallbackToDestructiveMigration()
            builder.build() as UnfilteredGalleryPhotoCacheDatabase
        }
        11 -> {
            val app = holder.get() as Application
            val tp = provider.get() as TimeProvider
            val builder = Room.databaseBuilder(app, UnfilteredGallerySharedPhotoCacheDatabase::class.java, "gallery_shared_unfiltered_db")
            builder.addTypeConverter(DateTimeConverter(tp))
            builder.fallbackToDestructiveMigration()
            builder.build() as UnfilteredGallerySharedPhotoCacheDatabase
        }
        12 -> {
            val app = holder.get() as Application
            val prefs = provider.get() as PreferenceService
            CurrentActivityHelper(app)
        }
        13 -> {
            val ha = holder.get() as HomeActivity
            val rfc = provider.get() as RootFragmentChoreographer
            HomeFragmentCoordinator(ha, rfc)
        }
        14 -> {
            val ha = holder.get() as HomeActivity
            val l2fc = provider.get() as Level2FragmentChoreographer
            ChoreographerHolder(ha, l2fc)
        }
        15 -> {
            // Ids 15 and 17 accept any BaseActivity, while ids 13, 14, 16 and 19 need a
            // HomeActivity specifically.
            val compat = holder.get() as BaseActivity
            val prefs = provider.get() as PreferenceService
            DateTimeController(compat, prefs)
        }
        16 -> {
            val ha = holder.get() as HomeActivity
            val toolbar = provider.get() as Level2ToolbarDelegate
            Level2FragmentChoreographer(ha, toolbar)
        }
        17 -> {
            val compat = holder.get() as BaseActivity
            val prefs = provider.get() as PreferenceService
            UserLocationHelper(compat, prefs)
        }
        18 -> {
            val la = holder.get() as LoginActivity
            val aic = provider.get() as ApplicationNavigationDirector
            LoginDirector(la, aic)
        }
        19 -> {
            val ha = holder.get() as HomeActivity
            // The provider is not called here: DoubleCheck.lazy wraps it so the
            // HomeActivityDirector is created on the first Lazy.get() and the same instance is
            // returned afterwards. The unchecked cast assumes this provider yields that type, so a
            // mismatch only fails at that first get().
            @Suppress("UNCHECKED_CAST")
            val lazy = DoubleCheck.lazy(provider as Provider<home.HomeActivityDirector>)
            HomeActivityDependencies(ha, lazy)
        }
        20 -> {
            val activity = holder.get() as CreateAccountExplanationActivity
            val sp = provider.get() as StringProvider
            CreateAccountExplanationDependencies(activity, sp)
        }
        21 -> {
            // Ids 21 to 24 all take the same EvleRenFragment from holder and differ only in the
            // provider's type; ids 23 and 24 both use the EvleRenViewModel.
            val amf = holder.get() as EvleRenFragment
            val ilh = provider.get() as ImageLoaderHelper
            MapMarkerDisplayHelper(amf, ilh)
        }
        22 -> {
            val amf = holder.get() as EvleRenFragment
            val cvm = provider.get() as CameraViewModel
            BottomSheetHelper(amf, cvm)
        }
        23 -> {
            val amf = holder.get() as EvleRenFragment
            val vm = provider.get() as EvleRenViewModel
            MeasurementHelper(amf, vm)
        }
        24 -> {
            val amf = holder.get() as EvleRenFragment
            val vm = provider.get() as EvleRenViewModel
            EvleRenViewController(amf, vm)
        }
        25 -> {
            // ProfileLoginAndSecurityContentHelper is an import alias for
            // app.profile.modification.ProfileModificationContentHelper, a different class from
            // the one id 26 builds from the profile.modification package.
            val frag = holder.get() as ProfileLoginAndSecurityFragment
            val bph = provider.get() as BannerViewHelper
            ProfileLoginAndSecurityContentHelper(frag, bph)
        }
        26 -> {
            val frag = holder.get() as ProfileModificationFragment
            val bvh = provider.get() as BannerViewHelper
            ProfileModificationContentHelper(frag, bvh)
        }
        27 -> {
            // Ids 27 and 28 cast holder to Context rather than Application, so any Context,
            // including an activity, satisfies them.
            val ctx = holder.get() as Context
            val aic = provider.get() as ApplicationNavigationDirector
            NotificationBuilder(ctx, aic)
        }
        28 -> {
            val ctx = holder.get() as Context
            val sp = provider.get() as StringProvider
            NotificationChannelHelper(ctx, sp)
        }
        else -> {
            // Every id outside 0 to 28, negatives included, ends up here, so an unknown id does
            // not fail on the id itself; it still needs an Application and a PreferenceService.
            val app = holder.get() as Application
            val prefs = provider.get() as PreferenceService
            NotificationServiceHolder(app, prefs)
        }
    }

}
