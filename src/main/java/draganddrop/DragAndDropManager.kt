/*
 * Routes Android drag events for a view into the DragAndDropTargetNode tree under rootNode. On
 * drag start it walks the tree, sets each attached node's parent from its hit test, and registers
 * nodes that got one as interested before telling them the drag began. Drop, enter, move and exit
 * go only to the root, which passes them along its parent and child links. On drag end a clearing
 * visitor walks the tree and the interested set is emptied.
 */
package draganddrop

import android.view.DragEvent
import android.view.View
import androidx.collection.ArraySet
import app.compose.screen.DragClearVisitor
import app.map.callbacks.ReferenceDispatcher
import app.ui.compat.DelegatingHolder
import checks.failCheck
import nodes.DragNode
import nodes.TraversalResult
import nodes.requireOwner
import nodes.traverseDescendants
import platform.ComposeOwner

class DragAndDropManager(
    requestDrawDispatch: ReferenceDispatcher
) : View.OnDragListener, ChainedType {
    val rootNode: DragAndDropTargetNode = DragAndDropTargetNode()
    val interestedTargets: ArraySet<ComposeNodeCompanion> = ArraySet()

    val element = DragAndDropElement(this)

    override fun onDrag(
        view: View?,
        event: DragEvent?
    ): Boolean {
        // event!! throws if the platform passes a null event; every action shares this one
        // wrapper.
        val delegatingHolder =
            DelegatingHolder(
                event!!
            )
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                var potentialStart = false
                val visitor = { node: DragNode ->
                    val typedNode = node as DragAndDropTargetNode
                    if (typedNode.isAttached) {
                        // A parent already set here is a link left over from an earlier session,
                        // and failCheck reports it.
                        typedNode.parent?.also {
                            failCheck("DragAndDropTarget self reference must be null at the start of a drag and drop session")
                        }

                        // The hit test's result becomes the node's parent; with no hit test the
                        // parent stays null.
                        typedNode.parent = typedNode
                            .hitTest
                            ?.invoke(delegatingHolder)

                        if (typedNode.parent != null) {
                            potentialStart = true
                            ((rootNode.requireOwner() as ComposeOwner)
                                .dragAndDropManager as DragAndDropManager)
                                .interestedTargets
                                .add(typedNode)
                        }

                        TraversalResult.ContinueTraversal
                    } else {
                        // A detached node is skipped together with its whole subtree.
                        TraversalResult.SkipSubtreeAndContinueTraversal
                    }
                }

                // visit the root first, then its descendants
                if (visitor(rootNode) == TraversalResult.ContinueTraversal) {
                    traverseDescendants(
                        rootNode,
                        visitor
                    )
                }

                interestedTargets.forEach {
                    (it as DragAndDropTargetNode).onDragStarted(delegatingHolder)
                }
                // True asks the platform for the rest of this session's events; it is false when
                // no node got a parent.
                return potentialStart
            }

            DragEvent.ACTION_DROP -> {
                return rootNode.onDrop(delegatingHolder)
            }

            DragEvent.ACTION_DRAG_ENTERED -> rootNode.onDragEntered(delegatingHolder)

            DragEvent.ACTION_DRAG_LOCATION -> rootNode.onDragMoved(delegatingHolder)

            DragEvent.ACTION_DRAG_ENDED -> {
                // This is the same root-first, then-descendants walk as at drag start, but with
                // DragClearVisitor as the visitor.
                val visitor = DragClearVisitor(delegatingHolder, 6)
                if (visitor(rootNode) == TraversalResult.ContinueTraversal) {
                    traverseDescendants(
                        rootNode,
                        visitor
                    )
                }
                interestedTargets.clear()
            }

            DragEvent.ACTION_DRAG_EXITED -> rootNode.onDragExited(delegatingHolder)
        }
        // Enter, move, end and exit all reach here and report false.
        return false
    }

}
