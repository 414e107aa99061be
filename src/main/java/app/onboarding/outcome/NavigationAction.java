/*
 * A no-argument callback that passes its stored route to the add-device delegate's showError and
 * returns Unit. The route can be null when the caller has no camera id.
 */
package app.onboarding.outcome;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Passes the stored value to the add-device delegate when invoked.
 */
public final class NavigationAction implements Function0 {
        public final int kind;
        public final DeviceRegistrationOutcomeController controller;
        public final String route;

        public NavigationAction(DeviceRegistrationOutcomeController controller, String route, int kind) {
            this.kind = kind;
            this.controller = controller;
            this.route = route;
        }

        @Override
        public final Object invoke() {
            // Case 0 and the default branch make the same call, so every kind value behaves the
            // same.
            switch (kind) {
                case 0:
                    controller.addDeviceDelegate.showError(route);
                    return Unit.INSTANCE;
                default:
                    controller.addDeviceDelegate.showError(route);
                    return Unit.INSTANCE;
            }
        }
    }
