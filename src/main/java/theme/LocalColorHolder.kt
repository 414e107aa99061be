@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.lightColorScheme
import composition.ColorProviderHolder

/** material3's colour scheme local. */
object LocalColorHolder {
    @JvmField val local: ColorProviderHolder = ColorProviderHolder(LocalColorScheme)
}

/** The colour scheme where no theme provides one (material3's light scheme). */
object ThemeDefaults {
    @JvmField val defaults: ColorScheme = lightColorScheme()
}
