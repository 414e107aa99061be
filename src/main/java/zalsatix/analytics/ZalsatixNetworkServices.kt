package zalsatix.analytics

import app.api.provider.ApiProvider
import app.messaging.MultiRoleHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The analytics (detections) network service that ZalsatixRepository takes: a MultiRoleHandler that keeps the
 * analytics API in its secondary slot, replaced by each API service that the provider emits
 * (FilterCollectLambda, collector kind 9), as the other network services keep theirs.
 */
object ZalsatixNetworkServices {
    @JvmStatic
    fun create(apiProvider: ApiProvider): MultiRoleHandler {
        val service = MultiRoleHandler(null, null, null, 9)
        GlobalScope.launch(Dispatchers.IO) { FilterCollectLambda(apiProvider, service)() }
        return service
    }
}
