package progress

import android.view.View
import app.photo.save.PhotoLoadState

/**
 * Keeps a photo page's load state and shows its spinner only while the photo loads.
 */
class ProgressBarStateHolder(private val progressBar: View) {
    var state: PhotoLoadState = PhotoLoadState.LOADING
        private set

    fun onNext(state: PhotoLoadState) {
        this.state = state
        progressBar.visibility = if (state == PhotoLoadState.LOADING) View.VISIBLE else View.GONE
    }
}
