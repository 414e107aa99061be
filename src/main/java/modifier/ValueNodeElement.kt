/*
 * Modifier element that creates a NodeImpl holding a CompositionLocalMap and pushes a new map into
 * an existing node on update.
 */
package modifier

import i1.ModifierNodeElement
import i1.NodeCoordinator
import s0.CompositionLocalMap

class ValueNodeElement(private val value: CompositionLocalMap) :
    ModifierNodeElement<NodeImpl>() {

    override fun create() = NodeImpl().also { it.value = value }

    override fun update(node: NodeImpl) {
        node.value = value
        // Besides storing the map, tells the node's coordinator so it can react to the new value.
        NodeCoordinator.coordinatorOf(node).onValueChanged(value)
    }

    override fun equals(other: Any?): Boolean =
        other is ValueNodeElement && other.value == value

    override fun hashCode(): Int = value.hashCode()
}
