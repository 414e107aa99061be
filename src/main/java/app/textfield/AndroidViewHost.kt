package app.textfield

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.SheetState
import androidx.compose.material3.contentColorFor
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.compose.layout.compose

/**
 * material3's modal bottom sheet as the project's Java sheet host calls it, with an explicit
 * composer, the changed flags and a defaults mask (bit i: the i-th argument keeps material3's
 * default). Colours come as packed longs, sizes in dp.
 */
@OptIn(ExperimentalMaterial3Api::class)
object AndroidViewHost {

    /** rememberModalBottomSheetState; mask bit 1 keeps the default (accept every value change). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun rememberSheetState(skipPartiallyExpanded: Boolean, composer: Composer, changed: Int, defaults: Int): SheetState {
        val remember: @Composable () -> SheetState = { rememberModalBottomSheetState(skipPartiallyExpanded) }
        return (remember as (Composer, Int) -> SheetState).invoke(composer, 1)
    }

    /**
     * ModalBottomSheet. The material3 in this build has no switch for the sheet's drag gestures:
     * [sheetGesturesEnabled] reaches the sheet through [properties] (back press) and the dismiss
     * action that the host builds from it.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun modalBottomSheet(
        onDismissRequest: Function0<*>,
        modifier: Modifier?,
        sheetState: SheetState,
        sheetMaxWidth: Float,
        sheetGesturesEnabled: Boolean,
        shape: Shape,
        containerColor: Long,
        contentColor: Long,
        tonalElevation: Float,
        scrimColor: Long,
        dragHandle: Function2<Composer, Int, Unit>?,
        contentWindowInsets: Function2<Composer, Int, WindowInsets>,
        properties: ModalBottomSheetProperties,
        content: Any,
        composer: Composer,
        changed: Int,
        changed1: Int,
        defaults: Int,
    ) {
        fun default(index: Int) = defaults and (1 shl index) != 0
        composer.compose {
            val container = Color(containerColor.toULong())
            ModalBottomSheet(
                onDismissRequest = { onDismissRequest.invoke() },
                modifier = if (default(1)) Modifier else modifier ?: Modifier,
                sheetState = sheetState,
                sheetMaxWidth = if (default(3)) BottomSheetDefaults.SheetMaxWidth else sheetMaxWidth.dp,
                shape = shape,
                containerColor = container,
                contentColor = if (default(7)) contentColorFor(container) else Color(contentColor.toULong()),
                tonalElevation = if (default(8)) BottomSheetDefaults.Elevation else tonalElevation.dp,
                scrimColor = if (default(9)) BottomSheetDefaults.ScrimColor else Color(scrimColor.toULong()),
                dragHandle = dragHandle as (@Composable () -> Unit)?,
                contentWindowInsets = { contentWindowInsets.invoke(currentComposer, 0) },
                properties = properties,
                content = composable<@Composable ColumnScope.() -> Unit>(content),
            )
        }
    }

    /**
     * The sheet's composable content as the function type that ModalBottomSheet takes. A checked `as`
     * to a function type tests the arity by the first FunctionN that the object implements (2 for
     * every ComposableLambda) and throws; the unchecked cast leaves the check to the JVM.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> composable(lambda: Any): T = lambda as T
}
