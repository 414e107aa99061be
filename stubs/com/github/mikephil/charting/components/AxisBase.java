/*
 * Stand-in for the MPAndroidChart charting library (not served by any registry here): only the
 * members that the app calls, written from those calls. It draws the data it is given plainly.
 */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

/** What both axes have: labels, grid, bounds and the formatter of their labels. */
public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean forceLabels;
    private boolean drawGridLines = true;
    private boolean drawGridLinesBehindData = true;
    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private boolean customAxisMin;
    private float axisMinimum;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The label of an axis value: the formatter's, or the value itself. */
    public String getFormattedLabel(float value) {
        return valueFormatter != null ? valueFormatter.getAxisLabel(value, this)
                : (value == (long) value ? String.valueOf((long) value) : String.valueOf(value));
    }

    public float getGranularity() {
        return granularity;
    }

    public void setGranularity(float granularity) {
        this.granularity = granularity;
        this.granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count, boolean force) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = force;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLinesBehindData(boolean enabled) {
        drawGridLinesBehindData = enabled;
    }

    public boolean isDrawGridLinesBehindDataEnabled() {
        return drawGridLinesBehindData;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }
}
