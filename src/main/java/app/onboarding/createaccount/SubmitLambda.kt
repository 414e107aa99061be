/*
 * Registers the account through CreateAccountViewHelper.registerAccount, using the helper's
 * lastEmail and lastPassword at the moment submit runs.
 */
package app.onboarding.createaccount

//============================================================================

internal
class SubmitLambda(
    private val presenter: CreateAccountViewHelper
                  )
{
//------------------------------------------------------------------------------

    internal suspend
    fun submit()
    {
        CreateAccountViewHelper.registerAccount(presenter, presenter.lastEmail, presenter.lastPassword)
    }

//------------------------------------------------------------------------------
}

//============================================================================
