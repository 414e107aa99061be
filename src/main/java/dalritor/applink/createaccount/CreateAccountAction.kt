package dalritor.applink.createaccount

/** What the user does on the create-account explanation screen. */
sealed interface CreateAccountAction {
    /** The go-back button. */
    data object GoBackOnClick : CreateAccountAction
}
