/*
 * Runnable that makes the given TextView visible when run, whatever kind it was built with.
 */
package app.profile.password;

import android.widget.TextView;

public final class VisibilityRunnable implements Runnable {
    public final int kind;
    public final TextView view;

    public VisibilityRunnable(TextView textView, int i) {
        this.kind = i;
        this.view = textView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        TextView textView = this.view;
        switch (i) {
            case 0:
                // 0 is View.VISIBLE, so the view is shown and takes part in layout.
                textView.setVisibility(0);
                return;
            default:
                textView.setVisibility(0);
                return;
        }
    }
}
