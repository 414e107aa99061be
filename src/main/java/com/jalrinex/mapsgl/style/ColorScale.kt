/*
 * Holds a color scale's domain, break points and color positions, and samples colors across the
 * domain. breaks sets breaks from an explicit numeric array or from a count spread over the
 * current domain. domain positions the colors and narrows _domain to its first and last values.
 * colors reads _domain[0] and _domain[1], so it follows whichever of these calls ran last.
 */
package com.jalrinex.mapsgl.style

import app.color2.ScaleColor
import range.ColorRange
import kotlin.math.max
import kotlin.math.min

class ColorScale {
  var _range = ColorRange(0.0, 1.0)
  var _breaks : MutableList<Double> = mutableListOf()

  var _colors : List<ScaleColor> = mutableListOf()
  var _pos : MutableList<Double> = mutableListOf()

  var mode = "rgb"
  var _correctLightness = false
  var _cache : MutableMap<Double, ScaleColor> = mutableMapOf()

  var _domain = listOf(0.0, 1.0)
  var spread = 0.0

  fun breaks(value: Any?) {
    if(value is Array<*> && value.isArrayOf<Number>()) {
      _breaks = value.toList() as MutableList<Double>
      _domain = listOf(value.first(), value.last()) as List<Double>
      return
    }
    val number = value as Number
    var min = Double.MAX_VALUE
    var max = -Double.MAX_VALUE
    for(i in 0 until _domain.size) {
      min = min(min, _domain[i])
      max = max(max, _domain[i])
    }

    if (number.toDouble() == 0.0) {
      _breaks = listOf(min, max) as MutableList<Double>
    } else {
      // Evenly spaced breaks between the domain bounds
      val mybreaks = mutableListOf<Double>(min)
      // With a count n, each inner break is min plus i/n of the span, for i from 1 to n-1, framed
      // by min and max; e.g. n=4 over 0..1 gives 0, 0.25, 0.5, 0.75, 1.
      for(i in 1 until number.toInt()) {
        mybreaks.add((max - min) * ( i / number.toDouble()) + min)
      }
      mybreaks.add(max)
      _breaks = mybreaks
    }
  }

  var tMapDomain: (Double) -> Double = { t: Double -> t }
  fun colors(total: Int, out: String = "hex") : List<ScaleColor> {
    if(total == 1) {
      return listOf(getColor(0.5))
    } else if(total > 1) {
      val min = this._domain[0]
      val max = this._domain[1]
      val distance = max - min
      return (0 until total).map {
        // Samples are spread evenly from min to max inclusive; e.g. total 3 over domain 0..10
        // samples 0, 5 and 10.
        getColor(it.toDouble() / (total - 1) * distance + min)
      }
    } else {
      return _colors.toList()
    }
  }
  fun colorForValue(value: Double): Int {
    return 0x000000
  }
  fun domain(domain: List<Double>) : Any {
    if(domain.isEmpty()) {
      return _domain
    }

    val min = domain.first()
    val max = domain.last()
    val len = _colors.size

    _pos = mutableListOf()

    // When the counts differ or the ends are equal (which would divide by zero below), colors are
    // spaced evenly, e.g. three colors at 0, 0.5, 1; otherwise each domain value maps to (d - min)
    // / (max - min).
    if(domain.size != len || min == max) {
      for (i in 0 until len) {
        _pos.add(i / (len - 1.0))
      }
      if (domain.size > 2) {
        val domainMap = domain.mapIndexed { index, _ ->
          index.toDouble() / (domain.size - 1)
        }
        val normalizedDomain = domain.map { (it - min) / (max - min) }
      }
    } else {
      for(d in domain) {
        _pos.add((d - min) / (max - min))
      }
    }
    _domain = listOf(min, max)
    _range = ColorRange(min, max)
    return this
  }
  fun setDomain(domain: List<Double>)
  {
    _domain = domain
  }

  fun getColor(value: Double, bypassMap: Boolean = false) : ScaleColor {

    return ScaleColor()
  }
  fun setStops(stops: List<Double>) {
    // Stops are not applied yet
  }

}
