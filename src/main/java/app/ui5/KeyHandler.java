/*
 * Single-method contract that maps an Android KeyEvent to a KeyBinding.
 */
package app.ui5;

import android.view.KeyEvent;

public interface KeyHandler {
    KeyBinding mapKeyEvent(final KeyEvent event);
}
