package app.applink.prefs

import android.app.Application
import androidx.core.content.pm.PackageInfoCompat

/**
 * The installed app's version, as the client hints and the cache keys give it to the server.
 */
open class ApplicationVersionProvider(private val application: Application) {
    private val packageInfo
        get() = application.packageManager.getPackageInfo(application.packageName, 0)

    /** The version name ("2.14.3-rc1"), or "" when the package has none. */
    fun getApplicationVersionName(): String = packageInfo.versionName ?: ""

    fun getApplicationVersionCode(): Long = PackageInfoCompat.getLongVersionCode(packageInfo)
}
