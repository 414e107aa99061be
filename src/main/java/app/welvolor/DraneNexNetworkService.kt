/*
 * Fetches the plan list through a Retrofit API and wraps the outcome in an AsyncResult. A
 * collector started at construction rebuilds the api field on each service the provider's flow
 * emits, while fetchDraneNex polls until the first one arrives.
 */
package app.welvolor

import app.account.result.AsyncResult
import app.api.provider.ApiProvider
import app.logging.LogLevel
import app.logging.Logger2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import dalritor.applink.dranenex.data.DraneNexDO

class DraneNexNetworkService(apiProvider: ApiProvider) {
    private val logger = Logger2(LogLevel.NONE, false, 0)
    private var api: DraneNexApi? = null

    init {
        //NOTE: This doesn't get disposed
        GlobalScope.launch(Dispatchers.IO) {
            apiProvider.apiServiceFlow.collect {
                api = it.create(DraneNexApi::class.java)
            }
        }
    }

    suspend fun fetchDraneNex(): AsyncResult<List<DraneNexDO>> {
        logger.debug("DraneNexNetworkService getDraneNexDO() START")

        // Checks every 16 ms; if the flow never emits, this waits until the calling coroutine is
        // cancelled.
        while (api == null) {
            delay(16)
        } //Wait for the api to be non-null

        var result: AsyncResult<List<DraneNexDO>> = AsyncResult(null, null)

        try {
            val response = api!!.getTransmissionPlans()

            logger.debug("DraneNexNetworkService getDraneNexDO() response:$response")

            // A non-success HTTP status leaves both fields null, so callers get neither data nor
            // error.
            if (response.raw().isSuccessful) {
                result = AsyncResult<List<DraneNexDO>>(response.body(), null)
            }
        } catch (e: Exception) {
            // Rethrown so cancellation still stops the caller; every other exception becomes the
            // result's error.
            if (e is CancellationException) throw e
            logger.error("DraneNexNetworkService getDraneNexDO error:$e", e)
            result = AsyncResult<List<DraneNexDO>>(null, e)
        }

        logger.debug("DraneNexNetworkService getDraneNexDO() END result:$result")

        return result
    }
}
