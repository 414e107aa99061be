package app.sheet

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension

// Links start to the end of [refs] with a margin of 12 and top/bottom to the parent;
// the second kind also links end to the parent and uses the same dimension for both axes.
fun ConstrainScope.ConstrainRefsBlock(kindIndex: Int, refs: ConstrainedLayoutReference) {
    // Any index other than 0 takes the second branch. Kind 0 wraps the width and fills the height;
    // the other kind also links end to the parent and fills both.
    when (kindIndex) {
        0 -> {
            start.linkTo(refs.end, 12.dp)
            val parent = this.parent
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            width = Dimension.wrapContent
            height = Dimension.fillToConstraints
        }
        else -> {
            start.linkTo(refs.end, 12.dp)
            val parent = this.parent
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
            end.linkTo(parent.end)
            val dimension = Dimension.fillToConstraints
            width = dimension
            height = dimension
        }
    }
}

/** The block of [kindIndex] over [refs] as the constrain lambda its callers pass to constrain(). */
class ConstrainBlock(private val refs: ConstrainedLayoutReference, private val kindIndex: Int) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) = scope.ConstrainRefsBlock(kindIndex, refs)
}
