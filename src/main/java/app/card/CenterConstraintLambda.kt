/*
 * Builds a constraint block that centres a fixed 120 by 120 element through linkCenter, between
 * left's end and the parent's end, and links its edges to left's top and right's bottom. Mode
 * changes only the numbers passed to linkCenter.
 */
package app.card

import app.compose.layout.ConstrainScope
import app.compose.layout.ConstraintId
import app.compose.layout.Dimension
import app.di.DimensionHolder

class CenterConstraintLambda(
    val left: ConstraintId,
    val right: ConstraintId,
    val mode: Int,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        when (mode) {
            0 -> {
                val verticalEnd = left.end
                ConstrainScope.linkCenter(scope, verticalEnd, scope.parent.end, 0f, 15f, 0.75f, 52)
                ConstrainScope.linkEdges(scope, left.top, right.bottom)
                val size = 120f
                scope.constrain(DimensionHolder(Dimension(size)))
                scope.constrainHeight(DimensionHolder(Dimension(size)))
            }
            else -> {
                val verticalEnd = left.end
                // For any mode other than 0, the second margin is 0 instead of 15 and the last
                // argument is 60 instead of 52. The 0.75 value, the edge links and the size stay
                // the same.
                ConstrainScope.linkCenter(scope, verticalEnd, scope.parent.end, 0f, 0f, 0.75f, 60)
                ConstrainScope.linkEdges(scope, left.top, right.bottom)
                val size = 120f
                scope.constrain(DimensionHolder(Dimension(size)))
                scope.constrainHeight(DimensionHolder(Dimension(size)))
            }
        }
    }
}
