/*
 * Collects each active storage model into ProfileMenuCollector with mode 2, which falls to its
 * plan-label branch.
 */
package app.profile.base

class StorageSubscriptionCollector(val controller: ProfileMenuController) {
    suspend fun run() {
    	controller.storageSubscriptionsRepository.observeActiveModel().collect(ProfileMenuCollector(controller, 2))
    }
}
