package app.camera.tasks

import de.halfbit.edgetoedge.Adjustment as a_2
import de.halfbit.edgetoedge.Edge as b_2
import de.halfbit.edgetoedge.Edge as c_2
import de.halfbit.edgetoedge.FittingBuilder as h_2
import kotlin.jvm.internal.Lambda

// Sets the fit mode on the scope and returns the edge or combined edge flags to fit.
final class EdgeInsetsConfigurator(arity: Int, private val kind: Int) : Lambda<Any>(arity), Function1<h_2, Any> {

    /**
     * The scope is changed before the flags are returned. Kinds 0 and 5 give the same result.
     * Kinds 6 to 11 and any unlisted kind fall through to the else branch.
     */
    override operator fun invoke(fitScope: h_2): Any {
        return when (kind) {
            0 -> {
                fitScope.adjustment = a_2.Margin
                c_2(10)
            }
            1 -> {
                fitScope.adjustment = a_2.Margin
                c_2(13)
            }
            2 -> {
                fitScope.adjustment = a_2.Padding
                b_2.Left
            }
            3 -> {
                fitScope.adjustment = a_2.Padding
                c_2(7)
            }
            4 -> {
                fitScope.adjustment = a_2.Padding
                c_2(10)
            }
            5 -> {
                fitScope.adjustment = a_2.Margin
                c_2(10)
            }
            12 -> {
                fitScope.adjustment = a_2.Margin
                b_2.Bottom
            }
            else -> {
                fitScope.adjustment = a_2.Padding
                c_2(10)
            }
        }
    }
}
