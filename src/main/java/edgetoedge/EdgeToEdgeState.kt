/*
 * Mutable holder for per-view Fittings, the latest insets and a listening flag, with value-style
 * equals, hashCode and toString over those three fields.
 */
package edgetoedge

import android.view.View
import j2.y0_2
import java.util.WeakHashMap

class EdgeToEdgeState
 constructor() {
    
    // Weak keys let a view drop out of the map once nothing else references it.
    val fittings: WeakHashMap<View, Fitting> = WeakHashMap()
    
    var insets: y0_2? = null
    
    // Starts false; nothing in this class changes it.
    var listening: Boolean = false
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EdgeToEdgeState) return false
        return fittings == other.fittings &&
            this.listening == other.listening &&
            insets == other.insets
    }
    
    override fun hashCode(): Int {
        var result = fittings.hashCode()
        // true adds 1 and false adds 0 after multiplying by 31; null insets then add 0.
        result = 31 * result + (if (listening) 1 else 0)
        result = 31 * result + (insets?.hashCode() ?: 0)
        return result
    }
    
    override fun toString(): String {
        return buildString {
            append("EdgeToEdge(")
            append("fittings=")
            append(fittings)
            append(", ")
            append("listening=")
            append(listening)
            append(", ")
            append("insets=")
            append(insets)
            append(")")
        }
    }
}
