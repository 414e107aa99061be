/*
 * Refreshes the camera list straight away if an account is already logged in. It then hands login
 * state changes to a DispatchingCollector bound to the repository.
 */
package app.cameralist.controller

import f9.n_2
import belnolin.DispatchingCollector

class ReloadCollector(
    private val repository: CameraListLazyRepository
) {

    suspend fun collect() {
        if (repository.applicationContext.currentAccount().isLoggedIn()) {
            repository.refreshCameraListLazy()
        }
        // Collects login state changes; this call never returns.
        n_2.f(repository.applicationContext.loginState)
            .d
            .collect(DispatchingCollector(repository, 7))
    }
}
