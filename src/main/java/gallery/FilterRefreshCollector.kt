/*
 * Lets the gallery controller refresh its filter subscriptions by suspending on the filter helper.
 */
package gallery

suspend fun GalleryFragmentController.refreshFilterSubscriptions() {
    filterHelper.refreshSubscriptions()
}
