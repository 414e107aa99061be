package material

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.layout.compose

/** material3's Icon for the project's Java code, with the tint as a packed colour. */
object IconComposables {
    @JvmStatic
    fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        composer.compose { Icon(imageVector, contentDescription, modifier ?: Modifier, Color(tint.toULong())) }
}
