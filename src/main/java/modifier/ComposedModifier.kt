package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/** Modifier.composed elements resolved in the given composer (androidx.compose.ui.materialize). */
object ComposedModifier {
    @JvmStatic
    fun materialize(modifier: Modifier, composer: Composer): Modifier = composer.materialize(modifier)
}
