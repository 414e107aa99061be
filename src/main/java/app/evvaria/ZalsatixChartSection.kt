/*
 * Renders the detection chart section in Compose: ShowUiState shows nothing while loading, then
 * casts its data to ZalsatixModel for drawContent, which shows either a centered no-data message
 * or a banner followed by a bar chart. drawBarChart keeps one BarChart and one BarMarkerView
 * across recompositions and reapplies data, axes and gesture handling in the AndroidView update
 * block. formatTimestamp turns minute-precision timestamps into uppercase day, month or hour
 * labels.
 */
@file:JvmName("ZalsatixChartSection")

package app.evvaria

import android.graphics.Color
import android.view.MotionEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import formats.TimeFormat
import contact.ContactState
import app.theme.ColorPalette
import app.ui.getAppComponent
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.listener.ChartTouchListener
import com.github.mikephil.charting.listener.OnChartGestureListener
import dalritor.applink.zalsatix.data.ZalsatixModel
import java.text.SimpleDateFormat
import java.util.Locale

/** The chart section; Java's composable dispatchers call it as ChartSection. */
@JvmName("ChartSection")
@Composable
fun ShowUiState(uiState: ContactState, timeFormat: TimeFormat) {
    // Nothing is drawn while loading; the section stays empty until isLoading turns false.
    when {
        uiState.isLoading -> {}
        else -> {
            // Once loading has finished, data must be a ZalsatixModel; any other type throws a
            // ClassCastException here.
            val content = uiState.data as ZalsatixModel
            drawContent(content, timeFormat)
        }
    }
}

@Composable
fun drawBarChart(state: ZalsatixModel, timeFormat: TimeFormat) {
    val context = LocalContext.current
    
    // remember has no keys, so one BarChart, built with the first composition's context, is kept
    // while this call stays composed; new data reaches it only through the update block below.
    val chartViewState = remember {
        BarChart(context).apply {
            setTouchEnabled(true)
            setScaleXEnabled(false)
            setScaleYEnabled(true)
            description.isEnabled = false
            legend.isEnabled = false
            setVisibleXRangeMaximum(7f)
            moveViewToX(0f)
        }
    }
    
    // The marker needs its chart reference so the library can keep the drawn marker inside the
    // chart's bounds.
    val markerViewState = remember { BarMarkerView(context).apply { chartView = chartViewState } }

    // factory hands back the remembered chart; update runs on the first pass and again on
    // recomposition, replacing listener, data, axis settings and marker each time and clearing any
    // highlight before invalidate redraws.
    AndroidView(factory = { chartViewState }, modifier = Modifier
        .fillMaxSize()
        .padding(12.dp), update = { view ->
        view.onChartGestureListener = object : OnChartGestureListener {
            override fun onChartGestureStart(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {
                // Any touch gesture clears the current highlight, which also hides the marker
                // until a bar is selected again.
                view.highlightValues(null)
            }

            override fun onChartGestureEnd(me: MotionEvent?, lastPerformedGesture: ChartTouchListener.ChartGesture?) {}
            override fun onChartLongPressed(me: MotionEvent?) {}
            override fun onChartDoubleTapped(me: MotionEvent?) {}
            override fun onChartSingleTapped(me: MotionEvent?) {}
            override fun onChartFling(me1: MotionEvent?, me2: MotionEvent?, velocityX: Float, velocityY: Float) {}
            override fun onChartScale(me: MotionEvent?, scaleX: Float, scaleY: Float) {}
            override fun onChartTranslate(me: MotionEvent?, dX: Float, dY: Float) {}
        }

        val barChartData = state.zalsatixDetections.orEmpty()

        val bars = barChartData.mapIndexed { index, detection ->
            BarEntry(index.toFloat(), (detection.count ?: 0).toFloat(), detection)
        }

        val ds = BarDataSet(bars, "Detections").apply {
            // Each detection becomes a bar at x equal to its list index, with a null count drawn
            // as 0; the seven colors cycle by bar index, so the eighth bar (index 7) reuses the
            // first color.
            colors = listOf("#004529", "#02621A", "#249b52", "#238443", "#41ab5d", "#4db977","#74c476").map { Color.parseColor(it) }
            valueTextColor = ColorPalette.accent.toArgb()
            valueTextSize = 10f
        }

        val chartData = BarData(ds).apply { barWidth = 0.7f }
        view.data = chartData
        view.xAxis.valueFormatter = ZalsatixManager.IndexAxisValueFormatter(barChartData, timeFormat)
        view.axisLeft.axisMinimum = 0f
        view.axisLeft.setLabelCount(10, true)
        view.axisLeft.spaceTop = 15f
        view.axisLeft.textColor = ColorPalette.accent.toArgb()
        view.axisRight.isEnabled = false
        view.xAxis.textColor = ColorPalette.accent.toArgb()
        view.axisLeft.granularity = 1f
        view.axisLeft.yOffset = 10f
        view.xAxis.granularity = 1f
        view.setTouchEnabled(true)
        view.setScaleXEnabled(false)
        view.setScaleYEnabled(true)
        view.description.isEnabled = false
        view.legend.isEnabled = false
        view.setVisibleXRangeMaximum(7f)
        view.moveViewToX(0f)
        view.marker = markerViewState
        view.highlightValues(null)
        view.invalidate()
    })
}

@Composable
fun drawContent(uiState: ZalsatixModel, timeFormat: TimeFormat) {
    Column(modifier = Modifier.fillMaxSize().background(color = ColorPalette.background)) {
        // A null list and an empty list both take the no-data branch, so the chart branch runs
        // only with at least one detection.
        if (uiState.zalsatixDetections.isNullOrEmpty()) {
            showNoDataMessage()
        } else {
            // The accent banner from showNoDataHint is shown above the chart only when there is
            // data.
            showNoDataHint()
            Spacer(modifier = Modifier.height(12.dp))
            drawBarChart(uiState, timeFormat)
        }
    }
}

@Composable
fun showNoDataMessage() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Text(text = getAppComponent().getString(2131952424), color = ColorPalette.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(
            Font(2131296258)
        ), textAlign = TextAlign.Center)
    }
}

