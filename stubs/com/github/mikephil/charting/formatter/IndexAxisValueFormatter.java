/*
 * Stand-in for the MPAndroidChart charting library (not served by any registry here): only the
 * members that the app calls, written from those calls. It draws the data it is given plainly.
 */
package com.github.mikephil.charting.formatter;

import java.util.Collection;

/** Labels an axis by index: the value 2 gets the third text; a value out of range gets none. */
public class IndexAxisValueFormatter extends ValueFormatter {
    private String[] values = new String[] {};

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) {
            this.values = values;
        }
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) {
            this.values = values.toArray(new String[0]);
        }
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        return index >= 0 && index < values.length && index == (int) value ? values[index] : "";
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values != null ? values : new String[] {};
    }
}
