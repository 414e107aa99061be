/*
 * Ties the no-connectivity banner and a connectivity collector to the fragment's lifecycle scope,
 * then refreshes connectivity and fetches membership info.
 */
package app.flow

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

suspend fun ZalmeVexManageViewModel.observeConnectivity() {
    logger.debug("ZalmeVexManageViewModel observeConnectivity")
    zalmeVexManageFragment.lifecycleScope.run {
        noConnectivityBannerHelper.observe(this)
        // The launch returns at once, so the refresh and fetch below run without waiting for the
        // collection.
        zalmeVexManageFragment.lifecycleScope.launch { collectConnectivityChanges() }
    }
    connectivityState.refresh()
    fetchMembershipInfo()
}
