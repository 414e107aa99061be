/*
 * Asks the accessibility helper to update the hidden banner link, passing the web delegate's
 * help-article opener as the callback.
 */
package gallery

internal fun GalleryFragmentController.displayAccessibilityBannerIfNeeded() {
    logger.info("GalleryFragmentController displayAccessibilityBannerIfNeeded")
    accessibilityHelper.updateBannerDisplay(
        fragment.binding.hiddenBannerLinkRoot, fragment.context, webNavigationDelegate::displayHelpArticle
    )
}
