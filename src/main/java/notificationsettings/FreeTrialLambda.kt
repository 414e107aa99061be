package notificationsettings

class FreeTrialLambda(private val controller: NotificationSettingsController) {
    suspend operator fun invoke() {
        // Passes null as the second argument. requireContext throws if the fragment is no longer
        // attached when this runs.
        controller.freeInsidersClubTrialHelper.redirectToWebappOrShowLearnMore(
            controller.notificationSettingsFragment.requireContext(),
            null
        )
    }
}
