/*
 * Nullable name id and icon URL, one entry of FiltersDO.species.
 */
package dalritor.applink.species.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class SpeciesDO(
    val nameId: String?,
    val iconUrl: String?
)
