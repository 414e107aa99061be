/*
 * Sets up the application process: applies the saved language to the base context, starts some
 * SDKs in onCreate when DebugFlags.isEnabled() is false, and builds the dependency graph lazily.
 * getSupplier and workManagerConfiguration both call ensureInitialized, which runs initialize
 * under double-checked locking and tries again on a later call if it threw. initialize creates the
 * AppComponent, hands its logger dependencies to Logger2's static state, injects this class's
 * fields, logs a banner, wraps the uncaught exception handler, checks animation settings and
 * starts billing.
 */
package dalritor.applink.app

import dalritor.applink.base.di.BaseApplication
import android.app.AppOpsManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.RemoteException
import android.provider.Settings
import android.util.Log
import app.applink.prefs.PreferenceService
import app.callbacks2.CallbacksSupplierHolder
import app.consent.SdkConsentInitializer
import app.exitreason.AppOpsAuditCallback
import app.exitreason.LoggingExceptionHandler
import app.injection.AppComponent
import app.locale.StringProvider
import app.logging.LogLevel
import app.logging.Logger2
import clock.TimeProvider
import app.messaging.client.InjectionPair
import app.ui2.ContextUtils
import billing.BillingService
import billing.PlayStoreBillingService
import com.lokalise.sdk.Lokalise
import flags.DebugFlags
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.Locale
import javax.inject.Inject
import app.injection3.SpyLogger
import androidx.work.Configuration
import dalritor.applink.R
import support.Zoho
import cache.VideoPreloadWorkerFactory

public open class AppLinkApplication : Application(), CallbacksSupplierHolder, Configuration.Provider, HasAndroidInjector, BaseApplication {
  /**
   * Injected fields stay unset until initialize() calls inject(this), so they must be reached only
   * after ensureInitialized().
   */
  @Inject
  public lateinit var preferenceService: PreferenceService


  @Inject
  public lateinit var dispatchingInjector: AndroidInjector<Any>

  @Inject
  public lateinit var spyLogDatabaseHelper: SpyLogger

  @Inject
  public lateinit var spyLog: Logger2

  @Inject
  override lateinit var stringProvider: StringProvider

  @Inject
  public lateinit var consentInitializer: SdkConsentInitializer
  @Inject
  public lateinit var playStoreBillingService: BillingService

  @Inject
  public lateinit var videoPreloadWorkerFactory: VideoPreloadWorkerFactory


  /**
   * Assigned in initialize() and used there for injection; reading it earlier throws.
   */
  public lateinit var appLinkApplicationComponent: AppComponent

  /**
   * Carries the SpyLogger and TimeProvider taken from the component in initialize().
   */
  public val spyLogInjectionHolder: InjectionPair = InjectionPair()

  /**
   * Volatile so the unlocked check in ensureInitialized sees a true written by another thread once
   * initialize finished.
   */
  @Volatile
  public var initialized: Boolean = false

  public val lock: Any = Any()

  public final override fun onCreate() {
    super.onCreate()
    if (!DebugFlags.isEnabled()) {
      Zoho.init(this)
      Lokalise.init(this, getString(R.string.applink_ui2_lokalise_project_id),
          getString(R.string.applink_ui2_lokalise_api_token))
      Lokalise.setPreRelease(false)
      Lokalise.updateTranslations()
    }

    // Gives spyLog a quiet logger right away, so code using it before the graph is injected does
    // not hit an unset lateinit.
    spyLog = Logger2(LogLevel.NONE, false, 0)
  }

  /**
   * The flag is set only after initialize() returns; since initialize rethrows any failure, a
   * failed attempt leaves it false and the next call tries again. The second check inside the lock
   * stops a thread that waited on the lock from running it twice.
   */
  public fun ensureInitialized(): Unit {
    if (!initialized) {
      synchronized(lock) {
        if (!initialized) {
          initialize()
          initialized = true
        }
      }
    }
  }

  public final override fun attachBaseContext(base: Context): Unit {
    // Apply the saved language to the application's base context
    val sharedPrefs = base.getSharedPreferences("applink_prefs", Context.MODE_PRIVATE)
    // A missing key falls back to the system language, and the elvis covers a stored null. A saved
    // value of de yields Locale("de"), which becomes the JVM default and the configuration locale
    // of the context passed up.
    val savedLanguage = sharedPrefs.getString("PREF_LANGUAGE", Locale.getDefault().language)
            ?: Locale.getDefault().language
    val locale = Locale(savedLanguage)
    Locale.setDefault(locale)
    val config = base.resources.configuration
    config.setLocale(locale)
    val context = base.createConfigurationContext(config)
    super.attachBaseContext(context)
  }

