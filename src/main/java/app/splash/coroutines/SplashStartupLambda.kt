/*
 * A suspend function runs the splash startup steps in strict order through services held by the
 * activity and the application. The token refresh yields a nullable UserConnectionException that
 * is only logged, so every later step runs whether it succeeded or failed. The consent dialog and
 * navigation are switched onto the main dispatcher, while the other steps run in the caller's
 * context. Usage recording comes last, after navigation has been requested.
 */
package app.splash.coroutines

import androidx.core.content.edit
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import app.consent.ConsentCategory
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import dalritor.applink.app.AppLinkApplication
import dalritor.applink.app.splash.SplashActivity
import dalritor.applink.base.network.data.RefreshTokenFormDO
import dalritor.applink.base.network.exception.UserConnectionException
import dalritor.applink.base.service.cleanup.CleanupWorker

// Startup sequence run from SplashActivity: starts the essential SDKs, schedules the cleanup
// worker, refreshes the access token, shows the consent flow, navigates on and records app usage.
suspend fun splashStartupLambda(activity: SplashActivity) {
	(activity.application as AppLinkApplication).ensureInitialized()
	val application = activity.application as AppLinkApplication
	application.ensureInitialized()
	val consentSdkManager = application.sdkConsentInitializer.consentSdkManager
	consentSdkManager.logger.log("ConsentSdkManager startAllEssentialSdks")
	// Essential SDKs start before the network call and the consent dialog.
	consentSdkManager.startSdks(ConsentCategory.ESSENTIAL)

	val cleanupWorkScheduler = activity.cleanupWorkScheduler
	val intervalSeconds = cleanupWorkScheduler.intervalSeconds
	cleanupWorkScheduler.logger.log("Cleanup work scheduling every $intervalSeconds seconds")
	val constraints = Constraints.Builder()
		.setRequiresCharging(true)
		.build()
	val cleanupWorkTag = cleanupWorkScheduler.cleanupWorkTag
	// The interval is given in seconds, and WorkManager raises any periodic interval below its 15
	// minute minimum up to that minimum.
	val cleanWorkerRequest = PeriodicWorkRequestBuilder<CleanupWorker>(intervalSeconds, TimeUnit.SECONDS)
		.addTag(cleanupWorkTag)
		.setConstraints(constraints)
		.build()
	// With KEEP, a work already enqueued under this unique name keeps its schedule, so repeated
	// launches do not reset it; when workManager is null, nothing is scheduled.
	cleanupWorkScheduler.workManagerProvider.workManager
		?.enqueueUniquePeriodicWork(cleanupWorkTag, ExistingPeriodicWorkPolicy.KEEP, cleanWorkerRequest)

	if (activity.syncManager.state.isEnabled) {
		activity.syncManager.startSync(false)
	}

	activity.localCacheDao.setObsolete(true)

	val logger = activity.logger
	logger.log("SplashActivity refreshAccessToken START")
	// A missing token becomes an empty string, and that empty string is still sent in the refresh
	// request.
	val refreshToken = activity.preferenceService.prefs.getString("PREF_USER_REFRESH_TOKEN", null) ?: ""
	// The token itself is a secret, only its presence is logged
	logger.log("Token:".concat(if (refreshToken.isEmpty()) "" else "***"))
	// Each branch yields null on success or an exception describing the failure; exceptions thrown
	// by the call are wrapped rather than rethrown, so startup continues.
	val error: UserConnectionException? = try {
		val response = activity.refreshTokenNetworkService.refreshToken(
			RefreshTokenFormDO(activity.preferenceService.getUserName(), refreshToken)
		)
		val body = response.body()
		logger.log("SplashActivity refreshAccessToken refreshResponse:" + response.code() + " body:" + body)
		if (response.isSuccessful) {
			// Token, refresh and uuid must all be non-empty, so a successful response missing any
			// of them counts as a failure.
			val loginResponseOk = body != null && !body.token.isNullOrEmpty() && !body.refresh.isNullOrEmpty() && !body.uuid.isNullOrEmpty()
			logger.log("SplashActivity refreshAccessToken loginResponseOk:$loginResponseOk")
			if (loginResponseOk) {
				// The body is non-null here because loginResponseOk already checked it.
				activity.saveLoginResponse(body!!)
				body.uuid?.let { uuid ->
					activity.launchDarklyService.identify(uuid, activity.preferenceService.getUserEmail())
				}
				null
			} else {
				UserConnectionException("SplashActivity refreshAccessToken -> request is successful but Response is not OK: Response{$body}")
			}
		} else {
			UserConnectionException("SplashActivity refreshAccessToken -> request has failed: Response{$body ErrorBody {${response.errorBody()}}}")
		}
	} catch (e: Exception) {
		UserConnectionException(e).also {
			logger.log("SplashActivity refreshAccessToken Exception:$e", e)
		}
	}
	if (error == null) {
		logger.log("SplashActivity refreshAccessToken onRefreshTokenSucceed")
	} else {
		logger.log("SplashActivity refreshAccessToken onRefreshTokenFailed")
	}
	logger.log("SplashActivity refreshAccessToken END success:" + (error == null))

	withContext(Dispatchers.Main) {
		activity.isShowingConsent = true
		// The finally block clears the flag even if the dialog call throws or the coroutine is
		// cancelled.
		try {
			activity.sdkConsentInitializer.showConsentDialogIfNeeded(activity)
		} finally {
			activity.isShowingConsent = false
		}
	}

	// Navigation waits until the consent step has returned.
	withContext(Dispatchers.Main) {
		activity.navigateToNextActivity()
	}

	val ratingAppUsageMonitor = activity.ratingAppUsageMonitor
	val preferenceService = ratingAppUsageMonitor.preferenceService
	val monitorLogger = ratingAppUsageMonitor.logger
	monitorLogger.log("RatingAppUsageMonitor incrementUsage isRatingAppUsageEnabled():" + preferenceService.isRatingAppUsageEnabled())
	val prefs = preferenceService.prefs
	// Once the threshold flag is set, later launches skip recording entirely.
	if (!prefs.getBoolean("PREF_RATING_APP_USAGE_THRESHOLD_REACHED", false) && preferenceService.isRatingAppUsageEnabled()) {
		val timeProvider = ratingAppUsageMonitor.timeProvider
		// Only usages from the last 7 days are kept
		val usages = preferenceService.getRatingAppUsages().toMutableList()
			.filter { !it.isBefore(timeProvider.now().minusDays(7L)) }
			.toMutableList()
		// For example, stored usages from 2, 5 and 9 days ago keep the first two; adding now makes
		// three, which is below the threshold of four.
		usages.add(timeProvider.now())
		preferenceService.setRatingAppUsages(usages)
		// The count re-reads the stored usages and filters them again, so it reflects what
		// setRatingAppUsages saved.
		val appUsageCount = preferenceService.getRatingAppUsages().toMutableList()
			.filter { !it.isBefore(timeProvider.now().minusDays(7L)) }
			.size
		if (appUsageCount >= 4) {
			prefs.edit { putBoolean("PREF_RATING_APP_USAGE_THRESHOLD_REACHED", true) }
		}
		monitorLogger.log(
			"RatingAppUsageMonitor checkHasReachedThreshold appUsageCount:" + appUsageCount + " hasReachedThreshold:" +
				prefs.getBoolean("PREF_RATING_APP_USAGE_THRESHOLD_REACHED", false)
		)
	}
}
