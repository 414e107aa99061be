/*
 * Walks upward from a node to find the nearest modifier node that is an IntoViewParent, then asks
 * it to bring this node into view. The search first covers the node's own modifier chain, then
 * each ancestor layout element's chain in turn. Nodes reached only through a composite node's
 * delegates also count, and a small stack holds those still to be examined. If no candidate is
 * found, the function returns without doing anything.
 */
package app.camera.ui

import checks.Preconditions
import collection.NodeStack
import geometry.BoundsRect
import modifier.ModifierNode
import relocation.IntoViewParent
import uinode.CompositeNode
import uinode.LayoutElement
import uinode.NodeFunctions
import uinode.NodeHandle

/**
 * Finds the nearest ancestor that is an [IntoViewParent] and asks it to bring this node
 * into view. Does nothing when the node is not attached or no such ancestor exists.
 */
suspend fun NodeHandle.bringIntoView(bounds: () -> BoundsRect?) {
    val attached = node.isAttached
    if (!attached) {
        return
    }
    if (!attached) {
        Preconditions.fail("visitAncestors called on an unattached node")
    }
    // The search starts at the parent, so the node itself is never a candidate, even if it is an
    // IntoViewParent.
    var current: ModifierNode? = node.parent
    var layout: LayoutElement? = NodeFunctions.requireLayoutElement(this)
    var found: ModifierNode? = null
    // 0x80000 is the node kind that marks candidates for an into-view parent.
    search@ while (true) {
        found = null
        if (layout == null) {
            break
        }
        // The head's aggregate set lets the whole layout element be skipped when none of its nodes
        // carry the kind.
        if ((layout.nodes.head.aggregateChildKindSet and 0x80000) != 0) {
            while (current != null) {
                if ((current.kindSet and 0x80000) != 0) {
                    found = current
                    var stack: NodeStack? = null
                    while (found != null) {
                        if (found is IntoViewParent) {
                            break@search
                        }
                        if ((found.kindSet and 0x80000) != 0 && found is CompositeNode) {
                            var delegate = found.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x80000) != 0) {
                                    // The first matching delegate replaces found and is
                                    // re-examined through the continue below. From the second
                                    // match on, found and each further match are parked on the
                                    // stack instead.
                                    count++
                                    if (count == 1) {
                                        found = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeStack(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (found != null) {
                                            stack.add(found)
                                            found = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Reached when a node is not composite, or when a composite had zero or
                        // several matching delegates; popNode supplies the next node from the
                        // stack.
                        found = NodeFunctions.popNode(stack)
                    }
                }
                current = current.parent
            }
        }
        layout = layout.parentNode()
        // In the parent layout element the walk restarts at the tail of its chain and climbs
        // toward the head through parent links.
        current = layout?.nodes?.tail
    }
    val parent = found as IntoViewParent? ?: return
    val coordinator = NodeFunctions.requireCoordinator(this)
    // The parent evaluates the bounds lambda; when the caller's bounds return null, the
    // coordinator's own bounds are used instead.
    parent.bringChildIntoView(coordinator) { bounds() ?: coordinator.boundsRect() }
}
