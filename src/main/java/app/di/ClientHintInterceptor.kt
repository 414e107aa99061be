/*
 * Stamps every request with client-hint headers: the app's short version, the platform, the SDK
 * level, the full version name and a mobile flag. The short version is computed once at
 * construction. A 426 response starts the hard kill switch on the main dispatcher without waiting
 * for it, and the response is still returned to the caller.
 */
package app.di

import android.os.Build
import app.applink.prefs.ApplicationVersionProvider
import app.exitreason.ApplicationNavigationDirector
import app.logging.LogLevel
import app.logging.Logger2
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.math.min
import okhttp3.Interceptor
import okhttp3.Response

internal class ClientHintInterceptor(applicationVersionProvider: ApplicationVersionProvider,
                                     private val mainDispatcher: kotlinx.coroutines.MainCoroutineDispatcher,
                                     private val killSwitchDelegate: ApplicationNavigationDirector) : Interceptor {
    private val appShortVersion:String
    private val appFullVersion:String
    /**
     * This is the numeric SDK level, for example "33", not the release name.
     */
    private val osVersion = Build.VERSION.SDK_INT.toString()
    private val mobileHint = "?1"
    private val logger = Logger2(LogLevel.NONE, false, 0)

    init {
        appFullVersion = applicationVersionProvider.getApplicationVersionName()
        // For example, "2.14.3-rc1" drops its suffix and splits into [2, 14, 3], and the first three parts give
        // "2.14.3". "1.2" stays "1.2".
        val versionWithoutBuild = appFullVersion.substringBefore("-").split(".");
        var shortVersion = ""
        for(i in 0 until min(3, versionWithoutBuild.size)) {
            val token = versionWithoutBuild[i]
            shortVersion = if (shortVersion.isEmpty()) {
                token
            } else {
                "$shortVersion.$token"
            }
        }
        appShortVersion = shortVersion
        logger.debug("ClientHintInterceptor  appShortVersion:$appShortVersion appFullVersion:$appFullVersion osVersion:$osVersion")
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request();
        // header() replaces any value the request already had for the same name rather than adding
        // a second one.
        val requestWithClientHint = request.newBuilder()
            .header("Sec-CH-UA", "\"Acme\"; v=\"$appShortVersion\"")
            .header("Sec-CH-UA-Platform", "Android")
            .header("Sec-CH-UA-Platform-Version", osVersion)
            .header("Sec-CH-UA-Full-Version", appFullVersion)
            .header("Sec-CH-UA-Mobile", mobileHint)
            .build()

        val result = chain.proceed(requestWithClientHint)

        if(result.code == 426) {
            logger.debug("ClientHintInterceptor intercept received ERROR_CODE_HARD_KILL_SWITCH")
            // The launch is fire-and-forget, so intercept returns the 426 response before the
            // navigation runs.
            GlobalScope.launch(mainDispatcher) { // UIThread
                killSwitchDelegate.goToHardKillSwitch()
            }
        }

        return result
    }
}
