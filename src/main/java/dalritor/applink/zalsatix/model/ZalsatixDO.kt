/*
 * Holds a nullable date and count, each defaulting to null when missing from JSON.
 */
package dalritor.applink.zalsatix.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ZalsatixDO(val date: String? = null, val count: Int? = null)
