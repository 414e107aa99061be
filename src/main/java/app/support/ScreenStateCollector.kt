/*
 * Collects the account state flow into the support view model. Each emitted state records whether
 * contact info exists and what it is, then moves the view model to the support screen or to the
 * contact-info screen.
 */
package app.support

import app.account.AccountState

internal class ScreenStateCollector(private val viewModel: SupportViewModel) {

  suspend fun collectAccountState() {
    viewModel.accountRepository.accountState.collect {
      when (it) {
        is AccountState -> {
          viewModel.hasContactInfo = it.contactInfo.contactInfoPresent
          // The contact-info screen shows the loaded account's details.
          viewModel.contactInfoState.value = it.contactInfo
          if (it.contactInfo.contactInfoPresent) {
            viewModel.navigate(screen = ContactType.SUPPORT)
          } else {
            viewModel.navigate(screen = ContactType.CONTACT_INFO)
          }
        }
        else -> {}
      }
    }
  }
}
