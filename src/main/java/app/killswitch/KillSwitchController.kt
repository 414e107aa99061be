/*
 * Ties a controller to the hard kill-switch activity. Construction registers onActivityCreated
 * with the activity's lifecycle, and that callback builds and invokes a ReceiverDispatchFunction
 * with this controller.
 */
package app.killswitch

import app.exitreason.ApplicationNavigationDirector
import app.locale.StringProvider
import app.settings.ui.runOnLifecycle
import app.gallery.tagcorrection.ReceiverDispatchFunction
import dalritor.applink.base.killswitch.HardKillSwitchActivity

class KillSwitchController(val activity: HardKillSwitchActivity,
                           val stringProvider: StringProvider,
                           val killSwitchDelegate: ApplicationNavigationDirector) {

    init {
        activity.runOnLifecycle(this::onActivityCreated)
    }

    private fun onActivityCreated() {
        ReceiverDispatchFunction(this, 12).invoke()
    }

}
