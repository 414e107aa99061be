/*
 * Holds the AccountRepository that the delete-account network extension functions reach through.
 */
package app.deleteaccount

import app.account.AccountRepository

class DeleteAccountRepository(val accountRepository: AccountRepository) {}
