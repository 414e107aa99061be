/*
 * Turns a submission outcome into an ApiCallResult for CreateAccountViewHelper.handleResult. A
 * CameraErrorState becomes a general error with no payload, and an OtherResult passes on the
 * result it wraps. Any other subtype is not matched, so nothing is called.
 */
package app.onboarding.createaccount

import app.account.result.CameraErrorState
import app.account.result.OtherBase
import app.account.result.OtherResult
import dalritor.applink.base.network.data.ApiCallResult

//============================================================================

internal
class SubmitResultLambda(
    private val result: OtherBase,
    private val presenter: CreateAccountViewHelper
                        )
{
//------------------------------------------------------------------------------

    internal
    fun handleResult()
    {
        when (result)
        {
            is CameraErrorState -> {
                CreateAccountViewHelper.handleResult(presenter, ApiCallResult.ApiCallGeneralError<Any?>())
            }
            is OtherResult      -> {
                CreateAccountViewHelper.handleResult(presenter, result.result)
            }
        }
    }

//------------------------------------------------------------------------------
}

//============================================================================
