/*
 * Covers the plans screen, the storage plans row and the free-trial offer from a signed-in home
 * screen, against a fresh backend for each test. flagOn switches feature flags on the LaunchDarkly
 * client and records them, so teardown can reset each to null. A default uncaught-exception
 * handler set in home collects crashes, so tests can assert none happened. The free-trial tests
 * share freeTrialStart, which seeds an offer, opens the trial sheet from the storage row and
 * builds the sheet's start action. Each test then runs that action and checks the backend's
 * promotions and the popup state.
 */
package dalritor.applink.profile

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.card.ClickAction
import app.fragments.SoldaVikViewHolder
import app.freetrial.popup.FreeTrialPopupState
import app.freetrial.popup.FreeTrialPopupViewModel
import app.freetrial.popup.FreeTrialPopupVisible
import com.launchdarkly.sdk.LDValue
import com.launchdarkly.sdk.android.LDClient
import dalritor.applink.R
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.cameralist.HomeScreens
import dalritor.applink.cameralist.HomeScreens.shown
import dalritor.applink.profile.account.AccountFragment
import dalritor.applink.profile.plansandsubscriptions.PlansAndSubscriptionFragment
import dalritor.applink.soldavik.SoldaVikFragment
import dalritor.applink.start.TestApp
import flags.FeatureFlag
import localbackend.BackendServer
import membership.adapter.MembershipPlanAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import plans.PlanAdapter

/** The plans jobs: the plans screen, the storage plans' row actions and the free-trial promotion. */
@RunWith(RobolectricTestRunner::class)
class PlansJobsTest {

    private lateinit var server: BackendServer
    /**
     * Filled by the handler that home installs; comparing it with an empty list fails the test on
     * any crash.
     */
    private val uncaught = ArrayList<Throwable>()
    /**
     * The flags switched on during this test, for stop to reset.
     */
    private val flags = ArrayList<FeatureFlag>()

    @Before fun start() {
        server = TestApp.backend()
    }

    @After fun stop() {
        // Writing null back takes each flag off the client before the next test.
        for (flag in flags) LDClient.get().putFlag(flag.key, LDValue.ofNull())
        server.stop()
    }

    private fun flagOn(flag: FeatureFlag) {
        flags += flag
        LDClient.get().putFlag(flag.key, LDValue.of(true))
    }

    /** The home screen, with every uncaught exception (a crash on a phone) kept in [uncaught]. */
    private fun home(email: String = "alex@example.com", password: String = "trail-cam-1"): HomeActivity =
        HomeScreens.home(email, password).also { Thread.setDefaultUncaughtExceptionHandler { _, e -> uncaught += e } }

    private fun click(view: View) {
        view.performClick()
        TestApp.idle(3000)
    }

    /** The storage plans, opened from the profile menu; the first row, bound. */
    private fun storagePlanRow(home: HomeActivity): SoldaVikViewHolder {
        click(home.findViewById(R.id.header_menu))
        click(home.shown<ProfileMenuFragment>().binding.profileSoldaVik)
        val list: RecyclerView = home.shown<SoldaVikFragment>().binding.soldavikRecyclerview
        // Waits for at least one plan; itemCount counts as 0 while there is no adapter yet.
        TestApp.until { (list.adapter?.itemCount ?: 0) > 0 }
        // A measure and layout pass at 1080 by 4000 px makes the RecyclerView bind its rows, so
        // that findViewHolderForAdapterPosition finds a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list.findViewHolderForAdapterPosition(0) as SoldaVikViewHolder
    }

