package app.cameralist.controller2

import android.view.View
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import dalritor.applink.feature_cameralist.databinding.CamerastatusFragmentBinding

/**
 * Arity 1. The descriptor string must match the JVM signature of bind.
 */
class CameraStatusBindingFunction : FunctionReferenceImpl(1,
        CamerastatusFragmentBinding::class.java,
        "bind",
        "bind(Landroid/view/View;)Lspypoint/applink/feature_cameralist/databinding/CamerastatusFragmentBinding;",
        0),
        Function1<View, CamerastatusFragmentBinding> {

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
