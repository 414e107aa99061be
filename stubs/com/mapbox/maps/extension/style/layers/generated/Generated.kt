// Stand-in for the maps SDK's generated layer types and their builders (renderer, not served):
// each setter stores its value under the style property name. Only the members the app calls.
package com.mapbox.maps.extension.style.layers.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.layers.properties.generated.TextAnchor

interface LineLayerDsl {
    fun sourceLayer(sourceLayer: String): LineLayer
    fun lineColor(color: String): LineLayer
    fun lineColor(color: Int): LineLayer
    fun lineWidth(width: Double): LineLayer
    fun lineJoin(join: LineJoin): LineLayer
    fun lineCap(cap: LineCap): LineLayer
    fun lineBorderColor(color: String): LineLayer
    fun lineBorderWidth(width: Double): LineLayer
    fun lineOpacity(opacity: Double): LineLayer
}

/**
 * Each setter here only writes its value into the properties map under the style property name and
 * returns the layer. Unlike the SDK, where changing a layer already added to a style updates the
 * map's style at once, a change made after addLayer never reaches the style in this stub.
 */
class LineLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), LineLayerDsl {
    override fun getType() = "line"
    private fun set(name: String, value: Any?) = apply { properties[name] = value }
    override fun sourceLayer(sourceLayer: String) = set("source-layer", sourceLayer)
    override fun lineColor(color: String) = set("line-color", color)
    /**
     * The Int colour is stored as the raw Int, whereas the SDK turns an Int colour into an rgba
     * colour expression.
     */
    override fun lineColor(color: Int) = set("line-color", color)
    override fun lineWidth(width: Double) = set("line-width", width)
    override fun lineJoin(join: LineJoin) = set("line-join", join.value)
    override fun lineCap(cap: LineCap) = set("line-cap", cap.value)
    override fun lineBorderColor(color: String) = set("line-border-color", color)
    override fun lineBorderWidth(width: Double) = set("line-border-width", width)
    override fun lineOpacity(opacity: Double) = set("line-opacity", opacity)
}

interface FillLayerDsl {
    fun sourceLayer(sourceLayer: String): FillLayer
    fun fillColor(color: String): FillLayer
    fun fillColor(color: Int): FillLayer
    fun fillOpacity(opacity: Double): FillLayer
    fun fillOutlineColor(color: String): FillLayer
}

class FillLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), FillLayerDsl {
    override fun getType() = "fill"
    private fun set(name: String, value: Any?) = apply { properties[name] = value }
    override fun sourceLayer(sourceLayer: String) = set("source-layer", sourceLayer)
    override fun fillColor(color: String) = set("fill-color", color)
    override fun fillColor(color: Int) = set("fill-color", color)
    override fun fillOpacity(opacity: Double) = set("fill-opacity", opacity)
    override fun fillOutlineColor(color: String) = set("fill-outline-color", color)
}

interface CircleLayerDsl {
    fun circleColor(color: String): CircleLayer
    fun circleStrokeColor(color: String): CircleLayer
    fun circleStrokeWidth(width: Double): CircleLayer
    fun circleRadius(radius: Double): CircleLayer
}

class CircleLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), CircleLayerDsl {
    override fun getType() = "circle"
    private fun set(name: String, value: Any?) = apply { properties[name] = value }
    override fun circleColor(color: String) = set("circle-color", color)
    override fun circleStrokeColor(color: String) = set("circle-stroke-color", color)
    override fun circleStrokeWidth(width: Double) = set("circle-stroke-width", width)
    override fun circleRadius(radius: Double) = set("circle-radius", radius)
}

interface SymbolLayerDsl {
    fun textField(field: String): SymbolLayer
    fun textField(field: Expression): SymbolLayer
    fun textColor(color: String): SymbolLayer
    fun textColor(color: Int): SymbolLayer
    fun textHaloColor(color: String): SymbolLayer
    fun textHaloColor(color: Int): SymbolLayer
    fun textHaloWidth(width: Double): SymbolLayer
    fun textSize(size: Double): SymbolLayer
    fun textAnchor(anchor: TextAnchor): SymbolLayer
    fun textAllowOverlap(allow: Boolean): SymbolLayer
    fun textIgnorePlacement(ignore: Boolean): SymbolLayer
    fun textFont(fonts: List<String>): SymbolLayer
}

class SymbolLayer(layerId: String, sourceId: String) : Layer(layerId, sourceId), SymbolLayerDsl {
    override fun getType() = "symbol"
    private fun set(name: String, value: Any?) = apply { properties[name] = value }
    override fun textField(field: String) = set("text-field", field)
    override fun textField(field: Expression) = set("text-field", field)
    override fun textColor(color: String) = set("text-color", color)
    override fun textColor(color: Int) = set("text-color", color)
    override fun textHaloColor(color: String) = set("text-halo-color", color)
    override fun textHaloColor(color: Int) = set("text-halo-color", color)
    override fun textHaloWidth(width: Double) = set("text-halo-width", width)
    override fun textSize(size: Double) = set("text-size", size)
    override fun textAnchor(anchor: TextAnchor) = set("text-anchor", anchor.value)
    override fun textAllowOverlap(allow: Boolean) = set("text-allow-overlap", allow)
    override fun textIgnorePlacement(ignore: Boolean) = set("text-ignore-placement", ignore)
    override fun textFont(fonts: List<String>) = set("text-font", fonts)
}

fun lineLayer(layerId: String, sourceId: String, block: LineLayerDsl.() -> Unit): LineLayer =
    LineLayer(layerId, sourceId).apply(block)
fun fillLayer(layerId: String, sourceId: String, block: FillLayerDsl.() -> Unit): FillLayer =
    FillLayer(layerId, sourceId).apply(block)
fun circleLayer(layerId: String, sourceId: String, block: CircleLayerDsl.() -> Unit): CircleLayer =
    CircleLayer(layerId, sourceId).apply(block)
fun symbolLayer(layerId: String, sourceId: String, block: SymbolLayerDsl.() -> Unit): SymbolLayer =
    SymbolLayer(layerId, sourceId).apply(block)
