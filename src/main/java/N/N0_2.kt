package N

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compose foundation's size modifiers (SizeKt) under the name that the merged lambdas call them by, sizes in dp. */
object N0_2 {
    @JvmStatic
    fun g(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
