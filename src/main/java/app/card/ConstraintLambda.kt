/*
 * Builds a constraint block, chosen by kind, that places an element's top relative to constraintId
 * and may also set its start, end, bottom and size relative to the parent. Kinds 2 to 6 link both
 * the start and the end to the parent, and kinds 2 and 4 also set fill sizing.
 */
package app.card

import app.compose.layout.ConstrainScope
import app.compose.layout.ConstraintId
import app.compose.layout.ConstraintSide
import app.di.DimensionHolder
import app.settings.ui.EndAnchors
import app.settings.ui.StartAnchors

class ConstraintLambda(
    val constraintId: ConstraintId,
    val kind: Int,
) : Function1<ConstrainScope, Unit> {

    override fun invoke(scope: ConstrainScope) {
        // Kinds 2 and 4 are identical, and so are kinds 3 and 5, and kind 1 matches the else
        // branch. Editing one of these does not change its twin.
        when (kind) {
            0 -> {
                EndAnchors.addEndAnchor(scope.start, scope.parent.start, 30f, 4)
                StartAnchors.addStartAnchor(scope.top, constraintId.bottom, 12f, 4)
            }
            1 -> {
                EndAnchors.addEndAnchor(scope.start, scope.parent.start, 118f, 4)
                // Kind 1 aligns its top with constraintId's top instead of sitting below it, and
                // uses a start inset of 118.
                StartAnchors.addStartAnchor(scope.top, constraintId.top, 0f, 6)
            }
            2 -> {
                val parent = scope.parent
                EndAnchors.addEndAnchor(scope.start, parent.start, 0f, 6)
                EndAnchors.addEndAnchor(scope.end, parent.end, 0f, 6)
                StartAnchors.addStartAnchor(scope.top, constraintId.bottom, 32f, 4)
                // Only kinds 2 and 4 call constrain with ConstraintSide.fill. Kinds 3 and 5 keep
                // the same start and end links but set no size.
                scope.constrain(DimensionHolder(ConstraintSide.fill))
            }
            3 -> {
                val parent = scope.parent
                EndAnchors.addEndAnchor(scope.start, parent.start, 0f, 6)
                EndAnchors.addEndAnchor(scope.end, parent.end, 0f, 6)
                StartAnchors.addStartAnchor(scope.top, constraintId.bottom, 16f, 4)
            }
            4 -> {
                val parent = scope.parent
                EndAnchors.addEndAnchor(scope.start, parent.start, 0f, 6)
                EndAnchors.addEndAnchor(scope.end, parent.end, 0f, 6)
                StartAnchors.addStartAnchor(scope.top, constraintId.bottom, 32f, 4)
                scope.constrain(DimensionHolder(ConstraintSide.fill))
            }
            5 -> {
                val parent = scope.parent
                EndAnchors.addEndAnchor(scope.start, parent.start, 0f, 6)
                EndAnchors.addEndAnchor(scope.end, parent.end, 0f, 6)
                StartAnchors.addStartAnchor(scope.top, constraintId.bottom, 16f, 4)
            }
            6 -> {
                val parent = scope.parent
                EndAnchors.addEndAnchor(scope.start, parent.start, 0f, 6)
                EndAnchors.addEndAnchor(scope.end, parent.end, 0f, 6)
                StartAnchors.addStartAnchor(scope.top, constraintId.bottom, 10f, 4)
                // Kind 6 is the only kind that also links the bottom, to the parent's bottom with
                // a margin of 16. This holds the element between constraintId's bottom and the
                // parent's bottom.
                StartAnchors.addStartAnchor(scope.bottom, parent.bottom, 16f, 4)
            }
            7 -> {
                // Kind 7 links only the end side, not the start.
                EndAnchors.addEndAnchor(scope.end, scope.parent.end, 0f, 6)
                StartAnchors.addStartAnchor(scope.top, constraintId.bottom, 4f, 4)
            }
            8 -> {
                EndAnchors.addEndAnchor(scope.start, scope.parent.start, 15f, 4)
                StartAnchors.addStartAnchor(scope.top, constraintId.bottom, 12f, 4)
            }
            else -> {
                // Any kind below 0 or above 8 lands here and repeats kind 1.
                EndAnchors.addEndAnchor(scope.start, scope.parent.start, 118f, 4)
                StartAnchors.addStartAnchor(scope.top, constraintId.top, 0f, 6)
            }
        }
    }
}