  public fun initialize(): Unit {
    val holder = spyLogInjectionHolder
    try {
      val startTime = System.currentTimeMillis()
      ZonedDateTime.now(ZoneId.systemDefault())
      // setOnOpNotedCallback exists from API 30; the callback is delivered on the main executor.
      if (Build.VERSION.SDK_INT >= 30) {
        val auditCallback = AppOpsAuditCallback(this)
        val appOpsManager = getSystemService(AppOpsManager::class.java) as AppOpsManager
        appOpsManager.setOnOpNotedCallback(mainExecutor, auditCallback)
      }
      val component = AppComponent(this)
      appLinkApplicationComponent = component
      holder.first = component.spyLogDatabaseHelperProvider.get()
      holder.second = component.timeServiceProvider.get()
      // Hand the injected dependencies to the static logger state
      Logger2.writer = holder.first as SpyLogger
      Logger2.zoneSource = holder.second as TimeProvider
      appLinkApplicationComponent.inject(this)

      val bannerLog = Logger2(LogLevel.NONE, false, 0)
      bannerLog.info("----------------------------------------------------")
      bannerLog.info("- AppLinkApplication initialize() - " + ZonedDateTime.now())
      bannerLog.info("- DEBUG: false")
      bannerLog.info("- APPLICATION_ID: com.example.trailcam")
      bannerLog.info("- BUILD_TYPE: release")
      bannerLog.info("- FLAVOR: prod")
      bannerLog.info("- AppVersionCode: " + with(ContextUtils) { applicationContext.getAppVersionCode2() })
      val appContext = applicationContext
      val versionName: String? = try {
        val packageManager = appContext.packageManager
        val packageName = appContext.packageName
        ContextUtils.getPackageInfo(packageManager, packageName).versionName
      } catch (e: PackageManager.NameNotFoundException) {
        ContextUtils.logger.error("getAppVersionName() exception", e)
        ""
      }
      bannerLog.info("- AppVersionName: " + versionName)
      bannerLog.info("- Configuration: " + applicationContext.resources.configuration)
      bannerLog.info("- Device ID: " + preferenceService.deviceUuid)
      bannerLog.info("----------------------------------------------------")

      // The !! throws if no default handler is installed; the current one is wrapped together with
      // the injected SpyLogger.
      val previousHandler = Thread.getDefaultUncaughtExceptionHandler()!!
      Thread.setDefaultUncaughtExceptionHandler(LoggingExceptionHandler(previousHandler, spyLogDatabaseHelper))

      // Animations count as disabled only when all three system scales are zero
      val animationsEnabled: Boolean
      try {
        // Each scale defaults to 1.0 when the setting is absent, so a missing setting counts as
        // enabled.
        val animatorScale = Settings.Global.getFloat(contentResolver, "animator_duration_scale", 1.0f)
        val transitionScale = Settings.Global.getFloat(contentResolver, "transition_animation_scale", 1.0f)
        val windowScale = Settings.Global.getFloat(contentResolver, "window_animation_scale", 1.0f)
        animationsEnabled = !(animatorScale == 0.0f && transitionScale == 0.0f && windowScale == 0.0f)
      } catch (e: RemoteException) {
        throw RuntimeException(e)
      }
      if (!animationsEnabled) {
        spyLog.warn("Warning: animations are disabled. This will make lottie animation not running")
      }

      preferenceService.setAppInfo()

      val currentHandler = Thread.getDefaultUncaughtExceptionHandler()!!
      Thread.setDefaultUncaughtExceptionHandler(LoggingExceptionHandler(currentHandler, spyLogDatabaseHelper))

      stringProvider.setLanguage(preferenceService.language2.name)

      (playStoreBillingService as PlayStoreBillingService).start()

      val elapsed = System.currentTimeMillis() - startTime
      spyLog.info("AppLinkApplication initialize DONE took:" + elapsed)
    } catch (e: Throwable) {
      // The failure is logged under this tag and rethrown, so the caller sees it and initialized
      // stays false.
      Log.e("AppLinkApplication", "Error in initialize()", e)
      throw e
    }
  }

  public final override fun getSupplier(): AndroidInjector<Any> {
    // dispatchingInjector is set only by inject(this) inside initialize, so the graph must be
    // built before it is returned.
    ensureInitialized()
    return dispatchingInjector
  }

  /**
   * WorkManager starts on demand from this configuration, so its workers are made by the
   * application's own factory; like the injector, it needs the graph built first.
   */
  override val workManagerConfiguration: Configuration
    get() {
      ensureInitialized()
      return Configuration.Builder().setWorkerFactory(videoPreloadWorkerFactory).build()
    }
}
