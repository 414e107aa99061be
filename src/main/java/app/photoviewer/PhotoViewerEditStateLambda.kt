/*
 * Updates species editing on every connectivity change and never returns normally.
 */
package app.photoviewer

import kotlinx.coroutines.flow.asStateFlow

suspend fun PhotoViewerViewPagerViewHolder.editStateLambda() {
    connectivityState.connectivityState.asStateFlow().collect(PhotoViewerFlowCollector(this, 1))
}
