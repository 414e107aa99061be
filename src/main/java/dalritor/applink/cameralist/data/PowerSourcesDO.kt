/*
 * Holds one power source's location, type, percentage, voltage and level, each optional and null
 * by default.
 */
package dalritor.applink.cameralist.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PowerSourcesDO(
    val location : String? = null,
    val type : String? = null,
    val percentage : Int? = null,
    val voltage : Long? = null,
    val level : String? = null
)
