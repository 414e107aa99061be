/*
 * Feeds configFlow to the else-branch collector, which hides the menu when zoomed.
 */
package app.photoviewer

suspend fun PhotoViewerViewPagerViewHolder.playbackLambda() {
    activity.configFlow.collect(PhotoViewerFlowCollector(this, 2))
}
