/*
 * Describes a magnifier modifier by its parameters and creates a MagnifierNode from them. On
 * recomposition it copies them into an existing node instead. update() rebuilds the node's
 * magnifier only when one already exists and a value affecting it changed, and it then calls
 * updateMagnifier() in every case. Equality compares the style and both center lambdas by
 * reference and everything else by value, so a newly created lambda makes two elements unequal
 * even when it behaves the same.
 */
package app.bridge

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.requireDensity
import androidx.compose.ui.node.requireView
import androidx.compose.ui.unit.Dp
import animation.MagnifierStyle

internal class MagnifierElement(
    private val style: MagnifierStyle,
    private val sourceCenter: ((Offset) -> Offset)?,
    private val magnifierCenter: ((Offset) -> Offset)?,
    private val zoom: Float,
    private val clipping: Boolean,
    private val size: Long,
    private val cornerRadius: Dp,
    private val elevation: Dp,
    private val dynamicSize: Boolean,
    private val platformStyle: ResultFlag,
) : ModifierNodeElement<MagnifierNode>() {
    override fun create() =
        MagnifierNode(
            style = style,
            sourceCenter = sourceCenter,
            magnifierCenter = magnifierCenter,
            zoom = zoom,
            clipping = clipping,
            size = size,
            cornerRadius = cornerRadius,
            elevation = elevation,
            dynamicSize = dynamicSize,
            platformStyle = platformStyle,
        )

    override fun update(node: MagnifierNode) {
        // These values are saved before the assignments below overwrite them, because the change
        // checks need the old values.
        val previousSize = node.size
        val previousCornerRadius = node.cornerRadius
        val previousClipping = node.clipping
        val previousElevation = node.elevation
        val previousDynamicSize = node.dynamicSize
        val previousPlatformStyle = node.platformStyle
        val previousView = node.view
        val previousDensity = node.density

        node.style = style
        node.sourceCenter = sourceCenter
        node.zoom = zoom
        node.clipping = clipping
        node.size = size
        node.cornerRadius = cornerRadius
        node.elevation = elevation
        node.dynamicSize = dynamicSize
        node.magnifierCenter = magnifierCenter
        node.platformStyle = platformStyle

        // Do not recreate the magnifier if parameters affecting it were not changed
        val viewChanged = node.requireView() != previousView
        val densityChanged = node.requireDensity() != previousDensity
        // With no magnifier held, there is nothing to rebuild. Zoom, style and the center lambdas
        // are not part of this check, so changing only them never causes recreation.
        if (node.magnifierHolder != null) {
            val sizeChanged =
                size != previousSize ||
                    cornerRadius != previousCornerRadius ||
                    elevation != previousElevation ||
                    clipping != previousClipping ||
                    dynamicSize != previousDynamicSize ||
                    platformStyle != previousPlatformStyle
            if (
                sizeChanged ||
                    viewChanged ||
                    densityChanged
            ) {
                node.recreateMagnifier()
            }
        }
        // Runs on every update, whether or not recreation happened above.
        node.updateMagnifier()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MagnifierElement) return false

        // Reference comparison, also used for both center lambdas: they match only when they are
        // the very same instances.
        if (style !== other.style) return false
        if (sourceCenter !== other.sourceCenter) return false
        if (zoom != other.zoom) return false
        if (clipping != other.clipping) return false
        if (size != other.size) return false
        if (cornerRadius != other.cornerRadius) return false
        if (elevation != other.elevation) return false
        if (dynamicSize != other.dynamicSize) return false
        if (magnifierCenter !== other.magnifierCenter) return false
        if (platformStyle != other.platformStyle) return false

        return true
    }

    /**
     * Combines the same ten fields that equals compares, using multiplier 31. Null lambdas count
     * as 0.
     */
    override fun hashCode(): Int {
        var result = style.hashCode()
        result = 31 * result + (sourceCenter?.hashCode() ?: 0)
        result = 31 * result + zoom.hashCode()
        result = 31 * result + clipping.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + cornerRadius.hashCode()
        result = 31 * result + elevation.hashCode()
        result = 31 * result + dynamicSize.hashCode()
        result = 31 * result + (magnifierCenter?.hashCode() ?: 0)
        result = 31 * result + platformStyle.hashCode()
        return result
    }
}
