/*
 * Holds the generated binding's bind as a function from a root view to this screen's binding.
 */
package app.dradetra

import android.view.View
import dalritor.applink.settings.databinding.CamerasettingsScheduleFragmentBinding

object ScheduleBindingFunction {
    val bindingFactory: (View) -> CamerasettingsScheduleFragmentBinding =
        CamerasettingsScheduleFragmentBinding::bind
}
