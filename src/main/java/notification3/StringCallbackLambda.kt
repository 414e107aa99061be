/*
 * Passes the stored argument to the callback when invoked; the scope parameter goes unused.
 */
package notification3

import kotlinx.coroutines.CoroutineScope

class StringCallbackLambda(
    val callback: (String?) -> Unit,
    val argument: String
){
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        callback(argument)
    }
}
