/*
 * Retrofit endpoint: a suspending GET that returns the full response wrapping a list of storage
 * subscriptions.
 */
package storage

import retrofit2.Response
import retrofit2.http.GET
import dalritor.applink.subscription.data.StorageSubscriptionDO

interface StorageSubscriptionApi {

    @GET("storage/subscription")
    suspend fun fetchStorageSubscriptions(): Response<List<StorageSubscriptionDO>>

}
