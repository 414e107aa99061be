/*
 * Stand-in for the MPAndroidChart charting library (not served by any registry here): only the
 * members that the app calls, written from those calls. It draws the data it is given plainly.
 */
package com.github.mikephil.charting.components;

/** The horizontal axis. */
public class XAxis extends AxisBase {
    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    private XAxisPosition position = XAxisPosition.TOP;

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }
}
