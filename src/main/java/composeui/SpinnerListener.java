/*
 * Two callbacks that receive the ComposeSpinner: one with a selected position, one when it is
 * dismissed.
 */
package composeui;

import dalritor.applink.base.widget.spinner.ComposeSpinner;

public interface SpinnerListener {

    void onItemSelected(ComposeSpinner view, int position);

    void onSpinnerDismissed(ComposeSpinner view);
}
