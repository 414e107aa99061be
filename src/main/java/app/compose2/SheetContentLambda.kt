package app.compose2

import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.compose.layout.compose
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The body of the modal bottom sheet that [BottomSheetContent] hosts: the screen's [content] (a
 * composable of the sheet's hide action), and
 * the back press. A [dismissible] sheet hides itself on back (its host then runs the dismiss
 * action); otherwise the press goes on to the activity's [backDispatcher], as the sheet's own
 * window would keep it.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetContentLambda(
    val sheetState: SheetState,
    val dismissible: Boolean,
    val scope: CoroutineScope,
    val backDispatcher: OnBackPressedDispatcher?,
    val content: ComposableLambda,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(column: ColumnScope, composer: Composer, changed: Int) {
        composer.compose {
            BackHandler {
                if (dismissible) {
                    scope.launch { sheetState.hide() }
                } else {
                    backDispatcher?.onBackPressed()
                }
            }
            // The content gets the sheet's hide action (the free-trial sheet's last step closes it).
            content.invoke({ scope.launch { sheetState.hide() }; Unit }, currentComposer, 0)
        }
    }
}
