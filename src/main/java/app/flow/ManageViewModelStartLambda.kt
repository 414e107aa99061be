/*
 * Starts the manage flow by having the trial helper redirect to the webapp or show learn-more.
 */
package app.flow

suspend fun ZalmeVexManageViewModel.manageViewModelStart() {
    freeInsidersClubTrialHelper.redirectToWebappOrShowLearnMore(zalmeVexManageFragment.requireContext(), null)
}
