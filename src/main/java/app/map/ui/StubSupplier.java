package app.map.ui;

import app.spinner.CompositeSpinnerListener;

import debug.DebugFlags;

import app.camera.alerts.DialogState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import dalritor.applink.base.widget.spinner.ComposeSpinner;

/**
 * The mode selects what is supplied. Modes 7 to 12, 14, 15 and 20 to 28 return only Unit. Modes 2,
 * 13 and 17 return null, so callers using those modes must accept null.
 */
public final class StubSupplier implements Function0 {
    public final int mode;

    public StubSupplier(int n2) {
        this.mode = n2;
    }

    @Override
    public final Object invoke() {
        // Only modes 5 and 6 use flag. It starts false, so a class that fails to load yields
        // false.
        boolean flag = false;
        switch (this.mode) {
            case 28: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 27: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 26: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 25: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 24: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 23: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 22: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 21: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 20: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 19: {
                // Read only so that the spinner class gets initialized.
                int stability = ComposeSpinner.stability;
                return new CompositeSpinnerListener();
            }
            case 18: {
                return i0.j_2.a;
            }
            case 17: {
                // Read only so that the holder class gets initialized.
                s0.x_2 t = i0.U_2.a;
                return null;
            }
            case 16: {
                // Read only so that the holder class gets initialized.
                j9.e_2 t = c9.P_2.a;
                return j9.d_2.d;
            }
            case 15: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 14: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 13: {
                // Read only so that the holder class gets initialized.
                s0.x_2 t = e0.g_2.a;
                return null;
            }
            case 12: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 11: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 10: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 9: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 8: {
                Object t = Unit.INSTANCE;
                return t;
            }
            case 7: {
                Object t = Unit.INSTANCE;
                return t;
            }
            // Returns true only when the JUnit Test class is on the classpath and
            // DebugFlags.isEnabled() is false. In every other case it returns false.
            case 6: {
                try {
                    Class.forName("org.junit.Test");
                    flag = true ^ DebugFlags.isEnabled();
                }
                catch (ClassNotFoundException classNotFoundException) {
                    return Boolean.valueOf(flag);
                }
                return Boolean.valueOf(flag);
            }
            // Returns true when the named test base class can be loaded, and false when loading
            // throws ClassNotFoundException.
            case 5: {
                try {
                    Class.forName("dalritor.applink.test.AppLinkEspressoBaseTest");
                    flag = true;
                }
                catch (ClassNotFoundException classNotFoundException) {
                    return Boolean.valueOf(flag);
                }
                return Boolean.valueOf(flag);
            }
            case 4: {
                // Modes 3 and 4 behave the same: each returns a new G1.j_2 built from 0L.
                long l = 0L;
                return new G1.j_2(l);
            }
            case 3: {
                long l = 0L;
                return new G1.j_2(l);
            }
            case 2: {
                // Read only so that the holder class gets initialized.
                s0.h1_2 t = X.p.a;
                return null;
            }
            case 1: {
                Object t = new P0.T_2(P0.z_2.c(1308617531));
                return t;
            }
        }
        // Mode 0 ends here, as does every mode not listed above, including negative values.
        Object t = s0.i_2.B(DialogState.HIDDEN);
        return t;
    }
}
