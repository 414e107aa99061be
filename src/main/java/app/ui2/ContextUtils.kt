/*
 * Groups Context helpers for inflating layouts, converting dimensions and reading the app's
 * version code, each exposed both as an extension and as a plain function that takes the context
 * first. The plain forms and the top-level functions all delegate to the extensions inside the
 * object. @JvmName keeps each pair from clashing, because an extension and a plain function with
 * the same name compile to the same JVM signature.
 */
package app.ui2

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.logging.LogLevel
import app.logging.Logger2
import app.pagerender.PlatformCompat

object ContextUtils {

    @JvmField
    val logger = Logger2(LogLevel.NONE, false, 0)

    @Suppress("unused")
    @JvmStatic
    fun Context.getResourceName(id: Int): String {
        return resources.getResourceEntryName(id)
    }

    @JvmStatic
    fun Context.inflateView(layoutId: Int): View {
        val inflater = LayoutInflater.from(this)
        // With a null parent, the root's layout_ attributes have no parent to resolve against, so
        // the returned view gets no layout params from the XML.
        return inflater.inflate(layoutId, null)
    }

    @JvmStatic
    fun Context.inflateViewInto(layoutId: Int, parent: ViewGroup): View {
        val inflater = LayoutInflater.from(this)
        // The parent supplies layout params, but the view is not attached and the caller must add
        // it.
        return inflater.inflate(layoutId, parent, false)
    }

    @JvmStatic
    fun Context.getAppVersionCode2(): Long {
        return try {
            getPackageInfo(packageManager, packageName).longVersionCode
        } catch (exception: Exception) {
            // Any failure, including a missing package, is logged and reported as version code 1.
            logger.error("getAppVersionCode() exception", exception)
            1L
        }
    }

    @JvmStatic
    @Throws(PackageManager.NameNotFoundException::class)
    fun getPackageInfo(
        packageManager: PackageManager,
        packageName: String
    ): PackageInfo {
        // API 33 and later take a flags object, while older releases use the deprecated int
        // overload with no flags.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getPackageInfo(packageName, PlatformCompat.packageInfoFlags())!!
        } else {
            @Suppress("DEPRECATION")
            packageManager.getPackageInfo(packageName, 0)!!
        }
    }

    @JvmStatic
    fun Context.getDimensionPixels(id: Int): Int {
        // Truncates rather than rounds, so 10.7 px becomes 10.
        return resources.getDimension(id).toInt()
    }

    /** The same conversion in the plain form that some callers use. */
    @JvmName("dpToPxOf")
    fun dpToPx(context: Context, dp: Int): Int = context.dpToPx(dp)

    @JvmStatic
    fun Context.dpToPx(dp: Int): Int {
        // Scales by the display density and truncates: at density 2.625, 10 dp gives 26.25 and
        // returns 26.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            resources.displayMetrics
        )
            .toInt()
    }

    // The same helpers with the context as first argument, as the Kotlin adapters call them.
    @JvmName("dimensionPixelsOf")
    fun getDimensionPixels(context: Context, id: Int): Int = context.getDimensionPixels(id)

    fun getDimensionPx(context: Context, id: Int): Int = context.getDimensionPixels(id)

    @JvmName("appVersionCodeOf")
    fun getAppVersionCode2(context: Context): Long = context.getAppVersionCode2()

    fun inflate(context: Context, layoutId: Int, parent: ViewGroup): View = context.inflateViewInto(layoutId, parent)

    @JvmName("inflateViewIntoParent")
    fun inflateViewInto(context: Context, layoutId: Int, parent: ViewGroup): View = context.inflateViewInto(layoutId, parent)
}

/** ContextUtils' helpers under the top-level names that the adapters import. */
fun Context.inflateViewInto(layoutId: Int, parent: ViewGroup): View = ContextUtils.run { inflateViewInto(layoutId, parent) }

@JvmName("inflateViewIntoContext")
fun inflateViewInto(context: Context, layoutId: Int, parent: ViewGroup): View = context.inflateViewInto(layoutId, parent)

fun Context.inflateView(layoutId: Int): View = ContextUtils.run { inflateView(layoutId) }

fun Context.dpToPx(dp: Int): Int = ContextUtils.run { dpToPx(dp) }
