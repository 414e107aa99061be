/*
 * A chart marker showing one text label from a layout resource; its text changes only through
 * setMarkerText, and getOffset pins the marker's bottom center to the highlighted point.
 */
package app.evvaria

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.utils.MPPointF

@SuppressLint("ViewConstructor")
class BarMarkerView(context: Context) :
    MarkerView(context, 2131558555) {
    
    private val label: TextView = findViewById(2131362738)

    fun setMarkerText(text: String) {
        label.text = text
    }

    override fun getOffset(): MPPointF {
        // center horizontally, place above the bar
        return MPPointF(-(width / 2).toFloat(), -height.toFloat())
    }
}
