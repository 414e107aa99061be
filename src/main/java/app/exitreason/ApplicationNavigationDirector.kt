package app.exitreason

import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.app.TaskStackBuilder
import app.account.AccountHelpers
import app.activity.CurrentActivityHelper
import app.auth2.ApplicationContextProvider
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import app.maps.model.Group2
import app.maps.model.GroupMember
import app.navigation.NavigationCallback
import dalritor.applink.R
import dalritor.applink.app.admin.AdminActivity
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.app.logout.LogoutActivity
import dalritor.applink.groups.GroupMemberActivity
import dalritor.applink.app.splash.SplashActivity
import dalritor.applink.base.killswitch.HardKillSwitchActivity
import navigation.GalleryNavigationDirector
import navigation.NotificationNavigationDelegate

/**
 * Class that manages a number of the navigation actions that can be performed
 * within the application UI.
 * Specifically, navigation by intent.
 *
 * If you have a common piece of navigation that is used in many parts of the app
 * please put it here.
 */
class ApplicationNavigationDirector(
    private val application: Application,
    private val applicationContextProvider: ApplicationContextProvider,
    private val stringProvider: StringProvider,
    private val externalBrowserNavigationDelegate: NavigationCallback,
    private val currentActivityHelper: CurrentActivityHelper
) : NavigationCallback, NotificationNavigationDelegate, GalleryNavigationDirector {
    /**
     * Set once a logout navigation starts and never cleared here, so later logout requests on this
     * instance do nothing.
     */
    private var logoutInProgress = false
    private val lock = Any()
    val logger = Logger2(LogLevel.NONE, false, 0)
    init {
        applicationContextProvider.addLogoutListener(::onUserLogout)
    }
    override fun onNavigate(url: String) {
        logger.debug("ApplicationNavigationDirector launchExternalBrowser url:" + url)
        externalBrowserNavigationDelegate.onNavigate(url)
    }

    /** The logout confirmation's name for the same step. */
    fun logout(activity: Activity) = goToLogoutActivity(activity)

    fun goToLogoutActivity(activity: Activity) {
        // The flag is read before the lock is taken, so the logged value may differ from the one
        // checked below.
        AccountHelpers.logBoolean(
            "ApplicationNavigationDirector goToLogoutActivity goToLogoutActivityInProgress:",
            logoutInProgress,
            logger
        )
        // Check and set happen under one lock so the logout listener and UI callers cannot both
        // start LogoutActivity.
        synchronized(lock) {
            if (!logoutInProgress) {
                logoutInProgress = true
                val intent = Intent(activity, LogoutActivity::class.java)
                // The parent stack from the manifest is placed under LogoutActivity, so Back leads
                // to its declared parent and not the finished activity.
                val taskStackBuilder = TaskStackBuilder.create(activity)
                // Add the intent as the top most destination above its parent stack
                taskStackBuilder.addNextIntentWithParentStack(intent)
                activity.startActivities(taskStackBuilder.intents)
                // The calling activity is finished so it is not left underneath the new stack.
                activity.finish()
            }
        }
    }

    // Called by the application context provider when the user logs out
    private fun onUserLogout() {
        // With no current activity nothing is started and the in-progress flag stays false.
        currentActivityHelper.currentActivity?.let { goToLogoutActivity(it) }
    }

    fun goToPlayStorePage() {
        logger.debug("ApplicationNavigationDirector - goToPlayStorePage")
        try {
            val playStoreIntent = Intent(Intent.ACTION_VIEW).apply {
                val uriString = stringProvider.getString(R.string.exit_reason_app_store_url)
                data = Uri.parse(uriString)
                // Restricted to the Play Store package; if it is not installed, startActivity
                // throws and the same URL is opened in a browser instead.
                setPackage("com.android.vending")
                // Required because the start comes from the Application context, which has no task
                // of its own.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            application.startActivity(playStoreIntent)
        } catch (ex: ActivityNotFoundException) {
            onNavigate(stringProvider.getString(R.string.exit_reason_app_store_url))
        }
    }

    /** The update buttons of the kill-switch screen and the update banner open the store page. */
    fun refresh() = goToPlayStorePage()

    fun launchUpdate() = goToPlayStorePage()

    fun onNavigateToAppUpdateScreen() = goToPlayStorePage()

    /** The server refused this version: the blocking screen replaces the whole task. */
    fun goToHardKillSwitch() {
        logger.debug("ApplicationNavigationDirector goToHardKillSwitch")
        val intent = Intent(application, HardKillSwitchActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        application.startActivity(intent)
    }

    /** A login that finished away from a screen opens home from the current activity. */
    fun navigateToMainActivity() {
        currentActivityHelper.currentActivity?.let { navigateToHomeAfterLogin(it) }
    }

    fun start(activity: Activity) = navigateToHomeAfterLogin(activity)

    /** The hidden gesture of the welcome screen opens the admin screen above it. */
    fun navigateToAdminActivity(activity: Activity) {
        logger.debug("ApplicationNavigationDirector navigateToAdminActivity")
        activity.startActivity(Intent(activity, AdminActivity::class.java))
    }

    override fun openAdminScreen(activity: Activity) = navigateToAdminActivity(activity)

    fun navigateToAddMember(activity: Activity, group: Group2, member: GroupMember?) {
        logger.debug("ApplicationNavigationDirector navigateToAddMember")
        val intent = Intent(activity, GroupMemberActivity::class.java)
        intent.putExtra("group", group)
        intent.putExtra("member", member)
        activity.startActivity(intent)
    }

    fun navigateToHomeAfterLogin(activity: Activity) {
        logger.debug("ApplicationNavigationDirector onLoginSuccess - navigating to HomeActivity")
        val intent = Intent(activity, HomeActivity::class.java)
        // CLEAR_TASK with NEW_TASK removes the existing task, so Back from home cannot return to
        // the login screens.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Extras handed to the login activity are passed on to HomeActivity.
        activity.intent.extras?.let {
            intent.putExtras(it)
        }
        activity.startActivity(intent)
    }

    /**
     * Leaves onboarding for the home screen's camera list, which opens on the camera given, if
     * any; the task is replaced, as after a login.
     */
    fun goToHomeActivityCamerasScreen(cameraId: String?, activity: Activity) {
        logger.debug("ApplicationNavigationDirector goToHomeActivityCamerasScreen cameraId:$cameraId")
        val intent = Intent(activity, HomeActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        cameraId?.let { intent.putExtra("INTENT_EXTRA_CAMERA_ID", it) }
        activity.startActivity(intent)
    }

    /**
     * The intent that a notification opens: the app's start, which hands its extras on to the
     * screen it opens, with the notification's id among them.
     */
    fun onNotificationClicked(notificationId: String): Intent {
        logger.debug("ApplicationNavigationDirector onNotificationClicked notificationId:$notificationId")
        return Intent(application, SplashActivity::class.java).putExtra(EXTRA_NOTIFICATION_ID, notificationId)
    }

    override fun onNotificationClicked(extras: Bundle?) {
        logger.debug("ApplicationNavigationDirector onNotificationClicked extras:$extras")
        val intent = Intent(application, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        extras?.let { intent.putExtras(it) }
        application.startActivity(intent)
    }

    companion object {
        const val EXTRA_NOTIFICATION_ID = "notificationId"
    }
}
