/*
 * Refreshes the ZalmeVex list only while the application context reports a logged-in user;
 * otherwise invoke does nothing.
 */
package app.zalmevex

import kotlinx.coroutines.CoroutineScope

internal class RefreshIfEnabledLambda(val repository: ZalmeVexRepository) {

    suspend operator fun invoke(scope: CoroutineScope) {
        with(repository) {
            if (applicationContextProvider.currentState().isLoggedIn) {
                this.refreshZalmeVexList()
            }
        }
    }

}
