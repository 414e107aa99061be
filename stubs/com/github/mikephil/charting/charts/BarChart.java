/*
 * Stand-in for the MPAndroidChart charting library (not served by any registry here): only the
 * members that the app calls, written from those calls. It draws the data it is given plainly.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;

/**
 * Bars over x = 0, 1, 2 ..., a left value axis and x labels below. When there are more bars than
 * the visible range holds, a horizontal drag scrolls them; a tap selects the bar under it.
 */
public class BarChart extends Chart {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    /**
     * The right axis only reserves a margin when it is enabled; this stub draws no labels or line
     * for it, unlike MPAndroidChart, which draws a right axis by default.
     */
    private final YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    /**
     * These scale flags are only stored and read back, and no touch path here zooms, unlike
     * MPAndroidChart, where they allow pinch zoom along each axis.
     */
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    /**
     * Stored but never read in this stub, so the bars get no half-bar padding at each end, unlike
     * MPAndroidChart, where fit bars adds that padding.
     */
    private boolean mFitBars;
    private float mVisibleXRangeMaximum = Float.MAX_VALUE;
    private float mVisibleXRangeMinimum;
    /** The x value at the left edge of the drawing area. */
    private float mViewX;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mDownX;
    private float mLastX;
    private boolean mDragging;

