package app.permission.camera

import android.view.View
import kotlin.jvm.internal.FunctionReferenceImpl
import dalritor.applink.onboarding.databinding.ScanFragmentBinding

/**
 * Function reference to ScanFragmentBinding.bind, for use wherever a (View) -> ScanFragmentBinding
 * is expected.
 */
class ScanBinder(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int): FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<View, ScanFragmentBinding> {
  override fun invoke(p0: View): ScanFragmentBinding {
    return ScanFragmentBinding.bind(p0)
  }

  companion object {
    /**
     * The name and JVM signature describe bind for reflection.
     */
    val BINDER = ScanBinder(1, ScanFragmentBinding::class.java, "bind", "bind(Landroid/view/View;)Lspypoint/applink/onboarding/databinding/ScanFragmentBinding;", 0)
  }
}
