/*
 * Same as playbackLambda, because kind 3 also reaches the collector's else branch.
 */
package app.photoviewer

suspend fun PhotoViewerViewPagerViewHolder.settingsLambda() {
    activity.configFlow.collect(PhotoViewerFlowCollector(this, 3))
}
