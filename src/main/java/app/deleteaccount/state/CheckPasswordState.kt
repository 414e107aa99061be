package app.deleteaccount.state

/**
 * Where the password check of the delete-account screen stands: whether the password was found
 * right, and whether the outcome is to be shown.
 */
data class CheckPasswordState(
    val isPasswordChecked: Boolean,
    val shouldShowError: Boolean,
)
