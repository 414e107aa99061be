/*
 * Builds one dependency per get() call, choosing it by the integer id and feeding its constructor
 * the single instance held by the tracker, cast to the type that branch needs. Ids 0 through 27
 * each have their own branch. Any other value, negatives included, falls to the last branch, which
 * builds a PhotoViewerMenuVisibilityHelper. Most branches construct a new object on every call.
 * Branch 8 returns the tracker's Application itself, and branch 13 returns the HomeActivity's own
 * result registry. The two database branches build their Room database inside the call. The only
 * shared state is the id and tracker fixed at construction, so the same provider always yields the
 * same kind of object.
 */
package app.welcome

import androidx.room.Room
import admin.AdminActivityController
import android.app.Application
import android.content.Context
import app.applink.prefs.ApplicationVersionProvider
import app.applink.prefs.ConnectivityService
import app.applink.prefs.DeveloperPropertiesService
import app.applink.prefs.ImageLoaderHelper
import app.autologin.scan.AutoLoginScanNavigator
import app.base.BaseActivity
import app.gallery5.GalleryFragment2
import app.gallery.photodelete.PhotoDeleteHelper
import dagger.internal.InstanceFactory
import dagger.internal.Preconditions
import dagger.internal.Provider
import app.login.NoConnectionBannerAnimator
import app.map.advanced.EvleRenFragmentHelper
import app.map.advanced.EvleRenStyleHelper
import app.map.advanced.ShapeLayerHelper
import app.navigation.ExternalLinkOpener
import app.photo.save.PhotoViewerMenuVisibilityHelper
import app.photoviewer.PhotoViewerToolbarAnimator
import app.rating.PlayStoreReviewWrapper
import app.serial.IconSet
import cache.WorkManagerHolder
import cache.VideoCache
import com.lokalise.sdk.LokaliseResources
import java.util.Properties
import dalritor.applink.app.AppLinkApplication
import dalritor.applink.app.admin.AdminActivity
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.autologin.AutoLoginScanActivity
import dalritor.applink.component.customtags.db.CustomTagDatabase
import dalritor.applink.component.notifications.db.NotificationDatabase
import dalritor.applink.login.LoginFragment
import dalritor.applink.maps.mapbox.EvleRenFragment
import dalritor.applink.onboarding.first_createaccount.CreateAccountFragment
import dalritor.applink.onboarding.fourth_refer.DeviceActivationReferralFragment
import dalritor.applink.welcome.WelcomeActivity

/** Creates the dependency selected by [id] from the instance held by [tracker]. */
class ProviderFactory(tracker: InstanceFactory<*>, id: Int) : Provider<Any> {
    /**
     * Selects the branch in get(); each id expects tracker.get() to be one specific type, and a
     * mismatch throws ClassCastException.
     */
    val id: Int = id

    /**
     * Read again on every get(), so each call sees whatever instance the factory holds at that
     * moment.
     */
    val tracker: InstanceFactory<*> = tracker

    /**
     * Nothing is cached here, so two get() calls with id 9 build two separate CustomTagDatabase
     * objects over the same custom_tag_db file.
     */
    override fun get(): Any = when (id) {
        0 -> BannerAnimator(tracker.get() as WelcomeActivity)
        1 -> WelcomeDirector(tracker.get() as WelcomeActivity)
        2 -> WelcomeSplashAnimator(tracker.get() as WelcomeActivity)
        3 -> AdminActivityController(tracker.get() as AdminActivity)
        4 -> ConnectivityService(tracker.get() as Application)
        5 -> {
            // The result is only cast, but a value that is not a Context still throws
            // ClassCastException before the service is created.
            tracker.get() as Context
            val service = DeveloperPropertiesService()
            Properties()
            service
        }
        6 -> ImageLoaderHelper(tracker.get() as Application)
        7 -> ApplicationVersionProvider(tracker.get() as Application)
        8 -> {
            val application = tracker.get() as Application
            // The Application must be the app's own here, or the cast throws.
            val mainApplication = application as AppLinkApplication
            // Throws if the value is null, so this branch never hands out null.
            Preconditions.checkNotNullFromProvides(mainApplication)
            mainApplication
        }
        9 -> {
            val application = tracker.get() as Application
            // Branch 12 uses the separate file name notification_db, so the two databases never
            // share storage.
            val builder = Room.databaseBuilder(application, CustomTagDatabase::class.java, "custom_tag_db")
            // If no migration path exists for a schema version change, Room drops and recreates
            // the tables, losing the stored custom tags instead of failing to open.
            builder.fallbackToDestructiveMigration()
            builder.build() as CustomTagDatabase
        }
        10 -> WorkManagerHolder(tracker.get() as Context)
        11 -> LokaliseResources(tracker.get() as Context)
        12 -> {
            val application = tracker.get() as Application
            val builder = Room.databaseBuilder(application, NotificationDatabase::class.java, "notification_db")
            // The same destructive fallback applies here, so stored notifications are lost on an
            // unmigrated schema change.
            builder.fallbackToDestructiveMigration()
            builder.build() as NotificationDatabase
        }
        13 -> {
            val activity = tracker.get() as HomeActivity
            // This is the activity's existing registry and not a new object, so everything given
            // it shares one registry per HomeActivity.
            val activityResultRegistry = activity.activityResultRegistry
            Preconditions.checkNotNullFromProvides(activityResultRegistry)
            activityResultRegistry
        }
        // This is the same BannerAnimator type as id 0, but it is built from the home screen
        // instead of the welcome screen.
        14 -> BannerAnimator(tracker.get() as HomeActivity)
        15 -> NoConnectionBannerAnimator(tracker.get() as LoginFragment)
        16 -> ExternalLinkOpener(tracker.get() as Application)
        17 -> EvleRenFragmentHelper(tracker.get() as EvleRenFragment)
        18 -> EvleRenStyleHelper(tracker.get() as EvleRenFragment)
        19 -> ShapeLayerHelper(tracker.get() as EvleRenFragment)
        // Branches 20, 26, 27 and the fallback accept any BaseActivity subclass. The other
        // activity branches need the exact screen named in their cast.
        20 -> PlayStoreReviewWrapper(tracker.get() as BaseActivity)
        21 -> AutoLoginScanNavigator(tracker.get() as AutoLoginScanActivity)
        22 -> VideoCache(tracker.get() as Application)
        23 -> PhotoDeleteHelper(tracker.get() as GalleryFragment2)
        // NoConnectionBannerAnimator has three sources: LoginFragment (15), CreateAccountFragment
        // (24) and DeviceActivationReferralFragment (25).
        24 -> NoConnectionBannerAnimator(tracker.get() as CreateAccountFragment)
        25 -> NoConnectionBannerAnimator(tracker.get() as DeviceActivationReferralFragment)
        26 -> IconSet(tracker.get() as BaseActivity)
        27 -> PhotoViewerToolbarAnimator(tracker.get() as BaseActivity)
        else -> PhotoViewerMenuVisibilityHelper(tracker.get() as BaseActivity)
    }
}
