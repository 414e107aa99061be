/*
 * Menu item listener with kind picking the action. Kind 0 forwards the payload's value to a text
 * context menu item's onClick, and any other kind launches a TextClassification's intent through a
 * PendingIntent built on the given Context. Both paths return true, marking the click as handled,
 * and any throwable is rethrown unchanged.
 */
package app.ui7;

import app.textmenu.TextContextMenuItem;
import app.uicore.intent.ForecastDateFormatter;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object payload;
    public final Object context;

    /**
     * The first object is stored as context and the second as payload, so kind 0 takes the menu
     * item first and the ChainedType second, while other kinds take a Context first and the
     * TextClassification second.
     */
    public MenuItemClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.context = obj;
        this.payload = obj2;
    }

    @Override // android.view.MenuItem.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            switch (this.kind) {
                case 0:
                    ((TextContextMenuItem) this.context).onClick.invoke(((ChainedType) this.payload).value);
                    return true;
                default:
                    TextClassification textClassification = (TextClassification) this.payload;
                    String text = textClassification.getText();
                    int i = 0;
                    if (text != null) {
                        // The request code is the text's hash, or 0 when there is no text, so
                        // classifications with equal text share a request code.
                        i = text.hashCode();
                    }
                    Intent intent = textClassification.getIntent();
                    PendingIntent activity = PendingIntent.getActivity((Context) this.context, i, intent, 201326592);
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            activity.send(ForecastDateFormatter.withShareIdentityEnabled(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification", "error sending pendingIntent: " + activity + " error: " + e);
                        }
                    } else {
                        // Below API 34 a PendingIntent.CanceledException is not caught here; it
                        // reaches the outer catch and leaves through rethrow.
                        activity.send();
                    }
                    return true;
            }
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows checked exceptions such as PendingIntent.CanceledException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
