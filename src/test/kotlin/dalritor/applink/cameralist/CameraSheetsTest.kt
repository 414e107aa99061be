/*
 * Checks the home screen's banners, camera tiles, filter modal and free trial popups for the
 * seeded user, with LaunchDarkly flags and flag client values set per test. onHome starts the
 * backend and writes the chosen flags as a JSON object of key-to-true into the overridden-flags
 * preference. It then runs setUp, builds the home screen, hands it to the check, and stops the
 * server in finally. Tests that change LDClient flags reset them to null in finally, so later
 * tests see the flag client's default.
 */
package dalritor.applink.cameralist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.lifecycleScope
import app.account.model.Offer
import app.camera.FullCameraItem
import app.freetrial.popup.FreeTrialPopupState
import app.freetrial.popup.FreeTrialPopupViewModel
import app.insiders.FreeInsidersClubTrialHelper
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.FeatureFlagChangeListener
import com.launchdarkly.sdk.android.LDClient
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.base.databinding.BaseFreeTrialBannerBinding
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.cameralist.tabfragments.CameraListOwnedFragment
import dalritor.applink.start.TestApp
import filter.modal.FilterCategory
import flags.FeatureFlag
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/** The home screen's camera sheets, banners and popups, for the signed-in seeded user. */
@RunWith(RobolectricTestRunner::class)
class CameraSheetsTest {

    /** The home screen with [flags] switched on through the admin screen's flag overrides. */
    private fun onHome(vararg flags: FeatureFlag, setUp: () -> Unit = {}, check: (HomeActivity) -> Unit) {
        val server = TestApp.backend()
        try {
            // The overrides are written before the home screen is built, so they are in place when
            // flags are first read. With no flags the value is {}; with one flag it is
            // {"key":true} under that flag's key.
            TestApp.app.getSharedPreferences("applink_lastloginprefs", Context.MODE_PRIVATE).edit()
                .putString("PREF_LAUNCHDARKLY_OVERRIDDEN_FLAGS", flags.joinToString(",", "{", "}") { "\"${it.key}\":true" })
                .commit()
            // setUp runs after the overrides and before the home is built, so it can seed state
            // that the home reads when it starts.
            setUp()
            check(HomeScreens.home())
        } finally {
            server.stop()
        }
    }

    @Test
    fun cameraListTabIsBadgedWhileACameraNeedsAttention() = onHome { home ->
        // The seeded cam-2 reports a low battery and a low signal.
        assertTrue(home.binding.screenBottomnavigation.getBadge(R.id.live_list)!!.isVisible)
    }

    @Test
    fun cameraTilesAskForTheirCamerasDetails() = onHome(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED) { home ->
        val owned = home.shown<CameraListOwnedFragment>()
        // A local function, so each call reads the repository's current list.
        fun tiles() = owned.cameraListOwnedFragmentController.cameraListLazyRepository.state.value.list
        // A tile asks for its camera's details once it is on screen: the list is scrolled down to the last one.
        TestApp.until { tiles().size == 2 }
        owned.binding.cameralistRecyclerview.scrollToPosition(1)
        // Every tile becomes a FullCameraItem once its details arrive.
        TestApp.until { tiles().all { it is FullCameraItem } }
        val tiles = tiles()
        // The ids are sorted because the list's order is not what is checked.
        assertEquals(listOf("cam-1", "cam-2"), tiles.map { it.id.value }.sorted())
        assertTrue(tiles.all { it is FullCameraItem })
    }

    @Test
    fun filterButtonOpensTheCameraFilterModal() = onHome(FeatureFlag.IS_NEW_CAMERA_TILE_ENABLED) { home ->
        val owned = home.shown<CameraListOwnedFragment>()
        owned.binding.cameralistFilterLayout.cameraListBtnFilter.performClick()
        // Both conditions are waited on, so the section read below is not taken from an empty
        // state.
        TestApp.until { home.binding.homeFilterModal.visibility == View.VISIBLE && owned.cameraListOwnedFragmentController.filterModalHelper.filtersState.value.sections.isNotEmpty() }
        assertEquals(View.VISIBLE, home.binding.homeFilterModal.visibility)
        // The modal's one section: the models of the listed cameras.
        val section = owned.cameraListOwnedFragmentController.filterModalHelper.filtersState.value.sections.single()
        assertEquals(FilterCategory.MODELS, section.type)
        // Two model entries, one for each of the two seeded cameras.
        assertEquals(2, section.items.size)
    }

    @Test
    fun softKillSwitchShowsTheUpdateBannerThatOpensTheStore() = onHome(FeatureFlag.IS_SOFT_KILL_SWITCH_ENABLED) { home ->
        val banner = home.shown<CameraListFragment>().binding.updateVersionBannerRoot
        assertEquals(View.VISIBLE, banner.root.visibility)
        banner.homeSoftkillBannerBtn.performClick()
        // Every started activity is drained because the click may start others besides the store
        // intent; generateSequence stops at the first null.
        val started = generateSequence { shadowOf(TestApp.app).nextStartedActivity }.toList()
        assertTrue(started.any { it.`package` == "com.android.vending" })
    }

    /**
     * Without the soft kill switch flag, the update banner is GONE.
     */
    @Test
    fun updateBannerStaysHiddenWithoutTheSoftKillSwitch() = onHome { home ->
        assertEquals(View.GONE, home.shown<CameraListFragment>().binding.updateVersionBannerRoot.root.visibility)
    }

