/*
 * Contract for showing a message with confirm and dismiss actions, exposing state as a StateFlow,
 * and disposing.
 */
package app.ui.lambdas;

import kotlin.Unit;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.jvm.functions.Function0;

public interface ScreenController {
    void dispose();

    void show(String title, String message, String confirmText, String dismissText, Function0<Unit> onConfirm, Function0<Unit> onDismiss, boolean dismissible);

    StateFlow getState();
}
