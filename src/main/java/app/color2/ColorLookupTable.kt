/*
 * Builds a 256×1 ARGB_8888 bitmap that maps a numeric range to colors from a list of stops.
 * createBitmap keeps the stops whose values lie inside the range. It may then resample them at a
 * fixed step by linear interpolation. Next it fills a 256-entry array, with blended runs when
 * stepped is true or flat bands otherwise, each sized by its stop's share of the range, and copies
 * that array into the bitmap. The array is one companion-object buffer that every instance and
 * every call reuses and overwrites.
 */
package app.color2

import Q0.d_2

import android.graphics.Bitmap

import androidx.compose.ui.graphics.Color

import com.jalrinex.mapsgl.style.ColorStop

import kotlin.ranges.ClosedRange

internal class ColorLookupTable(
	inputStops: List<Any>, private val range: ClosedRange<Double>,
	private val stepped: Boolean, private val step: Double,
	private val smooth: Boolean
) {

	private var stops = ArrayList<ColorStop>()
	/**
	 * Accepts either a flat list of ColorStop or a list whose first element is that list, telling
	 * them apart by element 0's type; an empty list throws here.
	 */
	private val inputStops: List<ColorStop> = if (inputStops[0] is ColorStop) {
		inputStops as List<ColorStop>
	} else inputStops[0] as List<ColorStop>

	fun createBitmap(inputStops: List<ColorStop>): Bitmap {
		stops.clear()
		inputStops.forEach {
			if (it.value >= range.start && it.value <= range.endInclusive) {
				stops.add(it)
			}
		}

		// Resampling walks from the first kept stop's value to the range end in increments of
		// step, emitting one stop per position; first() throws if no stop fell inside the range.
		if (!stepped && step > 0f) {
			var stop = stops.first().value
			val newStops = ArrayList<ColorStop>()
			val inputStopsTemp = stops
			val inputSize = stops.size
			while (stop <= range.endInclusive) {
				if (stop <= stops.first().value) {
					newStops.add(
						ColorStop(
							stop,
							Color(
								stops.first().color.red,
								stops.first().color.green,
								stops.first().color.blue,
								stops.first().color.alpha,
								d_2.e
							)
						)
					)
				} else if (stop >= stops.last().value) {
					newStops.add(
						ColorStop(
							stop,
							Color(
								stops.last().color.red,
								stops.last().color.green,
								stops.last().color.blue,
								stops.last().color.alpha,
								d_2.e
							)
						)
					)
				} else {
					// A position equal to a stop copies its color, and one strictly inside a
					// segment is interpolated; because positions at or past the last stop were
					// handled above, the strict test on stop i keeps i + 1 in bounds.
					for (i in 0 until inputSize) {
						if (stop == inputStopsTemp[i].value) {
							newStops.add(
								ColorStop(
									stop,
									Color(
										inputStopsTemp[i].color.red,
										inputStopsTemp[i].color.green,
										inputStopsTemp[i].color.blue,
										inputStopsTemp[i].color.alpha,
										d_2.e
									)
								)
							)
						} else if (stop > inputStopsTemp[i].value && stop < inputStopsTemp[i + 1].value) {
							// Interpolate between stops
							val totalStopsSpace = inputStopsTemp[i + 1].value - inputStopsTemp[i].value
							// Each side is weighted by the distance to the other end: stops at 0
							// (red) and 10 (blue) give position 2.5 red 7.5/10 = 0.75 and blue
							// 2.5/10 = 0.25.
							val percentageOfStop = stop - inputStopsTemp[i].value
							val remainingPercentageOfStop = inputStopsTemp[i + 1].value - stop
							newStops.add(
								ColorStop(
									stop,
									Color(
										(((inputStopsTemp[i].color.red * remainingPercentageOfStop) +
											(inputStopsTemp[i + 1].color.red * percentageOfStop)) / totalStopsSpace).toFloat(),
										(((inputStopsTemp[i].color.green * remainingPercentageOfStop) +
											(inputStopsTemp[i + 1].color.green * percentageOfStop)) / totalStopsSpace).toFloat(),
										(((inputStopsTemp[i].color.blue * remainingPercentageOfStop) +
											(inputStopsTemp[i + 1].color.blue * percentageOfStop)) / totalStopsSpace).toFloat(),
										(((inputStopsTemp[i].color.alpha * remainingPercentageOfStop) +
											(inputStopsTemp[i + 1].color.alpha * percentageOfStop)) / totalStopsSpace).toFloat(),
										d_2.e
									)
								)
							)
						}
					}
				}
				stop += step
			}

			// The resampled stops replace the kept ones, so the flat-band fill below gives each
			// step its own band.
			stops = newStops
		}

		val bitmap = Bitmap.createBitmap(256, 1, Bitmap.Config.ARGB_8888)
		if (stepped) {
			// inputStops here is the method parameter, which shadows the field; if no stop was
			// filtered out the full range is spread over the table, otherwise only the span
			// between the first and last kept stops.
			val endRange = if (stops.size == inputStops.size) {
				range.endInclusive
			} else {
				stops[stops.size - 1].value
			}

			val startRange = if (stops.size == inputStops.size) {
				range.start
			} else {
				stops.first().value
			}

			val totalRange = endRange - startRange

			val stopsSize = stops.size
			val colorsLength = colorTable.size
			var fillCount = 0
			for ((stopIndex, s) in stops.withIndex()) {
				// Runs are proportional to the gap to the next stop and truncated, and the last
				// stop gets one entry; stops 0, 30 and 100 over 0..100 give 76, 179 and 1,
				// totalling 256.
				val countInStop = if (stopIndex == stopsSize - 1) stopsSize - stopIndex else (256 * ((stops[stopIndex + 1].value - stops[stopIndex].value) / totalRange)).toInt()

				for (i in 0 until countInStop) {
					if (fillCount >= colorsLength) break
					if (smooth) {
						if (stopIndex != 0) {
							// With smooth, each run blends from the previous stop toward this one
							// and the first run is flat; without it, each run blends from this
							// stop toward the next.
							val ratio1 = i.toFloat() / countInStop.toFloat()
							val ratio2 = (countInStop - i).toFloat() / countInStop.toFloat()
							colorTable[fillCount] = Color(
								s.color.red * ratio1 + stops[stopIndex - 1].color.red * ratio2,
								s.color.green * ratio1 + stops[stopIndex - 1].color.green * ratio2,
								s.color.blue * ratio1 + stops[stopIndex - 1].color.blue * ratio2,
								s.color.alpha * ratio1 + stops[stopIndex - 1].color.alpha * ratio2,
								d_2.e
							).hashCode()
						} else {
							colorTable[fillCount] = Color(
								s.color.red,
								s.color.green,
								s.color.blue,
								s.color.alpha,
								d_2.e
							).hashCode()
						}
					} else {
						if (stopIndex + 1 < stops.size) {
							val ratio1 = (countInStop - i).toFloat() / countInStop.toFloat()
							val ratio2 = i.toFloat() / countInStop.toFloat()
							colorTable[fillCount] = Color(
								s.color.red * ratio1 + stops[stopIndex + 1].color.red * ratio2,
								s.color.green * ratio1 + stops[stopIndex + 1].color.green * ratio2,
								s.color.blue * ratio1 + stops[stopIndex + 1].color.blue * ratio2,
								s.color.alpha * ratio1 + stops[stopIndex + 1].color.alpha * ratio2,
								d_2.e
							).hashCode()
						} else if (fillCount < colorsLength) {
							colorTable[fillCount] = Color(
								s.color.red,
								s.color.green,
								s.color.blue,
								s.color.alpha,
								d_2.e
							).hashCode()
						}
					}
					fillCount++
				}
				// Truncation can leave the table short, so the last written entry is repeated up
				// to 256.
				if (stopIndex == stops.size - 1) {
					while (fillCount < colorTable.size) {
						colorTable[fillCount] = colorTable[fillCount - 1]
						fillCount++
					}
				}
			}
		} else {
			val totalRange = range.endInclusive - range.start
			var fillCount = 0
			val stopsSize = stops.size
			for ((stopIndex, stop) in stops.withIndex()) {
				// Flat bands are sized over the full range and the last stop takes whatever
				// remains; for range 0..100, stops 0 and 25 get 64 and 192 entries.
				val countInStop = if (stopIndex <= stopsSize - 2) {
					(256 * ((stops[stopIndex + 1].value - stops[stopIndex].value) / totalRange)).toInt()
				} else 256 - fillCount

				for (i in 0 until countInStop) {
					colorTable[fillCount++] = stop.color.hashCode()
				}
			}
			while (fillCount < 256) {
				colorTable[fillCount++] = stops.last().color.hashCode()
			}
		}
		bitmap.setPixels(colorTable, 0, 256, 0, 0, 256, 1)
		return bitmap
	}

	private companion object {
		/**
		 * Shared by all instances; each call overwrites it before copying it into its bitmap.
		 */
		val colorTable = IntArray(256)
	}

}
