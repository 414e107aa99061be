/*
 * Modifier element that carries a Float-to-Float callback into an ApplyLambdaNode: create sets it
 * on a new node and update replaces it on an existing one.
 */
package app.compose.layout

import app.compose.platform.ElementInfo
import app.compose.wrappers.ModifierNodeElement

// The element info is accepted but not retained.
internal class CallbackNodeElement(
    info: ElementInfo,
    val callback: (Float) -> Float,
): ModifierNodeElement<ApplyLambdaNode>() {
    override fun create(): ApplyLambdaNode {
        val node =
            ApplyLambdaNode().also {
                it.action = callback
            }

        return node
    }

    override fun update(node: ApplyLambdaNode) {
        if (node.action !== callback) {
            node.action = callback
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CallbackNodeElement) {
            return false
        }
        // Compares callbacks by reference, so two separately created lambdas count as different
        // even when their bodies match.
        return other.callback === callback
    }

    override fun hashCode() = callback.hashCode()
}
