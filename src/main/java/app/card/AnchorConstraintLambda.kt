/*
 * Builds a constraint block for a constrained layout, chosen by kind. Every branch links the
 * scope's bottom to the id anchor. Kinds 0 and 2 also centre the element between the parent's
 * start and other's start and use wrap sizing. Kind 1 and any other kind instead tie the element's
 * start to other's start.
 */
package app.card

import app.compose.layout.ConstrainScope
import app.compose.layout.ConstraintAnchor
import app.compose.layout.ConstraintId
import app.compose.layout.ConstraintSide
import app.di.DimensionHolder
import app.settings.ui.EndAnchors
import app.settings.ui.StartAnchors

class AnchorConstraintLambda(
    val other: ConstraintId,
    val id: ConstraintAnchor,
    val kind: Int,
) : Function1<ConstrainScope, Unit> {
    /**
     * Takes the anchor first and passes the arguments on in the primary constructor's order, so
     * both construction orders give the same fields.
     */
    constructor(id: ConstraintAnchor, other: ConstraintId, mode: Int) : this(other, id, mode)

    override fun invoke(scope: ConstrainScope) {
        when (kind) {
            0 -> {
                StartAnchors.addStartAnchor(scope.bottom, this.id, 0f, 6)
                ConstrainScope.linkCenter(scope, scope.parent.start, other.start, 30f, 16f, 0f, 48)
                scope.constrain(DimensionHolder(ConstraintSide.wrap))
            }
            1 -> {
                EndAnchors.addEndAnchor(scope.start, other.start, 0f, 6)
                StartAnchors.addStartAnchor(scope.bottom, this.id, 0f, 6)
            }
            2 -> {
                StartAnchors.addStartAnchor(scope.bottom, this.id, 0f, 6)
                // Same as kind 0, except that the first margin passed to linkCenter is 15 instead
                // of 30.
                ConstrainScope.linkCenter(scope, scope.parent.start, other.start, 15f, 16f, 0f, 48)
                scope.constrain(DimensionHolder(ConstraintSide.wrap))
            }
            else -> {
                // Any kind other than 0, 1 or 2 lands here and does exactly what kind 1 does.
                EndAnchors.addEndAnchor(scope.start, other.start, 0f, 6)
                StartAnchors.addStartAnchor(scope.bottom, this.id, 0f, 6)
            }
        }
    }
}
