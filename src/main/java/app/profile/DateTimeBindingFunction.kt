/*
 * Turns a view into the date-time fragment binding via the generated bind call; one shared
 * instance serves wherever a function value is needed.
 */
package app.profile

import android.view.View
import dalritor.applink.profile.databinding.ProfileModificationDateTimeFragmentBinding

class DateTimeBindingFunction : Function1<View, ProfileModificationDateTimeFragmentBinding> {
    override fun invoke(p0: View): ProfileModificationDateTimeFragmentBinding =
        ProfileModificationDateTimeFragmentBinding.bind(p0)

    companion object {
        val INSTANCE: DateTimeBindingFunction = DateTimeBindingFunction()
    }
}
