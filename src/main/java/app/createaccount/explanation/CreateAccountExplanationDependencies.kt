package app.createaccount.explanation

import app.locale.StringProvider
import dalritor.applink.createaccount.CreateAccountExplanationActivity

/**
 * Bundles the activity and string provider; it has no behaviour of its own.
 */
class CreateAccountExplanationDependencies(
    val activity: CreateAccountExplanationActivity,
    val stringProvider: StringProvider
) {
}
