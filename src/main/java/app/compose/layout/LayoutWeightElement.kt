/*
 * Modifier element that copies a SizeDirection and a weight onto a FractionalSizeNode, both when
 * the node is created and on every update, with no check for unchanged values.
 */
package app.compose.layout

import app.compose.wrappers.ModifierNodeElement

class LayoutWeightElement(
    val data: SizeDirection,
    val weight: Float,
) : ModifierNodeElement<FractionalSizeNode>() {
    override fun create(): FractionalSizeNode {
        val node = FractionalSizeNode()
        node.data = data
        node.weight = weight
        return node
    }

    override fun update(node: FractionalSizeNode) {
        node.data = data
        node.weight = weight
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LayoutWeightElement) {
            return false
        }
        // The direction is matched by reference and the weight by value.
        if (data !== other.data) {
            return false
        }
        return weight == other.weight
    }

    override fun hashCode() = data.hashCode() * 31 + weight.hashCode()
}
