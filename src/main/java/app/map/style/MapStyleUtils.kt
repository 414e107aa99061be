/*
 * Small helpers: one builds a new HashMap holding a single class-to-continuation entry, and the
 * other sets a property on a Mapbox symbol layer after a null check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.map.style

import app.camera.ui.AssembleSortedContinuation
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.properties.PropertyValue
import kotlin.jvm.internal.Intrinsics

fun singletonMap(c: Class<*>, e: AssembleSortedContinuation): HashMap<Class<*>, AssembleSortedContinuation> {
    val map = HashMap<Class<*>, AssembleSortedContinuation>()
    map[c] = e
    return map
}

fun setLayerProperty(
    expression: Expression?,
    expressionName: String,
    propertyName: String,
    value: Expression,
    layer: SymbolLayer
) {
    // Throws NullPointerException naming expressionName when expression is null; expression itself
    // is never applied to the layer.
    Intrinsics.checkNotNullParameter(expression, expressionName)
    layer.setProperty(PropertyValue(propertyName, value))
}
