package util

import android.content.Context
import androidx.core.content.pm.PackageInfoCompat

/**
 * The version code of the installed app.
 */
fun getAppVersionCode2(context: Context): Long =
    PackageInfoCompat.getLongVersionCode(context.packageManager.getPackageInfo(context.packageName, 0))
