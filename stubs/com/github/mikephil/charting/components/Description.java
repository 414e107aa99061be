/*
 * Stand-in for the MPAndroidChart charting library (not served by any registry here): only the
 * members that the app calls, written from those calls. It draws the data it is given plainly.
 */
package com.github.mikephil.charting.components;

/** The text drawn in a corner of the chart. */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
