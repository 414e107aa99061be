/*
 * Watches the account state and sends a freshly created account to onboarding at most once for
 * each call to collectAccountState.
 */
package app.profile.helper

class ProfileSubscriptionCollector(private val router: Router) {
  suspend fun collectAccountState() {
    var navigated = false
    router.accountRepository.accountState
    .collect { userState ->
      userState?.userDO?.let { u ->
        if (!navigated && u.isFreshAccount()) {
          navigated = true
          router.navigateToOnboarding()
        }
      }
    }
  }
}
