package app.callbacks

import app.rating.ControllerActionReference
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import gallery.GalleryFilterRequest
import app.rating.PlayStoreReviewWrapper
import app.sdk.RemoteConfigSdk
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment

// One class serving many callback interfaces; `kind` selects the behaviour and
// `target`/`payload` hold the captured values.
class GalleryOwnedDispatcher<T>(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : SwipeRefreshLayout.OnRefreshListener, OnCompleteListener<T>, OnFailureListener {

    override fun onRefresh() = refreshGallery()

    /**
     * Shows the spinner, then reloads with REFRESH and refreshes the toolbar. The spinner goes off
     * when the repository's loading flow ends (GalleryOwnedFlowCollector 5).
     * The view-model reset, the adapter refresh and the completion coroutine were another
     * version's (gallerylist.AdapterRefresh and RefreshCompletion exist nowhere) and were dropped.
     */
    fun refreshGallery() {
        val controller = target as GalleryOwnedFragmentController
        controller.getGalleryFragment().binding.galleryPulltorefresh.setRefreshing(true)
        val galleryFragment = controller.getGalleryFragment()
        val fragment = payload as GalleryOwnedFragment
        val galleryAdapter = fragment.galleryAdapter
        controller.loadGallery(GalleryFilterRequest.REFRESH)
        val galleryToolbarController = fragment.galleryToolbarController
        galleryToolbarController.refresh()
    }

    override fun onComplete(task: Task<T>) {
        val remoteConfigSdk = payload as RemoteConfigSdk
        if (task.isSuccessful) {
            // The success log is written right after activation is scheduled, not after it ends.
            // A failure with no exception logs nothing.
            (target as FirebaseRemoteConfig).activate()
            remoteConfigSdk.logger.info("FirebaseRemoteConfigSdk fetched and activated")
        } else {
            val exception = task.exception
            if (exception != null) {
                remoteConfigSdk.logger.error("FirebaseRemoteConfigSdk fetch failed", exception)
            }
        }
    }

    override fun onFailure(exception: Exception) {
        val playStoreReviewWrapper = target as PlayStoreReviewWrapper
        playStoreReviewWrapper.logger.error("PlayStoreReviewManagerWrapper - Error launching in-app review", exception)
        val onFailure = payload as ControllerActionReference
        // Logs first, then runs the fallback action.
        onFailure.invoke()
    }

}
