/*
 * Logs, then, only when the controller allows the expandable gallery menu, shows the given
 * ComposeView and sets its content to a themed expandable floating action button. The menu items
 * depend on two controller checks: the tag correction item comes first when the opt-in check
 * passes, and the stats item follows when shouldShowStatsFab is true, so both, one or neither may
 * appear.
 */
package app.callbacks

import android.view.View
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Edit
import androidx.compose.ui.platform.ComposeView
import kotlinx.coroutines.CoroutineScope

/**
 * Lambda function implementation for displaying the floating action button menu
 * @see [GalleryOwnedFragmentController.shouldShowExpandableGalleryFabMenu]
 *
 * @param controller this lambda wraps the showExpandableGalleryFabMenu function in [GalleryOwnedFragmentController]
 * @param composeView which is optionally displayed
 */
class ShowFabMenuLambda(
    private val controller: GalleryOwnedFragmentController,
    private val composeView: ComposeView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(cs: CoroutineScope) {
        controller.logger.log("GalleryOwnedFragmentController showExpandableGalleryFabMenu Update UI")
        // When the flag is false, visibility and content are left as they were; nothing here hides
        // the view.
        if (controller.shouldShowExpandableGalleryFabMenu) {
            composeView.visibility = View.VISIBLE
            composeView.setContent {
                app.compose.wrappers.AppCenterTheme {
                    // The list is built inside the composable content, so both checks are read
                    // when that content is composed, not when invoke runs.
                    ExpandableFloatingActionButton(items = mutableListOf<MediaFabMenuItem>().apply {
                        if (controller.isVatProgressiveOptInEnabled()) {
                            add(
                                MediaFabMenuItem(
                                    icon = Icons.Default.Edit,
                                    label = app_odusMap_menu_tagCorrection(),
                                    onClick = controller::onTagCorrectionClick
                                )
                            )
                        }
                        // takeIf returns the list or null, so add runs only when
                        // shouldShowStatsFab returns true.
                        takeIf { controller.shouldShowStatsFab() }?.run {
                            add(
                                MediaFabMenuItem(
                                    icon = Icons.Filled.BarChart,
                                    label = app_main_stats(),
                                    onClick = controller::onStatsClick
                                )
                            )
                        }
                    })
                }
            }
        }
    }
}
