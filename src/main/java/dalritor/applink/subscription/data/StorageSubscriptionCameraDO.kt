/*
 * Holds one camera entry of a storage subscription, both fields nullable.
 */
package dalritor.applink.subscription.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class StorageSubscriptionCameraDO(
    val id: String?,
    val sim: String?,
)
