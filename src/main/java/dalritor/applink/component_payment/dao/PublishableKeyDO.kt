/*
 * Wraps one nullable key string, which is null when absent.
 */
package dalritor.applink.component_payment.dao

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PublishableKeyDO(val key: String? = null)
