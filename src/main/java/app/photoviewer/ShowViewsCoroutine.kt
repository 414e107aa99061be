/*
 * Makes the holder's left and right control layouts visible without suspending.
 */
package app.photoviewer

class ShowViewsCoroutine(
    val holder: PhotoViewerViewPagerViewHolder,
) {
    suspend fun run() {
        holder.controlsLeftLayout.visibility = 0
        holder.controlsRightLayout.visibility = 0
    }
}
