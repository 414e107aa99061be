/*
 * Forwards every connectivity state emitted by the presenter's connectivity state flow to the
 * no-connectivity banner helper, so the banner follows connectivity while the view exists.
 */
package app.onboarding.createaccount

import kotlinx.coroutines.flow.asStateFlow

//============================================================================

internal
class CountryFlowCollector(
    private val presenter: CreateAccountPresenter
                          )
{
//------------------------------------------------------------------------------

    internal suspend
    fun collect()
    {
        // A StateFlow's collect never returns, so this call suspends until the launching scope,
        // the fragment's view lifecycle scope, is cancelled.
        presenter.connectivityState.connectivityState.asStateFlow().collect {
            presenter.noConnectivityBannerHelper.updateBannerState(it.currentState)
        }
    }

//------------------------------------------------------------------------------
}

//============================================================================
