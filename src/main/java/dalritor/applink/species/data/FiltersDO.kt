/*
 * Holds the three nullable filter lists that FiltersDOJsonAdapter reads and writes.
 */
package dalritor.applink.species.data

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
class FiltersDO(
    val species: List<SpeciesDO>?,
    val mediaTypes: List<String>?,
    val timeOfDay: List<String>?
)
