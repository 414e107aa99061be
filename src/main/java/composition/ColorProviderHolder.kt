package composition

import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.CompositionLocal

/** The composition local that holds the colour scheme (theme.LocalColorHolder.local). */
class ColorProviderHolder(@JvmField val local: CompositionLocal<ColorScheme>)
