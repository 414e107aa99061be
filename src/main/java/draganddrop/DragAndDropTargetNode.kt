/*
 * A drag target node that forwards drag callbacks along two links: parent, set at drag start from
 * the hit test, and child, the nested interested node currently under the pointer. onDragMoved
 * keeps child up to date, and sends enter, move and exit calls so that they match each change.
 */
package draganddrop

import app.settings.ui.PositionUtils
import app.ui.compat.DelegatingHolder
import modifier.ModifierNode
import nodes.AccessToken
import nodes.DragNode
import nodes.TraversalResult
import nodes.requireOwner
import nodes.traverseDescendants
import platform.ComposeOwner

class DragAndDropTargetNode : ModifierNode(), DragNode, ComposeNodeCompanion, AccessToken {
    var parent: ComposeNodeCompanion? = null
    var child: DragAndDropTargetNode? = null

    var dropHandler: ((Any?, DelegatingHolder) -> Boolean)? = null
    val hitTest: ((DelegatingHolder) -> ComposeNodeCompanion?)? = null
    private var lastValue = 0L

    override val traversalKey: Any
        get() = DragAndDropTraversalKey

    override fun onReset() {
        parent = null
        child = null
    }

    override fun onValueChanged(value: Long) {
        lastValue = value
    }

    /**
     * A child's result, false included, is returned as is; the parent is asked only when child is
     * null, and false comes back when both links are null.
     */
    fun onDrop(
        dragAndDropEvent: DelegatingHolder
    ): Boolean = child
        ?.onDrop(dragAndDropEvent)
        ?: (parent as DragAndDropTargetNode?)?.onDrop(dragAndDropEvent)
        ?: false

    /**
     * The child hears of the entry only when parent is null.
     */
    fun onDragEntered(
        dragAndDropEvent: DelegatingHolder
    ) {
        (parent as DragAndDropTargetNode?)?.onDragEntered(dragAndDropEvent) ?: child?.onDragEntered(dragAndDropEvent)
    }

    fun onDragExited(
        dragAndDropEvent: DelegatingHolder
    ) {
        (parent as DragAndDropTargetNode?)?.onDragExited(dragAndDropEvent)
        child?.onDragExited(dragAndDropEvent)
        // Clearing child makes the next onDragMoved search the descendants again.
        child = null
    }

    fun onDragMoved(
        dragAndDropEvent: DelegatingHolder
    ) {
        val localChild = child

        val validChild = localChild
            ?.takeIf {
                // The old child is kept while its bounds still contain the drag position.
                containsPosition(it, PositionUtils.positionOf(dragAndDropEvent))
            } ?: node
                .takeIf { it.isAttached }
                ?.let {
                    var match: DragNode? = null
                    // Picks the first descendant in traversal order that registered interest at
                    // drag start and contains the position; CancelTraversal stops the walk there.
                    val visitor = { candidate: DragNode ->
                        val typedNode = candidate as DragAndDropTargetNode
                        if (((requireOwner() as ComposeOwner)
                                .dragAndDropManager as DragAndDropManager)
                                .interestedTargets
                                .contains(typedNode) &&
                            containsPosition(typedNode, PositionUtils.positionOf(dragAndDropEvent))
                        ) {
                            match = candidate
                            TraversalResult.CancelTraversal
                        } else {
                            TraversalResult.ContinueTraversal
                        }
                    }
                    traverseDescendants(this, visitor)
                    match as DragAndDropTargetNode?
                }

        when {
            // Moving from no child to a child: the child gets enter and move, and the parent gets
            // exit.
            validChild != null && localChild == null -> {
                validChild.onDragEntered(dragAndDropEvent)
                validChild.onDragMoved(dragAndDropEvent)
                (parent as DragAndDropTargetNode?)?.onDragExited(dragAndDropEvent)
            }
            // Leaving the last child: the parent is entered again and moved, and the old child
            // exits.
            validChild == null && localChild != null -> {
                (parent as DragAndDropTargetNode?)?.apply {
                    this.onDragEntered(dragAndDropEvent)
                    this.onDragMoved(dragAndDropEvent)
                }
                localChild.onDragExited(dragAndDropEvent)
            }
            // Switching between two children: the new one enters and moves, and the old one exits.
            validChild != localChild -> {
                validChild?.onDragEntered(dragAndDropEvent)
                validChild?.onDragMoved(dragAndDropEvent)
                localChild?.onDragExited(dragAndDropEvent)
            }
            // With the same child there is only a move; with no child at all, the move goes to the
            // parent.
            validChild != null -> validChild.onDragMoved(dragAndDropEvent)
            else -> (parent as DragAndDropTargetNode?)?.onDragMoved(dragAndDropEvent)
        }

        child = validChild
    }

    fun onDragStarted(
        dragAndDropEvent: DelegatingHolder
    ) {
        // The parent takes priority; the child is told only when no parent is set.
        if (parent != null) {
            (parent as DragAndDropTargetNode?)?.onDragStarted(dragAndDropEvent)
        } else {
            child?.onDragStarted(dragAndDropEvent)
        }
    }
}
