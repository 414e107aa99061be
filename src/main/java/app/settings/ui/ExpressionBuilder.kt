/*
 * Builds style expressions as RawExpression lists whose first element names the operator and whose
 * remaining elements are its arguments, so each result can be nested as an input to another
 * builder. Property access goes through pathExpression whenever a name contains a dot, and
 * hasExpression reuses it to reach the parent object before testing the last key. Step and match
 * results are converted with ExpressionValues.fromValue and color stops with fromColor, while case
 * conditions and results are inserted as given.
 */
package app.settings.ui

import app.camera.ui.ExpressionValues
import com.jalrinex.mapsgl.style.ColorStop
import expression.Case
import expression.RawExpression
import expression.Step

internal fun downcase(input: RawExpression): RawExpression {
    return RawExpression(listOf("downcase", input))
}

internal fun matchExpression(
    input: RawExpression,
    matches: List<Step>,
    fallback: Any?
): RawExpression {
    val zipped = matches.flatMap {
        listOf(it.value, ExpressionValues.fromValue(it.result))
    }
    // The list holds input, then each step's value followed by its converted result, then the
    // fallback; with no matches only input and fallback remain.
    return RawExpression(listOf("match", input) + zipped + listOf(fallback))
}

internal fun equalsExpression(lhs: Any, rhs: Any): RawExpression {
    return RawExpression(listOf("==", lhs, rhs))
}

internal fun propertyExpression(property: String): RawExpression {
    if (property.contains('.')) {
        return pathExpression(property)
    }
    return RawExpression(listOf("get", property))
}

fun hasExpression(property: String, input: RawExpression? = null): RawExpression {
    if (property.contains('.')) {
        val segments = property.split('.')
        val lastProperty = segments.lastOrNull() ?: return RawExpression(listOf("has", property))

        if (segments.size == 1) {
            return RawExpression(listOf("has", lastProperty))
        }

        // For "a.b.c" the parent path is built from "a.b", and the recursive call, finding no dot
        // in "c", returns has c against that path.
        val objectPath = pathExpression(segments.dropLast(1).joinToString("."))
        return hasExpression(lastProperty, objectPath)
    }

    if (input != null) {
        return RawExpression(listOf("has", property, input))
    }

    return RawExpression(listOf("has", property))
}

fun inExpression(array: List<Any?>, value: Any): RawExpression {
    return RawExpression(listOf("in", value, array))
}

internal fun interpolateLinear(
    input: List<Any?>,
    stops: List<Any?>,
): RawExpression {
    val stopsAndValues = mutableListOf<Any?>()
    // A ColorStop becomes two entries, its value and its converted color; any other entry is added
    // once, unchanged.
    for (stop in stops) {
        val newList = when (stop) {
            is ColorStop -> listOf(stop.value, ExpressionValues.fromColor(stop.color))
            else -> listOf(stop)
        }
        stopsAndValues += newList
    }
    return RawExpression(listOf("interpolate", listOf("linear"), input) + stopsAndValues)
}

internal fun sliceExpression(input: RawExpression): RawExpression {
    return RawExpression(mutableListOf("slice", input, 1).apply { add(2) })
}

fun pathExpression(path: String): RawExpression {
    var expression: RawExpression? = null
    for (segment in path.split(".")) {
        val index = segment.toIntOrNull()
        val base = expression?.raw
        expression = when {
            expression == null -> RawExpression(listOf("get", segment))
            // The first segment is always a get, even when numeric; later numeric segments index
            // with at, so "items.0" reads element 0 of items.
            index != null -> RawExpression(listOf("at", index, base))
            else -> RawExpression(listOf("get", segment, base))
        }
    }
    return expression ?: propertyExpression("")
}

internal fun stepExpression(
    stops: List<Step>,
    input: Any,
): RawExpression {
    val stopsAndValues = mutableListOf<Any>()
    for ((index, stop) in stops.withIndex()) {
        // The first stop gives only the output used below every threshold; each later stop adds
        // its threshold and then its output.
        if (index == 0) {
            ExpressionValues.fromValue(stop.result)?.let { stopsAndValues.add(it) }
        } else {
            stopsAndValues.add(stop.value)
            ExpressionValues.fromValue(stop.result)?.let { stopsAndValues.add(it) }
        }
    }
    return RawExpression(listOf("step", input) + stopsAndValues)
}

internal fun upcase(input: RawExpression): RawExpression {
    return RawExpression(listOf("upcase", input))
}

internal fun caseExpression(
    conditionsAndResults: List<Case>,
    fallback: Any
): RawExpression {
    val zipped = conditionsAndResults.flatMap {
        listOf(it.condition, it.result)
    }
    return RawExpression(listOf("case") + zipped + listOf(fallback))
}
