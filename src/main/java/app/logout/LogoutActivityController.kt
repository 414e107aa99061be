package app.logout

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.animation.PathInterpolator
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.lifecycleScope
import app.account.AccountHelpers
import app.account.AccountRepository
import app.auth2.ApplicationContextProvider
import app.flow.CollectorAdapter
import app.logging.LogLevel
import app.logging.Logger2
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dalritor.applink.app.logout.LogoutActivity
import dalritor.applink.login.LoginActivity

/**
 * Drives the logout screen: triggers the account logout once, animates the progress bar
 * and finally replaces the [LogoutActivity] with the [LoginActivity].
 */
internal class LogoutActivityController(
    private val logoutActivity: LogoutActivity,
    private val application: Application,
    private val accountRepository: AccountRepository,
    private val applicationContextProvider: ApplicationContextProvider
) {
    /**
     * Guards `logoutUser` so it runs at most once. `cleanUp` can be reached both from the 3-second
     * timer and from `onActivityDestroyed`, and this flag is read and set only inside coroutines
     * launched on `Dispatchers.Main`.
     */
    private var accountLogoutCalled = false
    /**
     * Set to null at the end of `confirmed`; after that, `cleanUp` only unregisters the callbacks
     * and launches no logout coroutine.
     */
    private var currentActivity: LogoutActivity? = logoutActivity
    val logoutState = Logger2(LogLevel.NONE, false, 0)

    /**
     * Only `onActivityDestroyed` does work. It calls `cleanUp` for any destroyed activity in the
     * application, without checking which one.
     */
    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit

        override fun onActivityStarted(activity: Activity) = Unit

        override fun onActivityResumed(activity: Activity) = Unit

        override fun onActivityPaused(activity: Activity) = Unit

        override fun onActivityStopped(activity: Activity) = Unit

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

        // A destroyed activity means the previous screen is gone, so the logout can proceed.
        override fun onActivityDestroyed(activity: Activity) {
            cleanUp()
        }
    }

    /**
     * All three coroutines run in the logout activity's `lifecycleScope`, so they are cancelled
     * when that activity's lifecycle is destroyed.
     */
    init {
        logoutActivity.lifecycleScope.launch(Dispatchers.IO) {
            applicationContextProvider.stateFlow.collect(CollectorAdapter(this@LogoutActivityController, 1))
        }

        logoutActivity.lifecycleScope.launch(Dispatchers.IO) {
            application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
        }

        // Makes `cleanUp` run after 3000 ms even if no activity is destroyed in that time.
        logoutActivity.lifecycleScope.launch(Dispatchers.IO) {
            delay(3000L)
            cleanUp()
        }
    }

    /**
     * Animates the logout progress bar over 3 seconds using a path interpolator.
     */
    private suspend fun runProgressAnimation() {
        // The control points (0.17, 0.68) and (0.91, 0.39) bend the curve from (0,0) to (1,1), so
        // the bar's speed varies over the 3 seconds instead of staying constant.
        val pathInterpolator = PathInterpolator(/* controlX1 = */ 0.17f, /* controlY1 = */0.68f, /* controlX2 = */0.91f, /* controlY2 = */0.39f)

        val startTime = System.currentTimeMillis()
        val sleepDuration = 3000L
        var elapsedTime = System.currentTimeMillis() - startTime

        while (elapsedTime < sleepDuration) {
            // Fraction of the duration that has passed, from 0 to just under 1; for example, 1500
            // ms elapsed gives 0.5.
            val linearProgress = elapsedTime.toFloat() / sleepDuration
            // Scaled by 3000 to match the `max` set in `confirmed`, so the bar's value stays
            // between 0 and 3000.
            val progress = pathInterpolator.getInterpolation(linearProgress) * sleepDuration

            logoutActivity.bindings.logoutLoading.progress = progress.toInt()

            // About 16 ms per step gives roughly 60 updates a second. The loop ends as soon as
            // 3000 ms have passed, so the last value written comes from a fraction below 1.
            delay(16L)
            elapsedTime = System.currentTimeMillis() - startTime
        }
    }

    /**
     * Stops listening for activity lifecycle events and logs the user out once.
     */
    private fun cleanUp() {
        // Unregistering first means later destroy events no longer call `cleanUp`.
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks)
        currentActivity?.let { activity ->
            activity.lifecycleScope.launch(Dispatchers.Main) {
                AccountHelpers.logBoolean("LogoutActivityController onHomeActivityDestroyed accountLogoutCalled:", accountLogoutCalled, logoutState)
                if (!accountLogoutCalled) {
                    accountLogoutCalled = true
                    logoutState.debug("LogoutActivityController calling logoutUser")
                    accountRepository.logoutUser()
                }
            }
        }
    }

    suspend fun confirmed() {
        // `toSeconds(3000)` is 3, so the log reads "3s".
        logoutState.debug("LogoutActivityController logout confirmed. Starting LoginActivity in ${TimeUnit.MILLISECONDS.toSeconds(3000)}s")

        val binding = logoutActivity.bindings
        binding.logoutLoading.run {
            // Must match the 3000 scale used in `runProgressAnimation`.
            max = 3000

            // Inside this block `this` is the activity, so the `Intent`, `TaskStackBuilder`,
            // `startActivities` and `finish` calls all act on it.
            logoutActivity.run {
                // Suspends for about 3 seconds; the login screen is started only after it returns.
                runProgressAnimation()

                logoutState.debug("LogoutActivityController - Done sleeping. Starting LoginActivity")
                val loginIntent = Intent(this, LoginActivity::class.java)
                TaskStackBuilder.create(this)
                    .addNextIntent(loginIntent)
                    .also { startActivities(it.intents) }

                finish()
                // Clearing the reference stops later `cleanUp` calls from launching work in the
                // finished activity's scope.
                currentActivity = null
            }
        }
    }
}