    public BarChart(Context context) {
        super(context);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setFitBars(boolean enabled) {
        mFitBars = enabled;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        mVisibleXRangeMaximum = maxXRange;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        mVisibleXRangeMinimum = minXRange;
    }

    /** Scrolls so that x is at the left edge. */
    public void moveViewToX(float xValue) {
        mViewX = clampViewX(xValue);
        invalidate();
    }

    /** Scrolls so that x is in the middle (the y value is not used: the value axis never scrolls). */
    public void centerViewToAnimated(float xValue, float yValue, YAxis.AxisDependency axis, long duration) {
        // The view moves at once and the duration is ignored, whereas MPAndroidChart animates the
        // viewport over the given duration.
        mViewX = clampViewX(xValue + 0.5f - getVisibleRange() / 2f);
        invalidate();
    }

    /** How many x units the drawing area shows. */
    public float getVisibleRange() {
        float count = mData == null ? 0f : mData.getXMax() + 1f;
        float range = Math.min(count, mVisibleXRangeMaximum);
        return Math.max(Math.max(range, mVisibleXRangeMinimum), 1f);
    }

    private float clampViewX(float x) {
        float count = mData == null ? 0f : mData.getXMax() + 1f;
        return Math.max(0f, Math.min(x, count - getVisibleRange()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float contentLeft() {
        return getPaddingLeft() + (mAxisLeft.isEnabled() ? dp(32f) : dp(4f));
    }

    private float contentRight() {
        return getWidth() - getPaddingRight() - (mAxisRight.isEnabled() ? dp(32f) : dp(4f));
    }

    private float contentTop() {
        return getPaddingTop() + dp(16f);
    }

    private float contentBottom() {
        return getHeight() - getPaddingBottom() - (mXAxis.isEnabled() ? dp(20f) : dp(4f));
    }

    private float yMax() {
        float max = mData == null ? 0f : mData.getYMax();
        max = max * (1f + mAxisLeft.getSpaceTop() / 100f);
        float min = yMin();
        return max <= min ? min + 1f : max;
    }

    private float yMin() {
        return mAxisLeft.isAxisMinCustom() ? mAxisLeft.getAxisMinimum() : 0f;
    }

    private float xToPixel(float x) {
        float unit = (contentRight() - contentLeft()) / getVisibleRange();
        return contentLeft() + (x - mViewX + 0.5f) * unit;
    }

    private float yToPixel(float y) {
        float top = contentTop();
        float bottom = contentBottom();
        return bottom - (y - yMin()) / (yMax() - yMin()) * (bottom - top);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = contentLeft();
        float right = contentRight();
        float top = contentTop();
        float bottom = contentBottom();
        if (mData == null || right <= left || bottom <= top) {
            return;
        }
        drawValueAxis(canvas, left, right);
        float unit = (right - left) / getVisibleRange();
        float barWidth = mData.getBarWidth() * unit;
        canvas.save();
        canvas.clipRect(left, 0f, right, getHeight());
        for (int setIndex = 0; setIndex < mData.getDataSetCount(); setIndex++) {
            BarDataSet set = mData.getDataSetByIndex(setIndex);
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                float cx = xToPixel(e.getX());
                if (cx + barWidth < left || cx - barWidth > right) {
                    continue;
                }
                float barTop = yToPixel(yMin() + (e.getY() - yMin()) * mPhaseY);
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(isHighlighted(setIndex, e.getX()) ? set.getHighLightColor() : set.getColor(i));
                canvas.drawRect(cx - barWidth / 2f, barTop, cx + barWidth / 2f, bottom, mPaint);
                mPaint.setColor(set.getValueTextColor());
                mPaint.setTextSize(dp(set.getValueTextSize()));
                mPaint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(format(e.getY()), cx, barTop - dp(3f), mPaint);
            }
        }
        drawXLabels(canvas, bottom);
        canvas.restore();
        drawMarker(canvas);
    }

    private void drawValueAxis(Canvas canvas, float left, float right) {
        if (!mAxisLeft.isEnabled()) {
            return;
        }
        int count = mAxisLeft.getLabelCount();
        float min = yMin();
        float max = yMax();
        float step = (max - min) / (count - 1);
        if (!mAxisLeft.isForceLabelsEnabled() && mAxisLeft.isGranularityEnabled()) {
            step = Math.max(step, mAxisLeft.getGranularity());
        }
        mPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        mPaint.setTextAlign(Paint.Align.RIGHT);
        for (float v = min; v <= max + step / 1000f; v += step) {
            float y = yToPixel(v);
            if (mAxisLeft.isDrawGridLinesEnabled()) {
                mPaint.setColor(mAxisLeft.getGridColor());
                canvas.drawLine(left, y, right, y, mPaint);
            }
            mPaint.setColor(mAxisLeft.getTextColor());
            canvas.drawText(mAxisLeft.getFormattedLabel(Math.round(v)), left - dp(4f), y + dp(mAxisLeft.getYOffset()) / 2f, mPaint);
        }
        mPaint.setColor(mAxisLeft.getAxisLineColor());
        canvas.drawLine(left, contentTop(), left, contentBottom(), mPaint);
    }

    private void drawXLabels(Canvas canvas, float bottom) {
        if (!mXAxis.isEnabled()) {
            return;
        }
        mPaint.setColor(mXAxis.getTextColor());
        mPaint.setTextSize(dp(mXAxis.getTextSize()));
        mPaint.setTextAlign(Paint.Align.CENTER);
        int first = (int) Math.floor(mViewX);
        int last = (int) Math.ceil(mViewX + getVisibleRange());
        for (int x = first; x <= last && x <= mData.getXMax(); x++) {
            canvas.drawText(mXAxis.getFormattedLabel(x), xToPixel(x), bottom + dp(14f), mPaint);
        }
    }

    private void drawMarker(Canvas canvas) {
        if (mMarker == null || !valuesToHighlight()) {
            return;
        }
        Highlight h = mIndicesToHighlight[0];
        BarDataSet set = mData.getDataSetByIndex(h.getDataSetIndex());
        BarEntry e = set == null ? null : entryAt(set, h.getX());
        if (e == null) {
            return;
        }
        mMarker.refreshContent(e, h);
        mMarker.draw(canvas, xToPixel(e.getX()), yToPixel(e.getY()));
    }

    private boolean isHighlighted(int setIndex, float x) {
        if (!valuesToHighlight()) {
            return false;
        }
        for (Highlight h : mIndicesToHighlight) {
            if (h.getDataSetIndex() == setIndex && h.getX() == x) {
                return true;
            }
        }
        return false;
    }

    private static String format(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.valueOf(value);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || mData == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getX();
                mLastX = mDownX;
                mDragging = false;
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureStart(event, ChartTouchListener.ChartGesture.NONE);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging && Math.abs(event.getX() - mDownX) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mDragging = true;
                }
                if (mDragging) {
                    float dx = event.getX() - mLastX;
                    float unit = (contentRight() - contentLeft()) / getVisibleRange();
                    mViewX = clampViewX(mViewX - dx / unit);
                    mLastX = event.getX();
                    if (mGestureListener != null) {
                        mGestureListener.onChartTranslate(event, dx, 0f);
                    }
                    invalidate();
                }
                return true;
            // The scroll stops when the finger lifts, since this stub has no fling, unlike
            // MPAndroidChart, where drag deceleration is on by default.
            case MotionEvent.ACTION_UP:
                ChartTouchListener.ChartGesture gesture = ChartTouchListener.ChartGesture.DRAG;
                if (!mDragging) {
                    gesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
                    selectAt(event.getX());
                    if (mGestureListener != null) {
                        mGestureListener.onChartSingleTapped(event);
                    }
                    performClick();
                }
                if (mGestureListener != null) {
                    mGestureListener.onChartGestureEnd(event, gesture);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Selects the bar under pixel x, or clears the selection when there is none. */
    private void selectAt(float px) {
        float unit = (contentRight() - contentLeft()) / getVisibleRange();
        float x = (float) Math.floor((px - contentLeft()) / unit + mViewX);
        BarDataSet set = mData.getDataSetByIndex(0);
        if (set != null && entryAt(set, x) != null && !isHighlighted(0, x)) {
            highlightValue(x, 0, true);
        } else {
            highlightValue(null, true);
        }
    }
}
