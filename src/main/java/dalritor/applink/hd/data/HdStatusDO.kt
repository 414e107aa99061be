package dalritor.applink.hd.data

import com.squareup.moshi.JsonClass

/**
 * Both values are optional, and missing or null ones stay null.
 */
@JsonClass(generateAdapter = true)
class HdStatusDO(val photoLimit: Int?, val photoCount: Int?)
