/*
 * Start screen that shows a cached static ad image or a plain startup background, then runs
 * consent and routing on a background coroutine. Routing waits for the auth session to leave
 * EMPTY, then opens the hard kill switch screen, the welcome screen or home, copying the launching
 * intent's extras and finishing itself. Before home it may hold the splash until the stored ad
 * time, counted from startTime, has passed.
 */
package dalritor.applink.app.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import app.applink.prefs.PreferenceService
import app.auth2.ApplicationContextProvider
import app.auth2.EmptyAuthSession
import app.base.BaseActivity
import app.camera.tasks.BackPressedCallback
import app.camera.ui.StartupFlags
import app.consent.ConsentCategory
import app.consent.SdkConsentInitializer
import app.locale.toLanguage2
import dagger.android.AndroidInjection
import de.halfbit.edgetoedge.Edge
import de.halfbit.edgetoedge.setEdgeToEdge
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dalritor.applink.app.home.HomeActivity
import dalritor.applink.base.killswitch.HardKillSwitchActivity
import dalritor.applink.base.network.data.LoginResponseDO
import dalritor.applink.databinding.SplashAdBinding
import dalritor.applink.databinding.StartupBgBinding
import dalritor.applink.welcome.WelcomeActivity

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseActivity() {

    companion object {
        private const val ZERO_FLAG = 0
    }

    @Inject
    lateinit var preferenceService: PreferenceService

    @Inject
    lateinit var sdkConsentInitializer: SdkConsentInitializer

    @Inject
    lateinit var applicationContextProvider: ApplicationContextProvider


    /**
     * Written only by runConsentFlow on the main thread; true just while the consent dialog call
     * runs.
     */
    var adShown = false


    override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        AndroidInjection.inject(this)

        // True only when the static ad flag is on and an ad path is stored; otherwise the plain
        // background is shown.
        if (shouldShowSplashScreen()) {
            val splashAdBinding = SplashAdBinding.inflate(layoutInflater)

            val splashAdPath =
                PreferenceService.dataStoreDefaults.getPrefsStore(application).getString(
                    "PREF_STATIC_AD_PATH", null
                )

            if (splashAdPath != null) {
                var cachedFile = File(splashAdPath)
                try {
                    // decodeFile returns null for a file it cannot decode, so a bad or missing
                    // image leaves the bitmap null rather than reaching the catch.
                    cachedAdBitmap = BitmapFactory.decodeFile(cachedFile.path)
                } catch (e: Exception) {
                    logger.debug("SplashActivity Error decoding file: $e")
                }
                val bitmap = cachedAdBitmap
                // Without a bitmap the image view keeps its inflated content, but the ad layout is
                // still set as the screen.
                if (bitmap != null) {
                    logger.debug("SplashActivity cachedFile path : " + cachedFile.path)
                    logger.debug("SplashActivity bitmap size : " + bitmap.height + " x " + bitmap.width)
                    splashAdBinding.splashAdImage.setImageBitmap(bitmap)
                }
                setContentView(splashAdBinding.root)
                setEdgeToEdge {
                    splashAdBinding.splashAdRoot.fit { Edge.Bottom }
                }
            }
        } else {
            val startupBgBinding = StartupBgBinding.inflate(layoutInflater)
            setContentView(startupBgBinding.root)
        }

        StartupFlags.splashStarted = true

        // Navigation waits for session loading, so it runs off the main thread. The essential
        // SDKs start and the consent flow runs first, so no screen opens before the user's choice.
        lifecycleScope.launch(Dispatchers.IO) {
            runConsentFlow()
            navigateToNextActivity()
        }


        // Baseline for the ad hold in navigateToNextActivity, taken in uptime millis after the
        // layout is set.
        startTime = SystemClock.uptimeMillis()
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 1))
    }


    /** While the consent dialog shows, adShown tells the back-press handler that the flow is in progress. */
    private suspend fun runConsentFlow() {
        sdkConsentInitializer.consentSdkManager.startCategory(ConsentCategory.ESSENTIAL)
        // The dialog is shown with this activity, so the flag and the call run on the main thread.
        withContext(Dispatchers.Main) {
            adShown = true
            try {
                sdkConsentInitializer.showConsentDialogIfNeeded(this@SplashActivity)
            } finally {
                // Cleared in finally so the flag drops even when the dialog call throws.
                adShown = false
            }
        }
    }

    private suspend fun navigateToNextActivity() {
        logger.debug("SplashActivity navigateToNextActivity ")
        // Wait until the session state has been loaded
        while (applicationContextProvider.currentState() == EmptyAuthSession.EMPTY) {
            // Polls every 16 ms for as long as the state stays EMPTY; each check reads
            // currentState() afresh.
            delay(16)
        }


        // Checked before login, so an enabled kill switch wins even for a logged-in user.
        val hardKillSwitchIsEnabled = applicationContextProvider.currentState().hardKillSwitchEnabled
        logger.debug("SplashActivity    navigateToNextActivity hardKillSwitchIsEnabled:$hardKillSwitchIsEnabled")
        if (hardKillSwitchIsEnabled) {
            val extras = intent.extras
            val hardKillSwitchIntent = Intent(
                this@SplashActivity, HardKillSwitchActivity::class.java
            )
            if(extras !=null){
                hardKillSwitchIntent.putExtras(extras)
            }
            startActivity(hardKillSwitchIntent)
            finish()
            return
        }


        val userIsLoggedIn = applicationContextProvider.currentState().isLoggedIn
        logger.debug("SplashActivity navigateToNextActivity userLoggedIn:$userIsLoggedIn")
        if (!userIsLoggedIn) {
            // Stores the system language as language2 only when toLanguage2 maps it; a null result
            // leaves the setting unchanged.
            PreferenceService.systemLanguage().toLanguage2()?.let { preferenceService.language2 = it }
            val intent = Intent(this@SplashActivity, WelcomeActivity::class.java)
            // These flags start welcome as the root of a fresh task, clearing the splash and
            // anything below it.
            intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            )
            val extras = getIntent().extras
            if (extras != null) {
                intent.putExtras(extras)
            }
            logger.debug("SplashActivity  navigateToNextActivity starting WelcomeActivity")
            startActivity(intent)
            // Zero resources switch off the transition animation.
            overridePendingTransition(0,0)
            finish()
            return

        }


        // Logged-in users wait here only if the ad is enabled or the consent dialog is still due;
        // otherwise home opens at once.
        if (shouldShowSplashScreen() || sdkConsentInitializer.shouldShowConsentDialog()) {

            // Stored in seconds; a missing value reads 0 and is raised to 1, so the target is at
            // least one second.
            val splashAdTime = PreferenceService.dataStoreDefaults.getPrefsStore(application).getLong(
                "PREF_STATIC_AD_TIME", 0
            ).coerceAtLeast(1L)

            val finishTime = SystemClock.uptimeMillis()

            // Keep the splash visible for the rest of the configured ad time
            val deltaSpent = 0L.coerceAtLeast(TimeUnit.SECONDS.toMillis(splashAdTime) - (finishTime - startTime))

            // Example: ad time 3 gives 3000 ms; if 1200 ms passed since startTime the wait is 1800
            // ms, and after 3500 ms the negative -500 is lifted to 0.
            delay(deltaSpent)
        }


        // This still reads the activity's intent; the local intent declared on the next line
        // shadows it from there on.
        val extras = intent.extras
        val intent = Intent(this@SplashActivity, HomeActivity::class.java)
        if (extras != null) {
            intent.putExtras(extras)
        }
        startActivity(intent)
        finish()
    }


    private var cachedAdBitmap: Bitmap? = null
    private var startTime = 0L



    /**
     * Reads both preferences afresh on each call, so onCreate and navigation each see the values
     * stored at that moment.
     */
    private fun shouldShowSplashScreen(): Boolean {
        val isStaticAdEnabled =
            PreferenceService.dataStoreDefaults.getPrefsStore(application).getBoolean(
                "PREF_SHOULD_SHOW_STATIC_AD", false
            )
        val splashAdCachedPath = PreferenceService.dataStoreDefaults.getPrefsStore(application).
        getString("PREF_STATIC_AD_PATH",null)

        logger.debug("SplashActivity shouldShowSplashScreen isStaticAdEnabled:$isStaticAdEnabled")
        logger.debug("SplashActivity shouldShowSplashScreen splashAdCachedPath:$splashAdCachedPath")


        val shouldShow =  isStaticAdEnabled && splashAdCachedPath != null

        logger.debug("SplashActivity shouldShowSplashScreen:$shouldShow")

        return shouldShow
    }




    private fun saveNewLoginCredentials(loginResponse: LoginResponseDO?) {
        logger.debug("SplashActivity saveNewLoginCredentials")
        logger.debug("Token received:" + (loginResponse!!.refresh != null))
        preferenceService.setAccessToken(loginResponse.token!!)
        preferenceService.setRefreshToken(loginResponse.refresh!!)
        preferenceService.setUserUuid(loginResponse.uuid!!)
    }

}
