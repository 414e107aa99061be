/*
 * Gets the API service flow from the provider and collects it with an AccountFlowCollector that
 * wraps the custom tag service.
 */
package app.customtags

import app.account.AccountFlowCollector
import app.api.provider.ApiProvider

class CollectTagsLambda(
    private val source: ApiProvider,
    private val sink: CustomTagService,
) {
    suspend fun collectTags() = source.getApiServiceFlow().collect(AccountFlowCollector(sink, 4))
}
