/*
 * Modifier element that sets a PaddingSpec on a PaddingNode at creation and again on every update.
 * Equality and hash follow the spec's own equals and hashCode.
 */
package app.compose.layout

import app.compose.wrappers.ModifierNodeElement
import app.ui3.DispatchFunction

// The dispatch function is accepted but not retained.
internal class ValueNodeElement(
    val value: PaddingSpec,
    dispatch: DispatchFunction,
) : ModifierNodeElement<PaddingNode>() {
    override fun create(): PaddingNode {
        val node = PaddingNode()
        node.value = value

        return node
    }

    override fun update(node: PaddingNode) {
        node.value = value
    }

    override fun equals(other: Any?): Boolean {
        val element = other as? ValueNodeElement ?: return false
        return value == element.value
    }

    override fun hashCode() = value.hashCode()
}
