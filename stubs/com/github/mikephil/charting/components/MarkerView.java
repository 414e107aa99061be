/*
 * Stand-in for the MPAndroidChart charting library (not served by any registry here): only the
 * members that the app calls, written from those calls. It draws the data it is given plainly.
 */
package com.github.mikephil.charting.components;

import android.content.Context;
import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/** A marker made of a layout: the layout is inflated into this view and drawn at the value. */
public class MarkerView extends RelativeLayout implements IMarker {
    private Chart chartView;

    public MarkerView(Context context, int layoutResource) {
        super(context);
        View inflated = LayoutInflater.from(context).inflate(layoutResource, this);
        inflated.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    public Chart getChartView() {
        return chartView;
    }

    public void setChartView(Chart chart) {
        chartView = chart;
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF();
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    /** Draws the marker with its offset from (posX, posY), kept inside the chart. */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        MPPointF offset = getOffset();
        float x = posX + offset.x;
        float y = posY + offset.y;
        if (chartView != null) {
            x = Math.max(0f, Math.min(x, chartView.getWidth() - getWidth()));
            y = Math.max(0f, Math.min(y, chartView.getHeight() - getHeight()));
        }
        int saved = canvas.save();
        canvas.translate(x, y);
        draw(canvas);
        canvas.restoreToCount(saved);
    }
}
