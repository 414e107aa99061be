/*
 * Wraps BaseWebFragmentBinding.bind as a (View) -> binding function with one shared BINDER
 * instance; the constructor arguments describe the bind method but are never stored or read.
 */
package app.navigation

import android.view.View
import dalritor.applink.base.databinding.BaseWebFragmentBinding

internal class BaseWebFragmentBindingFunction(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : (View) -> BaseWebFragmentBinding {
    override fun invoke(p0: View): BaseWebFragmentBinding {
        return BaseWebFragmentBinding.bind(p0)
    }
    
    companion object {
        @JvmField
        val BINDER: BaseWebFragmentBindingFunction = BaseWebFragmentBindingFunction(1, BaseWebFragmentBinding::class.java, "bind", "bind(Landroid/view/View;)Ldalritor/applink/base/databinding/BaseWebFragmentBinding;", 0)
    }
}
