package app.profile.helper

import app.account.AccountRepository
import app.base.BaseActivity
import app.snackbar.HomeSnackBarHelper

/**
 * What the profile menu reaches in the home activity: the activity, the account and the home
 * snackbars. The home wiring builds it.
 */
class Router(
    val activity: BaseActivity,
    val accountRepository: AccountRepository,
    val homeSnackBarHelper: HomeSnackBarHelper
)
