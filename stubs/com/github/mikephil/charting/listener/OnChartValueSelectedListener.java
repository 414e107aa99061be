/*
 * Stand-in for the MPAndroidChart charting library (not served by any registry here): only the
 * members that the app calls, written from those calls. It draws the data it is given plainly.
 */
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/** Told when a value of the chart is selected, or the selection is cleared. */
public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
