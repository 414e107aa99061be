package app.photoviewer

import android.view.View
import android.view.ViewTreeObserver
import dalritor.applink.gallery.R
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * The photo viewer's navigation layout, as PhotoViewerController.updateFabCompose reads it: the
 * top of the viewer's toolbar in the window, the height of the window's root and the bottom
 * menu's visibility. [layoutState] emits them after each layout pass of the viewer that changed
 * one of them, so the camera options row follows rotations, system bar and menu changes.
 */
class PhotoViewerNavigationLayout(private val controller: PhotoViewerController) {

    fun layoutState(): Flow<Map<String, Int>> = callbackFlow {
        val root = controller.photoViewBinding.root
        val listener = ViewTreeObserver.OnGlobalLayoutListener { trySend(readLayout()) }
        root.viewTreeObserver.addOnGlobalLayoutListener(listener)
        awaitClose { root.viewTreeObserver.removeOnGlobalLayoutListener(listener) }
    }.distinctUntilChanged()

    private fun readLayout(): Map<String, Int> {
        val binding = controller.photoViewBinding
        val toolbar: View? = controller.activity.findViewById(R.id.photoviewer_toolbar)
        val location = IntArray(2)
        toolbar?.getLocationInWindow(location)
        return mapOf(
            "toolbarTop" to if (toolbar != null) location[1] else -1,
            "rootHeight" to binding.photoviewerFabComposeContainer.rootView.height,
            "menuVisibility" to binding.photoviewerMenuContainer.visibility,
        )
    }
}

/** The viewer's navigation layout under the name that collectLayout reads. */
val PhotoViewerController.photoViewerFlipper: PhotoViewerNavigationLayout
    get() = PhotoViewerNavigationLayout(this)
