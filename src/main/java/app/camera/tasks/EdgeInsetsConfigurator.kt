/*
 * Configures edge-to-edge fitting from a kind fixed at construction. Each call sets the builder's
 * adjustment to margin or padding as a side effect and returns the edge value to fit. The returned
 * edges are either named constants or flag values built with Edge(n).
 */
package app.camera.tasks

import de.halfbit.edgetoedge.Adjustment
import de.halfbit.edgetoedge.Edge
import de.halfbit.edgetoedge.FittingBuilder
import kotlin.jvm.internal.Lambda

// Sets the fit mode on the scope and returns the edge or combined edge flags to fit.
final class EdgeInsetsConfigurator(arity: Int, private val kind: Int) : Lambda<Any>(arity), Function1<FittingBuilder, Any> {

    override operator fun invoke(fitScope: FittingBuilder): Any {
        // Kinds 0, 1, 5 and 12 fit by margin; 2, 3, 4 and any other value fit by padding. Kinds 0
        // and 5 return the same result.
        return when (kind) {
            0 -> {
                fitScope.adjustment = Adjustment.Margin
                Edge(10)
            }
            1 -> {
                fitScope.adjustment = Adjustment.Margin
                Edge(13)
            }
            2 -> {
                fitScope.adjustment = Adjustment.Padding
                Edge.Left
            }
            3 -> {
                fitScope.adjustment = Adjustment.Padding
                Edge(7)
            }
            4 -> {
                fitScope.adjustment = Adjustment.Padding
                Edge(10)
            }
            5 -> {
                fitScope.adjustment = Adjustment.Margin
                Edge(10)
            }
            12 -> {
                fitScope.adjustment = Adjustment.Margin
                // Only kind 12 returns the bottom edge alone.
                Edge.Bottom
            }
            else -> {
                // Any unlisted kind, such as 7, ends up here and behaves exactly like kind 4.
                fitScope.adjustment = Adjustment.Padding
                Edge(10)
            }
        }
    }
}
