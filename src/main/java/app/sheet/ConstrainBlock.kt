package app.sheet

import C7.c_2
import F5.S6_2
import F5.T6_2
import M1.g_2
import M1.h_2
import M1.x_2

// Links start to the end of [refs] with a margin of 12 and top/bottom to the parent;
// the second kind also links end to the parent and uses the same dimension for both axes.
fun g_2.ConstrainRefsBlock(kindIndex: Int, refs: h_2) {
    // Any index other than 0 takes the second branch. Kind 0 passes x_2.g to c and x_2.e to d; the
    // other kind also links g to the parent and passes x_2.e to both.
    when (kindIndex) {
        0 -> {
            S6_2.a(this.e, refs.f, 12f, 4)
            val parent = this.c
            T6_2.a(this.d, parent.c, 0f, 6)
            T6_2.a(this.f, parent.e, 0f, 6)
            this.c(c_2(x_2.g))
            this.d(c_2(x_2.e))
        }
        else -> {
            S6_2.a(this.e, refs.f, 12f, 4)
            val parent = this.c
            T6_2.a(this.d, parent.c, 0f, 6)
            T6_2.a(this.f, parent.e, 0f, 6)
            S6_2.a(this.g, parent.f, 0f, 6)
            val dimension = x_2.e
            this.c(c_2(dimension))
            this.d(c_2(dimension))
        }
    }
}
