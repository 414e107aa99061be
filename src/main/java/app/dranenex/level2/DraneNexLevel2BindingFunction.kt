/*
 * Singleton function object that binds an already inflated view to DranenexLevel2FragmentBinding.
 * The private constructor leaves INSTANCE as its only instance.
 */
package app.dranenex.level2

import android.view.View
import dalritor.applink.dranenex.databinding.DranenexLevel2FragmentBinding

internal class DraneNexLevel2BindingFunction private constructor() :
		(View) -> DranenexLevel2FragmentBinding {

	override fun invoke(view: View): DranenexLevel2FragmentBinding {
		return DranenexLevel2FragmentBinding.bind(view)
	}

	companion object {
		val INSTANCE: DraneNexLevel2BindingFunction = DraneNexLevel2BindingFunction()
	}
}
