/*
 * Immutable record of how one view is adjusted for insets: which adjustment and edge apply, an
 * optional clipToPadding value, four paddings and four margins, with the view held only through a
 * WeakReference. equals, hashCode and toString cover all twelve fields in the same order.
 */
package edgetoedge

import android.view.View
import java.lang.ref.WeakReference

/**
 * A view's insets adjustment settings together with its paddings and margins.
 */
class Fitting(view: WeakReference<View>, adjustment: Adjustment, edge: Edge, clipToPadding: Boolean?, paddingLeft: Int, paddingTop: Int, paddingRight: Int, paddingBottom: Int, marginLeft: Int, marginTop: Int, marginRight: Int, marginBottom: Int) {
    
    /**
     * Weak so the record does not keep the view alive; get() can return null once it is collected.
     * WeakReference does not override equals, so two Fittings match only if they share the same
     * reference object, not merely the same view.
     */
    val view: WeakReference<View> = view
    
    val adjustment: Adjustment = adjustment
    
    val edge: Edge = edge
    
    /**
     * Null is its own value: it compares unequal to true and false and hashes to 0.
     */
    val clipToPadding: Boolean? = clipToPadding
    
    /**
     * Padding and margin values are stored exactly as passed; nothing here checks their sign or
     * range.
     */
    val paddingLeft: Int = paddingLeft
    
    val paddingTop: Int = paddingTop
    
    val paddingRight: Int = paddingRight
    
    val paddingBottom: Int = paddingBottom
    
    val marginLeft: Int = marginLeft
    
    val marginTop: Int = marginTop
    
    val marginRight: Int = marginRight
    
    val marginBottom: Int = marginBottom
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Fitting) return false
        return this.view == other.view &&
            this.adjustment == other.adjustment &&
            this.edge == other.edge &&
            this.clipToPadding == other.clipToPadding &&
            this.paddingLeft == other.paddingLeft &&
            this.paddingTop == other.paddingTop &&
            this.paddingRight == other.paddingRight &&
            this.paddingBottom == other.paddingBottom &&
            this.marginLeft == other.marginLeft &&
            this.marginTop == other.marginTop &&
            this.marginRight == other.marginRight &&
            this.marginBottom == other.marginBottom
    }
    
    override fun hashCode(): Int {
        // Each field folds in as result = 31 * result + value, with Int overflow wrapping
        // silently; e.g. a view hash of 1 and an adjustment hash of 2 give 31 * 1 + 2 = 33.
        var result = view.hashCode()
        result = 31 * result + adjustment.hashCode()
        result = 31 * result + edge.hashCode()
        result = 31 * result + (clipToPadding?.hashCode() ?: 0)
        result = 31 * result + paddingLeft
        result = 31 * result + paddingTop
        result = 31 * result + paddingRight
        result = 31 * result + paddingBottom
        result = 31 * result + marginLeft
        result = 31 * result + marginTop
        result = 31 * result + marginRight
        result = 31 * result + marginBottom
        return result
    }
    
    /**
     * Prints the WeakReference object itself, not the view it points to.
     */
    override fun toString(): String {
        return buildString {
            append("Fitting(")
            append("view=")
            append(view)
            append(", ")
            append("adjustment=")
            append(adjustment)
            append(", ")
            append("edge=")
            append(edge)
            append(", ")
            append("clipToPadding=")
            append(clipToPadding)
            append(", ")
            append("paddingLeft=")
            append(paddingLeft)
            append(", ")
            append("paddingTop=")
            append(paddingTop)
            append(", ")
            append("paddingRight=")
            append(paddingRight)
            append(", ")
            append("paddingBottom=")
            append(paddingBottom)
            append(", ")
            append("marginLeft=")
            append(marginLeft)
            append(", ")
            append("marginTop=")
            append(marginTop)
            append(", ")
            append("marginRight=")
            append(marginRight)
            append(", ")
            append("marginBottom=")
            append(marginBottom)
            append(")")
        }
    }
}
