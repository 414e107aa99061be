/*
 * Function object that binds an already inflated view to the generated camera settings binding;
 * the companion holds one reusable instance.
 */
package settings

import android.view.View
import dalritor.applink.settings.databinding.CamerasettingsFragmentBinding

class CameraSettingsBinder : (View) -> CamerasettingsFragmentBinding {
    override fun invoke(view: View): CamerasettingsFragmentBinding {
        return CamerasettingsFragmentBinding.bind(view)
    }

    companion object {
        val binder = CameraSettingsBinder()
    }
}