@Composable
fun showNoDataHint() {
    // padding comes before background, so the accent fill sits inside a 12dp margin rather than
    // reaching the edges.
    Box(modifier = Modifier.fillMaxWidth().padding(12.dp).background(color = ColorPalette.accent)) {
        Text(text = getAppComponent().getString(2131952429), modifier = Modifier.padding(horizontal = 0.dp, vertical = 3.dp).fillMaxWidth(), color = ColorPalette.textPrimary, fontSize = 12.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily(
            Font(2131296258)
        ), textAlign = TextAlign.Center)
    }
}

/**
 * Returns an empty string for null or empty input and for any input that fails to parse; every
 * unit reads the text with the pattern yyyy-MM-dd'T'HH:mm in the default locale.
 */
fun formatTimestamp(t: String?, unit: String?, timeFormat: TimeFormat): String {
    if (t.isNullOrEmpty()) return ""

    return try {
        // day gives day and short month, hour gives 2 PM or 14 H for a 14:30 time depending on
        // timeFormat, and month, like any other or null unit, gives only the short month name.
        when (unit) {
            "day" -> {
                val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
                val output = SimpleDateFormat("d MMM", Locale.getDefault())
                // uppercase() uses the root locale, while month and AM/PM text follow the default
                // locale.
                output.format(input.parse(t)).uppercase() ?: ""
            }
            "month" -> {
                val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
                val output = SimpleDateFormat("MMM", Locale.getDefault())
                output.format(input.parse(t)).uppercase() ?: ""
            }
            "hour" -> {
                val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
                when (timeFormat) {
                    TimeFormat.TWELVE -> SimpleDateFormat("h a", Locale.getDefault()).format(input.parse(t)).uppercase() ?: ""

                    TimeFormat.TWENTY_FOUR -> SimpleDateFormat("H 'H'", Locale.getDefault()).format(input.parse(t)).uppercase() ?: ""
                }
            }
            else -> {
                val input = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
                val output = SimpleDateFormat("MMM", Locale.getDefault())
                output.format(input.parse(t)).uppercase() ?: ""
            }
        }
    } catch (e: Exception) {
        ""
    }
}
