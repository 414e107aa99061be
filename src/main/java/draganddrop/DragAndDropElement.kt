/*
 * Modifier element that hands the manager's single root node to the node system; update does
 * nothing, so that node is never reconfigured.
 */
package draganddrop

import nodes.ModifierNodeElement

class DragAndDropElement(
    val manager: DragAndDropManager
) : ModifierNodeElement<DragAndDropTargetNode>() {
    override fun create(): DragAndDropTargetNode = manager.rootNode

    override fun update(node: DragAndDropTargetNode) {
        // No-op
    }

    /**
     * Equal elements are the same object, so they always share one root node and hash alike.
     */
    override fun hashCode(): Int {
        return manager.rootNode.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        // Only reference identity counts as equality for this element.
        return other === this
    }
}
