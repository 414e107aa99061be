/*
 * Turns off the toolbar's save action through the shared schedule controller.
 */
package app.dradetra

class ClearFlagCoroutine(private val viewModel: ScheduleController) {
    operator fun invoke() {
        viewModel.activityToolbar.setSaveEnabled(false)
    }
}
