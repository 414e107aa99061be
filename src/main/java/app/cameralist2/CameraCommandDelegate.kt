package app.cameralist2

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope

/**
 * The screen that sends a camera's commands from its list (the camera list's tabs, the map): the
 * scope that the requests run in while its view lives, and the context for their dialogs.
 */
interface CameraCommandDelegate {
    val lifecycleScope: LifecycleCoroutineScope

    fun requireContext(): Context
}
