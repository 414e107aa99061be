/*
 * A draw node bound to a DisappearingItemsAnimator. The animator must be assigned before attach,
 * draw or detach. Drawing checks the animator's pendingRemovals and, when there are none, just
 * draws the content. Detaching resets the animator and drops its pendingTransition, so the next
 * applyChanges sees no previous transition. Equality and hashing follow the animator alone.
 */
package R

import app.camera.ui.StringFormatter
import drawing.DrawNode
import drawing.DrawingScope
import node.NodeBase

class DisplayingDisappearingItemsNode : NodeBase(), DrawNode {

    lateinit var animator: DisappearingItemsAnimator

    override fun draw(scope: DrawingScope) {
        val pendingRemovals = animator.pendingRemovals
        if (pendingRemovals.size > 0) {
            StringFormatter.unexpectedValue(pendingRemovals[0])
            throw NullPointerException()
        }
        scope.drawContent()
    }

    override fun onAttach() {
        // Reading the lateinit property throws UninitializedPropertyAccessException if no animator
        // was assigned, so attaching fails right away in that case.
        animator
    }

    override fun onDetach() {
        val animator = this.animator
        animator.reset()
        animator.pendingTransition = null
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplayingDisappearingItemsNode) return false

        // DisappearingItemsAnimator does not override equals, so two nodes are equal only when
        // they share the same animator instance.
        return animator == other.animator
    }

    override fun hashCode(): Int {
        return animator.hashCode()
    }

    override fun toString(): String {
        return "DisplayingDisappearingItemsNode(animator=$animator)"
    }
}
