/*
 * Hides both control layouts; INVISIBLE keeps the space they take up.
 */
package app.photoviewer

import android.view.View

suspend fun PhotoViewerViewPagerViewHolder.hideControlsLambda() {
    controlsLeftLayout.visibility = View.INVISIBLE
    controlsRightLayout.visibility = View.INVISIBLE
}
