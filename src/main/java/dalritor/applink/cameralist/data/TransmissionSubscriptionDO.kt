/*
 * Moshi reads and writes this data object through its generated adapter. Every property is
 * nullable and defaults to null, so a key missing from the JSON leaves that property null.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass
import dalritor.applink.dranenex.data.DraneNexDO

@JsonClass(generateAdapter = true)
data class TransmissionSubscriptionDO(
    val id: String? = null,
    val cameraId: String? = null,
    val plan: DraneNexDO? = null,
    val isActive: Boolean? = null,
    val paymentFrequency: String? = null,
    val photoCount: Int? = null,
    val startDateBillingCycle: String? = null,
    val endDateBillingCycle: String? = null,
    val monthEndBillingCycle: String? = null,
    val isFree: Boolean? = null,
    val isAutoRenew: Boolean? = null,
    val streamingLimit: Int? = null,
    val streamingUsed: Int? = null
)
