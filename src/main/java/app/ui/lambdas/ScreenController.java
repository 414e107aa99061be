package app.ui.lambdas;

import flow.FlowHolder2;

import kotlin.jvm.functions.Function0;

public interface ScreenController {
    void dispose();

    void show(String title, String message, String confirmText, String dismissText, Function0 onConfirm, Function0 onDismiss, boolean dismissible);

    FlowHolder2 getState();
}
