package app.camera.tasks

import S8.a_2
import S8.b_2
import S8.c_2
import S8.h_2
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
                fitScope.a = a_2.Margin
                c_2(10)
            }
            1 -> {
                fitScope.a = a_2.Margin
                c_2(13)
            }
            2 -> {
                fitScope.a = a_2.Padding
                b_2.b
            }
            3 -> {
                fitScope.a = a_2.Padding
                c_2(7)
            }
            4 -> {
                fitScope.a = a_2.Padding
                c_2(10)
            }
            5 -> {
                fitScope.a = a_2.Margin
                c_2(10)
            }
            12 -> {
                fitScope.a = a_2.Margin
                b_2.e
            }
            else -> {
                fitScope.a = a_2.Padding
                c_2(10)
            }
        }
    }
}
