/*
 * Key-event callback that reads the enabled state and reacts to two key codes: one marks the
 * element pressed, the other clears focus and calls enabled.a(). It returns TRUE only for those
 * two matches and FALSE otherwise, including for every event while disabled.
 */
package ui.component;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

import app.textfield.r4_2;

import s0.g0_2;

public final class KeyShortcutHandler implements Function1 {
    public final boolean       firstKeyEnabled;
    public final g0_2          pressed;
    public final g0_2          focused;
    public final r4_2          enabled;

    public KeyShortcutHandler(r4_2 enabled, g0_2 pressed, boolean firstKeyEnabled, g0_2 focused) {
        this.enabled = enabled;
        this.pressed = pressed;
        this.firstKeyEnabled = firstKeyEnabled;
        this.focused = focused;
    }

    @Override
    public final Object invoke(Object event) {
        KeyEvent ev = ((a1.b_2) event).a;
        boolean enabledValue = this.enabled.b();
        // While disabled, pressed is forced back to FALSE, so a press left set earlier is cleared.
        if (!enabledValue) {
            this.pressed.setValue(Boolean.FALSE);
        } else {
            // The first shortcut is checked only when firstKeyEnabled is true; both branches
            // require event-type value 2, so any other type falls through to FALSE.
            if (this.firstKeyEnabled && a1.d_2.b(a1.d_2.d(ev), 2) && a1.a_2.a(a1.d_2.a(ev.getKeyCode()), a1.a_2.p)) {
                Boolean result = Boolean.TRUE;
                this.pressed.setValue(result);
                return result;
            }
            if (a1.d_2.b(a1.d_2.d(ev), 2) && a1.a_2.a(a1.d_2.a(ev.getKeyCode()), a1.a_2.u)) {
                this.focused.setValue(Boolean.FALSE);
                this.enabled.a();
                return Boolean.TRUE;
            }
        }

        Object value = Boolean.FALSE;
        return value;
    }
}
