/*
 * Static helpers that turn Android key events into packed key values and event types, plus thin
 * forwards to the Compose onKeyEvent and onPreviewKeyEvent modifiers.
 */
package app.keyevent;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.key.KeyInputModifierKt;

import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public abstract class KeyEvents {

    public static final long keyFromCode(int keyCode) {
        int code = 0;
        code = keyCode;
        long high = code;
        // code ^ code is always 0, so the low 32 bits are always zero; for keyCode 29 the result
        // is 29L << 32 = 124554051584, and a negative code sign-extends into the high half.
        int low = code ^ code;
        return high << 32 | (long)low & 4294967295L;
    }

    public static final boolean equalKeys(int ka, int kb) {
        return ka == kb;
    }

    public static final long keyFromEvent(KeyEvent event) {
        return keyFromCode(event.getKeyCode());
    }

    /**
     * Maps ACTION_DOWN (0) to 2, ACTION_UP (1) to 1, and every other action, such as
     * ACTION_MULTIPLE (2), to 0.
     */
    public static final int keyEventType(KeyEvent event) {
        int action = event.getAction();
        int type;
        if (action != 0) {
            type = 1;
            if (action != 1) {
                type = 0;
            }
        } else {
            type = 2;
        }

        return type;
    }

    public static final Modifier onKeyEvent(Modifier modifier, Function1 function) {
        return KeyInputModifierKt.onKeyEvent(modifier, function);
    }

    public static final Modifier onPreviewKeyEvent(Modifier modifier, Function1 function) {
        return KeyInputModifierKt.onPreviewKeyEvent(modifier, function);
    }
}
