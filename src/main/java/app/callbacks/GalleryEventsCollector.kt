/*
 * Collects the controller's subscription events and hands each one to an AccountFlowCollector
 * built for the owned fragment with argument 2; run suspends for as long as collection lasts.
 */
package app.callbacks

import app.account.AccountFlowCollector
import dalritor.applink.gallery.tabfragments.owned.GalleryOwnedFragment

internal class GalleryEventsCollector internal constructor(
    private val gallerySuperMostFragmentController: GalleryOwnedFragmentController,
    private val owned: GalleryOwnedFragment
) {
    suspend fun run() {
        gallerySuperMostFragmentController.storageSubscriptionsRepository.subscriptionEvents()
            .collect(AccountFlowCollector(owned, 2))
    }

}
