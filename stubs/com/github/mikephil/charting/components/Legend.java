/*
 * Stand-in for the MPAndroidChart charting library (not served by any registry here): only the
 * members that the app calls, written from those calls. It draws the data it is given plainly.
 */
package com.github.mikephil.charting.components;

/** The chart's legend: the data set labels with their colours. */
public class Legend extends ComponentBase {
}
