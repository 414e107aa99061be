/*
 * Function0 that runs one of two actions on a ProfileModificationCommunicationsViewModel, chosen
 * by the tag it is given. Tag 0 calls onResume on the view model's navigation delegate. Any other
 * tag first logs the isFirstLoad flag. It then either hands LoadingState.DEFAULT to handleAction,
 * or shows the loading overlay and requests an account update.
 */
package app.profile.communications;

import app.account.AccountHelpers;
import app.account.AccountUpdateRequestType;
import app.logging.Logger2;
import app.model.LoadingState;
import home.HomeActivityDirector;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
    /**
     * 0 selects the navigation branch; every other value, including negatives, selects the consent
     * branch in invoke().
     */
    public final int $tag;
    public final ProfileModificationCommunicationsViewModel viewModel;

    public SwitchAction(ProfileModificationCommunicationsViewModel profileModificationCommunicationsViewModel, int tag) {
        this.$tag = tag;
        this.viewModel = profileModificationCommunicationsViewModel;
    }

    @Override
    public final Object invoke() {
        ProfileModificationCommunicationsViewModel profileModificationCommunicationsViewModel = this.viewModel;
        switch (this.$tag) {
            case 0:
                // Throws ClassCastException if navigationDelegate is not a HomeActivityDirector.
                HomeActivityDirector direct = (HomeActivityDirector) profileModificationCommunicationsViewModel.navigationDelegate;
                direct.onResume();
                break;

            default:
                Logger2 state = profileModificationCommunicationsViewModel.uiState;
                AccountHelpers.logBoolean(
                        "ProfileModificationCommunicationsFragmentController profileModificationCommunicationsCheckboxContainer ischecked ",
                        profileModificationCommunicationsViewModel.isFirstLoad,
                        state);
                // On first load only handleAction runs. Otherwise the overlay is shown before
                // requestUpdate is sent with true, false and UPDATE_MARKETING_CONSENT_REMINDER, so
                // the overlay is already up when the request starts.
                if (profileModificationCommunicationsViewModel.isFirstLoad) {
                    profileModificationCommunicationsViewModel.handleAction(LoadingState.DEFAULT);
                } else {
                    profileModificationCommunicationsViewModel.baseLoadingOverlayHelper.show();
                    AccountUpdateRequestType requestType =  AccountUpdateRequestType.UPDATE_MARKETING_CONSENT_REMINDER;
                    profileModificationCommunicationsViewModel.accountRepository.requestUpdate(
                            true,
                            false,
                            requestType);
                }
                break;

        }
        return Unit.INSTANCE;
    }

}
