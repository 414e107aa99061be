package app.pagerender

/**
 * Renders a single page through the adapter's document holder.
 */
internal suspend fun PageHolderAdapter.preloadPage(pageIndex: Int) =
    documentHolder.pageRenderer.renderPage(pageIndex)
