/*
 * Runs one admin action chosen by the integer given at construction: clearing image caches,
 * feeding a sample push payload to the messaging settings, switching the photo disk cache to a
 * forced low-cache mode, or showing a forced location. Each invoke call repeats the same action.
 */
package admin

import android.widget.Toast
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import coil.imageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import location.ForceLocation
import app.mainthread.MainHandlerHolder

class AdminActionInvoker(private val controller: AdminAdvancedController, private val action: Int) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Action 1 only empties the activity's image loader caches, and neither of the two
            // clears waits for the other.
            1 -> {
                val activity = controller.fragment.requireActivity()
                // Disk cache is cleared off the main thread, memory cache on it
                Thread { activity.imageLoader.diskCache?.clear() }.start()
                MainHandlerHolder.runOnMain { activity.imageLoader.memoryCache?.clear() }
            }
            2 -> {
                // Sample push payload used to test notifications
                val data = hashMapOf(
                        "body" to "aaabbcc sent 1 photo",
                        "title" to "Title of Your Notification in Title",
                        "tag" to "limit",
                        "thumbnailPictureURL" to "https://photos.example/account/camera/20200608/PICT0912_S_2020060813078mptd.jpg?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&Expires=1592226498",
                        "bigPictureURL" to "https://photos.example/account/camera/20200608/PICT0912_2020060813078mptd.jpg?AWSAccessKeyId=YOUR_ACCESS_KEY_ID&Signature=YOUR_SIGNATURE&Expires=1592226498"
                )
                // The sample message is handled on the IO dispatcher and is cancelled if the
                // fragment's lifecycle scope ends.
                controller.fragment.lifecycleScope.launch(Dispatchers.IO, block = controller.applyMessagingSettings(data))
            }
            // Action 3 closes the current disk cache first and stores the low-cache flag before
            // initDiskCache runs. The flush and the memory-cache clear come after that, and the
            // toast appears on the fragment's activity.
            3 -> {
                val cacheProvider = controller.photoCacheInterceptorProvider
                cacheProvider.diskCacheHolder.diskCache?.close()
                cacheProvider.preferenceService.prefs.edit {
                    putBoolean("PREF_FORCE_LOW_CACHE", true)
                }
                cacheProvider.initDiskCache()
                cacheProvider.diskCacheHolder.diskCache?.flush()
                controller.imageLoaderHelper.imageLoader.memoryCache?.clear()
                Toast.makeText(controller.fragment.requireActivity(), 2131951691, Toast.LENGTH_LONG).show()
            }
            // Values 4, 5, 6 and 0 each pick one location. Any other value, such as 7 or -1, goes
            // to VINSTRA.
            4 -> controller.showForceLocation(ForceLocation.ELWOOD)
            5 -> controller.showForceLocation(ForceLocation.PRIEGO)
            6 -> controller.showForceLocation(ForceLocation.ANSEONG)
            0 -> controller.showForceLocation(ForceLocation.ATI)
            else -> controller.showForceLocation(ForceLocation.VINSTRA)
        }
    }
}
