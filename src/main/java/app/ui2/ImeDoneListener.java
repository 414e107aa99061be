/*
 * Runs onDone when the editor action id is 6 and reports the action as handled. Any other id
 * returns false without running it, leaving the event to the TextView's own handling.
 */
package app.ui2;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class ImeDoneListener implements TextView.OnEditorActionListener {

    public final Function0 onDone;


    public ImeDoneListener(Function0 onDone) {
        this.onDone = onDone;
    }

    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 6 is the IME "done" action
        if (actionId != 6) return false;
        this.onDone.invoke();
        return true;
    }
}
