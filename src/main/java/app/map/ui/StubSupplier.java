/*
 * Answers a no-argument call with a value chosen by an int mode. The result is a
 * CompositeSpinnerListener, a Boolean from a classpath probe, Unit, or, for any mode without its
 * own case, a new mutable state holding DialogState.HIDDEN. Nothing is kept between calls, so
 * every invoke builds its result anew.
 */
package app.map.ui;

import app.spinner.CompositeSpinnerListener;

import flags.DebugFlags;

import app.camera.alerts.DialogState;

import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dalritor.applink.base.widget.spinner.ComposeSpinner;

/**
 * The mode selects what is supplied. Modes 7 to 12, 14, 15 and 20 to 28 return only Unit.
 * Modes 1 to 4, 13 and 16 to 18 are dropped: library internals that nothing constructs.
 */
public final class StubSupplier implements Function0 {
    /**
     * Fixed at construction, so an instance always returns the same kind of value.
     */
    public final int mode;

    public StubSupplier(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        // Starts false on every call, so a probe whose class is missing returns false from the
        // catch block.
        boolean flag = false;
        switch (this.mode) {
            case 28: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 27: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 26: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 25: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 24: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 23: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 22: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 21: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 20: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 19: {
                // Read only so that the spinner class gets initialized.
                int stability = ComposeSpinner.stability;
                // Each call returns a new listener instance.
                return new CompositeSpinnerListener();
            }
            case 15: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 14: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 12: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 11: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 10: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 9: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 8: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 7: {
                Object unit = Unit.INSTANCE;
                return unit;
            }
            case 6: {
                try {
                    // True only when org.junit.Test is loadable and debug flags are off. Since
                    // true ^ x equals !x, isEnabled() false gives true and true gives false, and a
                    // missing class leaves false.
                    Class.forName("org.junit.Test");
                    flag = true ^ DebugFlags.isEnabled();
                }
                catch (ClassNotFoundException classNotFoundException) {
                    return Boolean.valueOf(flag);
                }
                return Boolean.valueOf(flag);
            }
            case 5: {
                try {
                    // Yields true exactly when this test base class can be found, and false when
                    // Class.forName throws.
                    Class.forName("dalritor.applink.test.AppLinkEspressoBaseTest");
                    flag = true;
                }
                catch (ClassNotFoundException classNotFoundException) {
                    return Boolean.valueOf(flag);
                }
                return Boolean.valueOf(flag);
            }
        }
        // Reached by mode 0 and by every mode not listed above, including negative values or
        // larger ones such as 29. The structural equality policy treats writing an equal value as
        // no change. Each call creates a separate state, so callers must keep the returned object
        // to share it.
        Object dialogState = SnapshotStateKt.mutableStateOf(DialogState.HIDDEN, SnapshotStateKt.structuralEqualityPolicy());
        return dialogState;
    }
}
