package app.createaccount.explanation

import app.locale.StringProvider
import dalritor.applink.createaccount.CreateAccountAction
import dalritor.applink.createaccount.CreateAccountExplanationActivity

/**
 * Bundles the activity and string provider, and handles the screen's actions.
 */
class CreateAccountExplanationDependencies(
    val activity: CreateAccountExplanationActivity,
    val stringProvider: StringProvider
) {
    /** Going back closes the explanation, back to the screen that opened it. */
    val actionDispatcher: (CreateAccountAction) -> Unit = { action ->
        when (action) {
            CreateAccountAction.GoBackOnClick -> activity.finish()
        }
    }
}
