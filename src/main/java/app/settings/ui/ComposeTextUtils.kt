package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppFonts
import app.theme.ColorPalette

/**
 * Helpers for swatch labels, range walks over g.e, and the c.k/c.m skip check.
 */
object ComposeTextUtils {
    @Composable
    fun DrawText(text: String, color: Color, fontSize: TextUnit = 10.sp, enabled: Boolean = false) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column {
                // Any font size other than the default 10sp pushes the swatch 3dp lower.
                Spacer(Modifier.height(if (fontSize == 10.sp) 0.dp else 3.dp))
                Box(
                    Modifier
                        .size(12.dp)
                        .clip(RectangleShape)
                        .background(color, RectangleShape)
                        .border(if (enabled) 1.dp else 0.dp, ColorPalette.borderColor, RectangleShape)
                )
            }
            // The label is always white; the color argument fills only the swatch.
            Text(
                text = text,
                color = Color.White,
                fontSize = fontSize,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.family,
                maxLines = 1
            )
        }
    }

    /**
     * A downward range with c.l set is never skipped; otherwise it is skipped when c.k holds and
     * from is missing from c.m (null counts as missing).
     */
    fun shouldSkip(c: q3.c_2, from: Int, to: Int): Boolean {
        if (from > to && c.l) return false
        val m = c.m
        return c.k && (m == null || !m.contains(from))
    }

    /**
     * Greedy walk from start to end, one map entry per hop; null if any hop has no map or no key
     * in range. Example: start 1, end 5, keys 2, 4, 7 at 1: upwards 7 overshoots, so 4 is taken.
     */
    fun collectRange(g: d4.g_2, start: Int, end: Int): List<Any>? {
        if (start == end) return emptyList()
        val ascending = end > start
        var current = start
        val result = mutableListOf<Any>()

        // Hops never pass end, so the loop stops exactly on it.
        while (if (ascending) current < end else current > end) {
            // Upwards the furthest step is tried first, downwards the nearest key first
            val pair = if (ascending) {
                g.e[current]?.let { it to it.descendingKeySet() }
            } else {
                g.e[current]?.let { it to it.keys }
            }
            if (pair == null) return null
            val (map, keys) = pair

            var found = false
            for (k in keys) {
                val inRange = if (ascending) {
                    k >= current + 1 && k <= end
                } else {
                    k >= end && k < current
                }
                if (inRange) {
                    result.add(map[k]!!)
                    current = k
                    found = true
                    break
                }
            }
            if (!found) return null
        }

        return result
    }

}
