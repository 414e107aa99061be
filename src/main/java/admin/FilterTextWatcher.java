/*
 * Text watcher that asks the owning controller to force a location update on every text change.
 * The mode value only chooses which private hook runs. Each onTextChanged path ends in the same
 * owner call, and the before and after hooks are empty, so the visible effect does not depend on
 * mode.
 */
package admin;

import android.text.Editable;
import android.text.TextWatcher;

public final class FilterTextWatcher implements TextWatcher {


    /**
     * Routes dispatch: 0 sends onTextChanged to onBeforeChange, and any other value sends it to
     * onChangeCommit.
     */
    public final int mode;

    public final AdminAdvancedController owner;

    public FilterTextWatcher(AdminAdvancedController fragment, int i) {
        this.mode = i;
        this.owner = fragment;
    }


    @Override
    public void afterTextChanged(Editable s) {
        // Values other than 0 and 1 match no case here, but both hooks are empty, so the result is
        // the same.
        switch (mode) {
            case 1: {
                onAfterEdit(s);
                break;
            }
            case 0: {
                onAfterEdit(s);
                break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 1: {
                onBeforeEdit(s);
                break;
            }
            default: {
                onBeforeEdit(s);
                break;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // Example: typing one character with mode 0 calls onBeforeChange, and with mode 1 or 7 it
        // calls onChangeCommit; either way launchForceLocationUpdate runs once for that keystroke.
        switch (mode) {
            default: {
                onChangeCommit(start, before, count, s);
                break;
            }
            case 0: {
                onBeforeChange(start, before, count, s);
                break;
            }
        }
    }

    private final void onAfterEdit(Editable s) {
    }

    private final void onBeforeEdit(CharSequence s) {
    }

    private final void onBeforeChange(int start, int before,
                                      int count, CharSequence sequence) {
        this.owner.launchForceLocationUpdate();
    }

    private final void onChangeCommit(int start, int before,
                                      int count, CharSequence sequence) {
        this.owner.launchForceLocationUpdate();
    }


}
