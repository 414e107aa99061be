/*
 * Hides the soft keyboard whenever focus lands on a view nested inside the country field, checked
 * on every global focus change of the fragment's view tree.
 */
package app.onboarding.createaccount

import android.view.View
import android.view.ViewTreeObserver
import app.settings.ui.hideKeyboard

//============================================================================

internal
class CountryFocusListener(
    private val presenter: CreateAccountPresenter
                          )
    : ViewTreeObserver.OnGlobalFocusChangeListener
{
//------------------------------------------------------------------------------

    // Hides the keyboard as soon as the focus moves into the country field.
    override
    fun onGlobalFocusChanged(
        oldFocus: View?,
        newFocus: View?
                            )
    {
        if (newFocus != null)
        {
            val countryView =
                presenter.fragment.binding.onboardingCreateaccountCountryfield

            // The search starts at the parent of the new focus and climbs to the root, so any
            // depth of nesting inside the country field matches.
            var parent = newFocus.parent

            while (parent != null)
            {
                if (parent == countryView)
                {
                    // Stops after the first match; reaching the root without a match leaves the
                    // keyboard alone.
                    presenter.activity.hideKeyboard()

                    return
                }

                parent = parent.parent
            }
        }
    }

//------------------------------------------------------------------------------

}

//==============================================================================
