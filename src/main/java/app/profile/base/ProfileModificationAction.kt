package app.profile.base

/**
 * The actions of a profile form's header and keyboard: 0 is the IME action of the last field and
 * 1 the save button, which both submit the form; any other kind is the back button.
 */
class ProfileModificationAction(
    private val controller: BaseProfileModificationController,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0, 1 -> controller.profileModificationSaveHelper.submit()
            else -> controller.navigationDelegate.onResume()
        }
    }
}
