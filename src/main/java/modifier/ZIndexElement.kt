/*
 * Modifier element carrying a z-index float; it builds a ZIndexNode with that value and copies the
 * value into an existing node on update.
 */
package modifier

import i1.ModifierNodeElement

class ZIndexElement(val zIndex: Float) : ModifierNodeElement<ZIndexNode>() {
    override fun toString(): String {
        return "ZIndexElement(zIndex=$zIndex)"
    }

    override fun create() = ZIndexNode().also { it.zIndex = zIndex }

    override fun update(node: ZIndexNode) {
        node.zIndex = zIndex
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZIndexElement) return false

        // Uses compareTo, not ==, so NaN equals NaN and 0.0 differs from -0.0, which agrees with
        // Float.hashCode.
        if (zIndex.compareTo(other.zIndex) != 0) return false

        return true
    }

    override fun hashCode(): Int {
        return zIndex.hashCode()
    }
}
