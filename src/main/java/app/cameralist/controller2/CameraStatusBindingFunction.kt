package app.cameralist.controller2

import android.view.View
import kotlin.jvm.functions.Function1
import dalritor.applink.feature_cameralist.databinding.CamerastatusFragmentBinding

/**
 * The binding function of the camera status screen: binds its layout's view.
 */
class CameraStatusBindingFunction : (View) -> CamerastatusFragmentBinding {

    override fun invoke(p0: View): CamerastatusFragmentBinding {
        return CamerastatusFragmentBinding.bind(p0)
    }

    companion object {
        /**
         * Holds no state, so one instance serves every caller.
         */
        val BIND_FUNCTION = CameraStatusBindingFunction()
    }
}
