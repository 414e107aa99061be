/*
 * Feeds configFlow to the kind-0 collector, which resizes the video player.
 */
package app.photoviewer

suspend fun PhotoViewerViewPagerViewHolder.uiSyncLambda() {
    activity.configFlow.collect(PhotoViewerFlowCollector(this, 0))
}
