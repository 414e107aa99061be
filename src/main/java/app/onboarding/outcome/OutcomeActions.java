/*
 * A callback for the registration outcome screen whose action depends on kind. Kind 0 builds a
 * dialog controller for the fragment and returns it. Kind 1 checks the fragment's outcome bundle
 * and then shows a plan dialog, forwards the camera id, or signals readiness. Any other kind moves
 * onboarding to the quick-start-guide state. Kinds other than 0 return Unit.
 */
package app.onboarding.outcome;

import app.actions.ValdaRaDialog;
import app.navigation.BaseWebFragmentBundle;
import app.actions.LandeNexDialogConfig;
import app.valdara.LandeNexModel;
import app.valdara.ValdaRaPlansData;
import app.actions.LandeNexRepository;
import app.serial.IndicatorState;
import app.device.model.DeviceId;
import app.locale.StringProvider;
import soldavik.SoldaVikUtilsKt;
import onboarding.OnboardingState;
import onboarding.PresenterView;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dalritor.applink.onboarding.fifth_registrationresult.DeviceRegistrationOutcomeFragment;

/**
 * Actions of the registration outcome screen, selected by kind.
 */
public final class OutcomeActions implements Function0 {
    public final int kind;
    public final DeviceRegistrationOutcomeController controller;

    public OutcomeActions(DeviceRegistrationOutcomeController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    DeviceRegistrationOutcomeController controller = this.controller;
                    // Unlike the other branches, this one returns the factory's product, so a
                    // caller using kind 0 gets the created object.
                    return controller.dialogControllerFactory.create(controller.fragment);
                }
            case 1:
                {
                    DeviceRegistrationOutcomeController controller = this.controller;
                    DeviceRegistrationOutcomeBundle outcome = controller.fragment.getOutcome();
                    DeviceRegistrationOutcomeFragment fragment = controller.fragment;
                    DeviceRegistrationOutcomeBundle outcome2 = fragment.getOutcome();
                    PresenterView presenter = controller.addDeviceDelegate;
                    IndicatorState registrationResult = outcome2.getRegistrationResult();
                    // Only SUCCESS goes on to the plan logic; a null result or any other state
                    // goes to isReady.
                    if (registrationResult != null && registrationResult == IndicatorState.SUCCESS) {
                        boolean valdaRaEnabled = controller.valdaRaEnabled;
                        String cameraId = outcome.getCameraId();
                        if (valdaRaEnabled) {
                            controller.logger.log("DeviceRegistrationOutcomeFragmentController displayPrePurchasedPlan");
                            LandeNexRepository repository = controller.landeNexRepository;
                            repository.getLogger().log("LandeNexRepository getAvailablePlansListForCurrentCamera");
                            // The plan list comes from the repository's current plan-state value,
                            // filtered by selectOnlyLandeNex; the cast requires that state to hold
                            // ValdaRaPlansData.
                            ArrayList numberofFreePlans = repository.selectOnlyLandeNex(((ValdaRaPlansData) repository.getPlanState().getValue()).getList());
                            // The dialog shows an empty name for a null camera id, but the
                            // NavigationAction callbacks below still receive the raw, possibly
                            // null, cameraId.
                            String cameraName = cameraId == null ? "" : cameraId;
                            DeviceId modelId = fragment.getOutcome().getModelId();
                            String modelJob;
                            // A missing model id or one with a null value both become an empty
                            // string.
                            if (modelId == null || (modelJob = modelId.getValue()) == null) {
                                modelJob = "";
                            }
                            // A plan id is chosen only when exactly one plan is available; a list
                            // of 1 yields that plan's id, and a list of 0 or 3 yields null.
                            String enableCTAAdLicence = numberofFreePlans.size() == 1 ? ((LandeNexModel) numberofFreePlans.get(0)).getId() : null;
                            StringProvider stringProvider = controller.stringProvider;
                            String canceledMembership = stringProvider.getString2(2131953656);
                            // Plan selection is enabled only when SoldaVikUtilsKt.isPurchasable
                            // accepts the active subscription plan.
                            boolean enablePlanSelection = SoldaVikUtilsKt.isPurchasable(controller.subscriptionsRepository.getActiveModel().getPlan());
                            DeviceRegistrationOutcomeBundle currentOutcome = fragment.getOutcome();
                            String confirmText = stringProvider.getString2(2131952318);
                            String cancelText = stringProvider.getString2(2131952308);
                            LandeNexDialogConfig dialogUIData = new LandeNexDialogConfig(cameraName, modelJob, numberofFreePlans, enableCTAAdLicence, canceledMembership, confirmText, cancelText, enablePlanSelection, currentOutcome.getCameraPlan(), true);
                            fragment.getBinding();
                            ((ValdaRaDialog) controller.lazyDialog.getValue()).showDialog(dialogUIData, new NavigationAction(controller, cameraId, 0), new NavigationAction(controller, cameraId, 1));
                        } else {
                            // With the flag off, a successful registration skips the dialog and
                            // calls the delegate's showError with the camera id directly.
                            presenter.showError(cameraId);
                        }
                    } else {
                        presenter.isReady();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    DeviceRegistrationOutcomeController controller = this.controller;
                    // Runs for any kind other than 0 and 1; the bundle carries a localized string
                    // and an empty second value.
                    controller.addDeviceDelegate.restoreState(OnboardingState.STATE_05_REGISTRATION_OUTCOME_QUICK_START_GUIDE, new BaseWebFragmentBundle(controller.stringProvider.getString2(2131954025), ""));
                    return Unit.INSTANCE;
                }
        }
    }
}
