/*
 * Ignores the given scope and asks the service to fetch a token.
 */
package notification3

import kotlinx.coroutines.CoroutineScope

class RequestTokenLambda(
    val service: NotificationRegistrationService
) {

    suspend operator fun invoke(scope: CoroutineScope) = service.fetchToken()
}
