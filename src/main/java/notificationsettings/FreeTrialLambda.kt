package notificationsettings

class FreeTrialLambda(private val controller: NotificationSettingsController) {
    suspend operator fun invoke() {
        // Passes no dialog to show. requireContext throws if the fragment is no longer attached
        // when this runs.
        controller.freeInsidersClubTrialHelper.redirectToWebappOrShowLearnMore(
            controller.notificationSettingsFragment.requireContext()
        ) {}
    }
}
