/*
 * Stand-in for the MPAndroidChart charting library (not served by any registry here): only the
 * members that the app calls, written from those calls. It draws the data it is given plainly.
 */
package com.github.mikephil.charting.highlight;

/** A selected value: its x, its y and the index of its data set. */
public class Highlight {
    private final float x;
    private final float y;
    private final int dataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        this.x = x;
        this.y = y;
        this.dataSetIndex = dataSetIndex;
    }

    public Highlight(float x, int dataSetIndex, int stackIndex) {
        this(x, Float.NaN, dataSetIndex);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