    @Test fun plansScreenShowsTheSubscriptionsWithoutACrash() {
        val home = home()
        click(home.findViewById(R.id.header_menu))
        click(home.shown<ProfileMenuFragment>().binding.profileAccount)
        click(home.shown<AccountFragment>().binding.accountLayout.plansSubscriptions.root)
        val screen = home.shown<PlansAndSubscriptionFragment>().binding
        val cameras = screen.plansRecyclerview.adapter as PlanAdapter
        val membership = screen.membershipRecyclerview.adapter as MembershipPlanAdapter
        // Both adapters load asynchronously, so both must be non-empty before their items are
        // read.
        TestApp.until { cameras.items.isNotEmpty() && membership.items.isNotEmpty() }
        // One row for each of the user's cameras, under the user's storage subscription.
        assertEquals(setOf("cam-1", "cam-2"), cameras.items.map { it.model.id.value }.toSet())
        // single fails unless exactly one membership row exists.
        assertEquals("storage-club", membership.items.single().model.plan.id)
        assertEquals(View.VISIBLE, screen.plansLabel.visibility)
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test fun storagePlanJoinTheClubOpensTheWebShop() {
        // A user on the free plan, with the web purchases on: the row's button opens the club's web page.
        flagOn(FeatureFlag.IS_WEBAPP_PURCHASES_REDIRECTION_ENABLED)
        val home = home("sam@example.com", "guest-pass-2")
        val page = server.baseUrl.substringBefore("/api/") + "/insiders-club"
        // A resolvable browser activity is registered for this exact VIEW intent, so the app finds
        // a handler for the page.
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "org.example.browser"; name = "Browser" } }
        shadowOf(TestApp.app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser)
        val button = storagePlanRow(home).binding.soldavikFreeTrialStartTrial
        assertEquals(home.getString(R.string.btn_join_the_club), button.text.toString())
        click(button)
        // Drains every activity started so far. nextStartedActivity returns null once none remain,
        // which ends the sequence.
        val started = generateSequence { shadowOf(TestApp.app).nextStartedActivity }.toList()
        // Only VIEW intents count, and exactly this one page must have been opened.
        assertEquals(listOf(page), started.filter { it.action == Intent.ACTION_VIEW }.map { it.dataString })
    }

    /**
     * The free-trial sheet of a user with the club's trial offer, opened by the storage plans row's
     * button; the sheet's start button as the sheet builds it.
     */
    private fun freeTrialStart(): Pair<FreeTrialPopupViewModel, ClickAction> {
        flagOn(FeatureFlag.IS_FREE_TRIAL_INSIDERS_CLUB)
        @Suppress("UNCHECKED_CAST")
        (server.store.user("user-1")["offerEligibility"] as MutableList<MutableMap<String, Any?>>).add(linkedMapOf(
            "name" to FreeTrialPopupViewModel.COLLECTION_INSIDERS_CLUB_FREE_TRIAL, "campaignId" to "club-trial",
            "startDate" to "2024-03-01T00:00:00Z", "endDate" to "2030-06-01T00:00:00Z", "duration" to 14L))
        val home = home()
        val button = storagePlanRow(home).binding.soldavikFreeTrialStartTrial
        assertEquals(home.getString(R.string.insiders_start_free_trial_button), button.text.toString())
        click(button)
        val controller = home.homeActivityController
        // The cast fails if the click did not make the popup visible. isEndPopup false means this
        // is the start sheet.
        val popup = controller.freeTrialPopupViewModel.popupState.value as FreeTrialPopupVisible
        assertEquals(false, popup.isEndPopup)
        // The action is built as the sheet builds its start button, from the visible popup state
        // and the controller, with an empty trailing lambda.
        return controller.freeTrialPopupViewModel to ClickAction(popup, controller, false) {}
    }

    @Test fun storagePlanFreeTrialAppliesThePromotion() {
        val (popup, start) = freeTrialStart()
        start()
        TestApp.until { server.store.promotions.isNotEmpty() }
        assertEquals(listOf("club-trial"), server.store.promotions.map { it["campaignId"] })
        // Once the promotion is applied, the popup state goes back to None.
        TestApp.until { popup.popupState.value == FreeTrialPopupState.None }
        assertEquals(FreeTrialPopupState.None, popup.popupState.value)
        assertEquals(emptyList<Throwable>(), uncaught)
    }

    @Test fun refusedFreeTrialKeepsTheSheetOpen() {
        val (popup, start) = freeTrialStart()
        // The server no longer holds the offer: it refuses the promotion.
        server.store.user("user-1")["offerEligibility"] = ArrayList<Any?>()
        start()
        TestApp.idle(3000)
        assertTrue(server.store.promotions.isEmpty())
        assertTrue(popup.popupState.value is FreeTrialPopupVisible)
        // A refused promotion leaves the dismissed-permanently preference false, read here with
        // false as its default.
        assertFalse(popup.preferenceService.prefs.getBoolean(FreeTrialPopupViewModel.PREF_FREE_TRIAL_DISMISSED_PERMANENTLY, false))
    }
}
