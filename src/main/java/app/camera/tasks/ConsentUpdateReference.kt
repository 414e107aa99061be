/*
 * Casts four untyped arguments to a first name, a last name, an optional marketing-email flag and
 * a communication-consent flag. It logs them with the current account id, then launches an
 * UpdateUserConsentAction on the update delegate's own scope and returns Unit.
 */
package app.camera.tasks

import app.account2.UpdateUserConsentAction
import app.consent3.TextBuilders
import app.coroutines.CoroutineLauncher
import app.coroutines.LaunchScope
import kotlin.jvm.internal.FunctionReferenceImpl

class ConsentUpdateReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val firstName = p1 as String
        val lastName = p2 as String
        // Only the marketing flag may be null; a null in any of the other three arguments makes
        // its cast throw.
        val marketingEmail = p3 as Boolean?
        val communicationConsent = p4 as Boolean

        // The receiver must be a HomeActivityController, or this cast throws ClassCastException.
        val accountRepository = (this.receiver as HomeActivityController).accountRepository
        val updateDelegate = accountRepository.updateDelegate
        val accountId = updateDelegate.currentAccountModel().id
        val message = TextBuilders.concat(
            "UpdateAccountDelegate updateAccountUserConsentInformation firstName:", firstName, " lastName:",
            lastName, " marketingEmail:"
        ).append(marketingEmail).append(" currentAccountModel().id:").append(accountId).toString()
        updateDelegate.logger.log(message)
        val scope = LaunchScope.INSTANCE
        val action = UpdateUserConsentAction(updateDelegate, firstName, lastName, marketingEmail, communicationConsent, null)
        CoroutineLauncher.launch(scope, updateDelegate.scope, null, action, 2)
        return Unit
    }

}
