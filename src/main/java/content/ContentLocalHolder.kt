package content

import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.graphics.Color

/** material3's content colour local. */
object ContentLocalHolder {
    @JvmField val local: ProvidableCompositionLocal<Color> = LocalContentColor
}