    @Test
    fun updateBannerAsksForAnOsUpdateBelowTheMinimumApiLevel() {
        // The flag client key holding the minimum OS values; the finally resets it to null.
        val key = "minimum-android-os-version"
        try {
            // The account repository starts the flag client, which then holds the service's value.
            onHome(setUp = { TestApp.accounts; LDClient.get().putFlag(key, LDValue.parse("""{"minimum_api_level":99,"minimum_version_name":20}""")) }) { home ->
                val banner = home.shown<CameraListFragment>().binding.updateVersionBannerRoot
                // A minimum API level of 99 is above the running one, so the banner shows.
                assertEquals(View.VISIBLE, banner.root.visibility)
                // The store button stays hidden because the banner asks for an OS update, not an
                // app update.
                assertEquals(View.GONE, banner.homeSoftkillBannerBtn.visibility)
            }
        } finally {
            // Reset so other tests read the flag client's default again.
            LDClient.get().putFlag(key, LDValue.ofNull())
        }
    }

    @Test
    fun freeTrialReminderWaitsADayAndStopsAfterThreeOrADismissal() = onHome { home ->
        val popup = home.homeActivityController.freeTrialPopupViewModel
        // These are the same preferences the view model reads, so the edits below set its inputs
        // directly.
        val prefs = popup.preferenceService.prefs
        fun due(hoursAgo: Long, reminders: Int): Boolean {
            // hoursAgo is turned into milliseconds: 25 hours is 90,000,000 ms before now.
            prefs.edit().putLong(FreeTrialPopupViewModel.PREF_FREE_TRIAL_LAST_SHOWN, System.currentTimeMillis() - hoursAgo * 3_600_000)
                .putInt(FreeTrialPopupViewModel.PREF_FREE_TRIAL_REMINDER_COUNT, reminders).commit()
            // false asks about the reminder popup; true, used at the end, asks about the trial's
            // end popup.
            return popup.shouldShowPopup(false)
        }
        // One hour ago is within the day, so no reminder is due; 25 hours with 2 shown is due; 25
        // hours with 3 shown has reached the limit.
        assertFalse(due(1, 0))
        assertTrue(due(25, 2))
        assertFalse(due(25, 3))
        // A permanent dismissal stops reminders even when a day has passed and none were shown.
        prefs.edit().putBoolean(FreeTrialPopupViewModel.PREF_FREE_TRIAL_DISMISSED_PERMANENTLY, true).commit()
        assertFalse(due(25, 0))
        // The trial's end popup keeps its own count and dismissal.
        assertTrue(popup.shouldShowPopup(true))
    }

    @Test
    fun freeTrialPopupIsNotOfferedToAUserWithoutTheTrialOffer() = onHome(FeatureFlag.IS_FREE_TRIAL_INSIDERS_CLUB) { home ->
        val controller = home.homeActivityController
        // The reminder would come a day after the home's first screen.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(25, TimeUnit.HOURS)
        // After 25 hours of main-looper time, the popup state is still None, nothing is showing
        // and the banner is GONE, because the user lacks the trial offer.
        assertEquals(FreeTrialPopupState.None, controller.freeTrialPopupViewModel.popupState.value)
        assertFalse(controller.freeTrialPopupViewModel.isPopupShowing)
        assertEquals(View.GONE, home.shown<CameraListFragment>().binding.freeTrialBannerRoot.root.visibility)
    }

    @Test
    fun aDestroyedScreensFreeTrialBannerNoLongerFollowsTheFlag() = onHome { home ->
        val helper = TestApp.graph.alarmProvider.get() as FreeInsidersClubTrialHelper
        val screen = object : LifecycleOwner {
            // createUnsafe skips the main-thread checks, so the state can be set directly; RESUMED
            // lets work in the screen's lifecycleScope run.
            override val lifecycle = LifecycleRegistry.createUnsafe(this).apply { currentState = Lifecycle.State.RESUMED }
        }
        val banner = BaseFreeTrialBannerBinding.inflate(LayoutInflater.from(home))
        val key = FeatureFlag.IS_FREE_TRIAL_INSIDERS_CLUB.key
        // A trial offer is passed, so the banner depends on the flag alone.
        helper.observeFreeTrialBanner(listOf(Offer("InsidersClubFreeTrial", "club-trial", null, null, 14)), screen.lifecycleScope, banner) {}
        // Told of a flag change right after the banner's listener, so it reads what that one left.
        var eligibleAfterIt: Boolean? = null
        val probe = FeatureFlagChangeListener { eligibleAfterIt = helper.trialState.value }
        LDClient.get().registerFeatureFlagListener(key, probe)
        // The first display hides the banner, as the flag is off.
        TestApp.until { banner.root.visibility == View.GONE }
        // Destroying the lifecycle cancels its lifecycleScope, which ends the helper's work
        // started in it.
        screen.lifecycle.currentState = Lifecycle.State.DESTROYED
        try {
            // Turning the flag on would make the user eligible if the helper still reacted to it.
            LDClient.get().putFlag(key, LDValue.of(true))
            // The destroyed screen's banner, with its offer, is no longer refreshed by the flag.
            assertEquals(false, eligibleAfterIt)
        } finally {
            // Both the probe and the flag value are undone, so later tests start from the default.
            LDClient.get().unregisterFeatureFlagListener(key, probe)
            LDClient.get().putFlag(key, LDValue.ofNull())
        }
    }
}
